/*
 * Exercises the article list on MainActivity's first page and the article detail page with its
 * like and comment controls, each test starting from a reset Server. The list test pages through
 * results by cursor and then filters by type label and search text, reading items from the
 * NoticeAdapter inside the list's ConcatAdapter. The detail tests open ArticleDetailActivity with
 * the extras a list row sends, and check that likes and comments reach the server only when the
 * user is signed in.
 */
package com.priberel.cpo.ui;

import static com.priberel.cpo.ui.Ui.content;
import static com.priberel.cpo.ui.Ui.findInWindows;
import static com.priberel.cpo.ui.Ui.page;
import static com.priberel.cpo.ui.Ui.settle;
import static com.priberel.cpo.ui.Ui.signIn;
import static com.priberel.cpo.ui.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import api.ServerApi;
import app.databinding.ArticleDetailBinding;
import app.databinding.CommentDialogBinding;
import app.databinding.CommentItemBinding;
import app.databinding.FragmentArticleListBinding;
import app.databinding.NoticeItemBinding;
import app.databinding.SearchBarBinding;
import app.ui.adapter.NoticeAdapter;
import com.priberel.cpo.App;
import standin.Server;

/** The article list, the detail page with its like button, and comments. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    @Before
    public void freshServer() {
        Server.reset();
        App.Companion.setSuperUser(false);
    }

    @Test
    public void aCommentChosenOnTheDetailShowsInItsCommentList() {
        signIn("anxin", "Anxin@2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentArticleListBinding list = FragmentArticleListBinding.bind(page(main, 0).requireView());
        // Articles load asynchronously. The first row's title only has to end with the first
        // item's Title, so the row may show text before it.
        waitFor(() -> articles(list).getItemCount() > 0);
        NoticeItemBinding row = NoticeItemBinding.bind(list.rv.getChildAt(0));
        String title = articles(list).getAllData().get(0).Title;
        assertTrue(row.tvTitle.getText().toString().endsWith(title));
        row.getRoot().performClick();

        // A row click starts the detail activity. The test takes its Intent from the shadow and
        // builds the detail page from it, so the page opens exactly as the list asked.
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(title, next.getStringExtra("Title"));
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, next).setup().get();
        ArticleDetailBinding d = ArticleDetailBinding.bind(content(detail));
        // The detail body is rendered by loading a local asset page into the WebView.
        assertEquals("file:///android_asset/article_page.html", Shadows.shadowOf(d.webview).getLastLoadedUrl());
        assertEquals("选择留言", d.tvSelectComment.getText().toString());

        // signed in: the comment sheet opens with the options window over it
        d.rlSelectComment.performClick();
        waitFor(() -> findInWindows("内容很有帮助") != null);
        ((View) findInWindows("内容很有帮助").getParent()).performClick();
        // Choosing an option posts the comment and shows it in the comment sheet, which is found
        // by its fragment tag.
        CommentDialogBinding sheet = CommentDialogBinding.bind(
                detail.getSupportFragmentManager().findFragmentByTag("ArticleCommentDialog").requireView());
        waitFor(() -> sheet.rvComment.getChildCount() == 1);
        CommentItemBinding comment = CommentItemBinding.bind(sheet.rvComment.getChildAt(0));
        assertEquals("内容很有帮助", comment.tvContent.getText().toString());
        assertEquals("安信科技有限公司", comment.tvName.getText().toString());
        // The server's article detail now holds exactly one comment record.
        assertEquals(1, ServerApi.QueryArticleDetail_NotAllowedInMainThread(detail.getId()).ArticleDetail.CommentRecordList.length);
    }

    @Test
    public void theListPagesByCursorAndFiltersByTypeAndText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentArticleListBinding list = FragmentArticleListBinding.bind(page(main, 0).requireView());
        // The test uses Data[0]'s Count as the total of all articles. It must exceed one page of
        // 20, or paging would not be tested.
        int all = (int) ServerApi.GetArticleType_NotAllowedInMainThread().Data[0].Count;
        assertTrue(all > 20);
        // the first page is 20; scrolled to the footer, the list asks for the rest by the last timestamp
        waitFor(() -> articles(list).getItemCount() == 20);
        // Only the scroll matters here: reaching the last row is what triggers the next page; the
        // returned view is ignored.
        footer(list);
        waitFor(() -> articles(list).getItemCount() == all);
        // Once every article is loaded, the footer row's text changes. footer is called on each
        // poll, so the last row is re-read each time.
        waitFor(() -> "- 没有更多了 -".contentEquals(footer(list).getText()));

        // a type label keeps that type only
        ServerApi.ArticleType type = ServerApi.GetArticleType_NotAllowedInMainThread().Data[1];
        // Label child 1 is taken to match Data[1], so the list must shrink to that type's Count,
        // with every item carrying its Id.
        list.rvLabel.getChildAt(1).performClick();
        waitFor(() -> articles(list).getItemCount() == type.Count);
        for (ServerApi.ArticleDetail a : articles(list).getAllData()) {
            assertEquals(type.Id, a.TypeId);
        }

        // the search key searches the typed text within the type
        SearchBarBinding search = SearchBarBinding.bind(list.search.getChildAt(0));
        // The word is the first four characters of a title inside the current type, so at least
        // one article matches; each result must contain it in its title or body text.
        String word = articles(list).getAllData().get(0).Title.substring(0, 4);
        search.etSearch.setText(word);
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> articles(list).getItemCount() >= 1 && articles(list).getAllData().stream().allMatch(a -> a.Title.contains(word) || a.BodyContentText.contains(word)));
        // A text that no article contains empties the list.
        search.etSearch.setText("没有这样的文章");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> articles(list).getItemCount() == 0);
    }

    @Test
    public void aSecondLikeTakesTheFirstBackAndSignedOutNothingIsSent() {
        // The id is fetched straight from the server while signed out, using the first-page
        // request from request().
        String id = ServerApi.QueryArticleList_NotAllowedInMainThread(request()).ArticleList[0].Id;
        ArticleDetailBinding out = detail(id);
        // signed out: the like is only shown here, and commenting asks to sign in first
        assertTrue(out.tvSelectComment.getText().toString().contains("登录后评论"));
        out.rlCompliment.performClick();
        // Signed out, the click only raises the shown count to 1. Signing in and reading the
        // status without changing it (false) shows the server still counts 0.
        assertEquals("1", out.tvComplimentNum.getText().toString());
        signIn("hengtong", "Hengtong@2024");
        assertEquals(0, ServerApi.GetAndChangeArticleComplimentStatus_NotAllowedInMainThread(id, false).LikeNumber);
        // Signing out again makes the comment control send the user to LoginActivity, flagged with
        // isNeedResult.
        ServerApi.UserLogout_NotAllowedInMainThread();
        out.rlSelectComment.performClick();
        Intent login = Shadows.shadowOf((android.app.Activity) out.getRoot().getContext()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isNeedResult", false));

        signIn("anxin", "Anxin@2024");
        ArticleDetailBinding d = detail(id);
        // Signed in, the first click selects the like with a count of 1. The second unselects it
        // and hides the count, and the server's count is back to 0.
        d.rlCompliment.performClick();
        waitFor(() -> d.ivCompliment.isSelected());
        assertEquals("1", d.tvComplimentNum.getText().toString());
        d.rlCompliment.performClick();
        waitFor(() -> !d.ivCompliment.isSelected());
        assertEquals(View.GONE, d.tvComplimentNum.getVisibility());
        assertEquals(0, ServerApi.GetAndChangeArticleComplimentStatus_NotAllowedInMainThread(id, false).LikeNumber);
    }

    /**
     * Asks for the first 20 articles with empty type, search and cursor fields; the like test only
     * needs the first id from it.
     */
    private static ServerApi.CompanyQueryArticleReq request() {
        ServerApi.CompanyQueryArticleReq req = new ServerApi.CompanyQueryArticleReq();
        req.Size = 20;
        req.ArticleTypeId = "";
        req.SearchLike = "";
        req.LastArticleCreateTimeStampStr = "";
        return req;
    }

    /**
     * Opens the detail page with the extras a list row sends. Only Id is checked by the tests that
     * use this.
     */
    private static ArticleDetailBinding detail(String id) {
        Intent intent = new Intent().putExtra("Id", id).putExtra("Title", "t").putExtra("Content", "");
        ArticleDetailActivity a = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        ArticleDetailBinding d = ArticleDetailBinding.bind(content(a));
        // the like state is read once the page opens
        settle();
        return d;
    }

    /**
     * The list's adapter is a ConcatAdapter whose first child holds the articles. The footer is
     * the last item of the whole adapter, so the count here leaves the footer out.
     */
    private static NoticeAdapter articles(FragmentArticleListBinding list) {
        return (NoticeAdapter) ((ConcatAdapter) list.rv.getAdapter()).getAdapters().get(0);
    }

    /**
     * Scrolls to the last position of the whole adapter, which is the footer. It then idles the
     * main looper so the layout runs, and returns that row's view; the scroll there is also what
     * asks the list for more.
     */
    private static TextView footer(FragmentArticleListBinding list) {
        RecyclerView.Adapter<?> a = list.rv.getAdapter();
        list.rv.scrollToPosition(a.getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        return (TextView) list.rv.getLayoutManager().findViewByPosition(a.getItemCount() - 1);
    }
}
