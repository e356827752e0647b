/*
 * Tests the business directory page and the keyword dialog on the My tab against a reset Server.
 * The directory list mixes title rows with company rows, and Ui.rows reads all of them as text, so
 * watching a company shows as it moving from the directory section to a watched section. The
 * company sheet and the keyword dialog are fragments found by tag through the page fragment's
 * child fragment manager. Server-side results are confirmed with ServerApi queries made on the
 * test thread.
 */
package com.priberel.cpo.ui;

import static com.priberel.cpo.ui.Ui.callStandIn;
import static com.priberel.cpo.ui.Ui.page;
import static com.priberel.cpo.ui.Ui.rows;
import static com.priberel.cpo.ui.Ui.signIn;
import static com.priberel.cpo.ui.Ui.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.List;

import api.ServerApi;
import app.databinding.DialogCompanyBinding;
import app.databinding.FragmentBusinessDirectoryBinding;
import app.databinding.DialogKeywordBinding;
import app.databinding.ProfileBinding;
import app.databinding.SearchBarBinding;
import com.priberel.cpo.App;
import standin.Server;

/** The business directory, a company's info sheet, watching, messaging, keywords. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTest {
    /**
     * Company ids of the hengtong and qiming accounts, used to query their details from the
     * server.
     */
    static final String HENGTONG = "co0000000000000000000002", QIMING = "co0000000000000000000003";

    @Before
    public void freshServer() {
        Server.reset();
        App.Companion.setSuperUser(false);
    }

    @Test
    public void watchingACompanyFromItsInfoSheetMovesItUnderTheWatchedTitle() throws Exception {
        signIn("anxin", "Anxin@2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment directory = page(main, 1);
        FragmentBusinessDirectoryBinding b = FragmentBusinessDirectoryBinding.bind(directory.requireView());
        assertEquals(View.GONE, b.llNeedLogin.getVisibility());
        // Signed in as anxin, the directory holds one title row and the two other companies;
        // anxin's own company is not listed.
        waitFor(() -> rows(b).size() == 3);
        assertEquals(List.of("企业名录", "恒通数据有限公司", "启明网络有限公司"), rows(b));

        // Row 0 is the title, so row 2 is the second company.
        b.rv.getChildAt(2).performClick();
        waitFor(() -> directory.getChildFragmentManager().findFragmentByTag("CompanyInfoDialog") != null);
        DialogCompanyBinding info = DialogCompanyBinding.bind(
                directory.getChildFragmentManager().findFragmentByTag("CompanyInfoDialog").requireView());
        assertEquals("启明网络有限公司", info.tvCompanyName.getText().toString());
        assertTrue(!info.ivFocus.isSelected());
        info.rlFocus.performClick();
        waitFor(info.ivFocus::isSelected);
        // Watching re-sorts the list: the watched title and the company come first, then the
        // directory title and the rest.
        waitFor(() -> rows(b).equals(List.of("关注企业", "启明网络有限公司", "企业名录", "恒通数据有限公司")));
        assertTrue(ServerApi.QueryCompanyInfo_NotAllowedInMainThread(QIMING).CompanyDetail.IsWatch);

        // the message button opens the chat with that company
        info.rlMessage.performClick();
        Intent chat = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(QIMING, chat.getStringExtra("Id"));

        // searching shows the matches only, without titles; cancelling brings the full list back
        SearchBarBinding search = SearchBarBinding.bind(b.search.getChildAt(0));
        search.etSearch.setText("恒通");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Search results carry no title rows.
        waitFor(() -> rows(b).equals(List.of("恒通数据有限公司")));
        search.tvCancel.performClick();
        // Cancel brings back all four rows, both titles included.
        waitFor(() -> rows(b).size() == 4);

        // offline, a pull to refresh stops at once
        Shadows.shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The refresh listener is private in SwipeRefreshLayout, so it is read by reflection and
        // called directly, as a pull would call it. With no active network it turns refreshing off
        // before it returns.
        Field refreshListener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refreshListener.setAccessible(true);
        b.swr.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) refreshListener.get(b.swr)).onRefresh();
        assertFalse(b.swr.isRefreshing());
    }

    @Test
    public void signedOutTheDirectoryAsksToSignIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(app.R.id.llBusinessDir).performClick();
        FragmentBusinessDirectoryBinding b = FragmentBusinessDirectoryBinding.bind(page(main, 1).requireView());
        assertEquals(View.VISIBLE, b.llNeedLogin.getVisibility());
        // Signed out, the list is hidden and the sign-in prompt shows in its place.
        assertEquals(View.GONE, b.swr.getVisibility());
        b.tvLogin.performClick();
        Intent login = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void keywordsChosenInTheDialogAreSavedAndShownOnMyTab() {
        signIn("hengtong", "Hengtong@2024");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(app.R.id.llSetting).performClick();
        Fragment my = page(main, 3);
        ProfileBinding p = ProfileBinding.bind(my.requireView());
        // hengtong starts with one keyword chip, and clicking it opens the keyword dialog.
        waitFor(() -> p.cgKeyword.getChildCount() == 1);
        p.cgKeyword.getChildAt(0).performClick();
        waitFor(() -> my.getChildFragmentManager().findFragmentByTag("KeywordDialog") != null);
        DialogKeywordBinding k = DialogKeywordBinding.bind(
                my.getChildFragmentManager().findFragmentByTag("KeywordDialog").requireView());
        waitFor(() -> k.rvDefault.getChildCount() > 1);
        // Choosing the first default keyword and adding one typed keyword gives two of at most
        // three.
        k.rvDefault.getChildAt(0).performClick();
        k.etKeyword.setText("工控安全");
        k.tvAdd.performClick();
        assertEquals("已设置 2/3", k.tvKeywordTitle.getText().toString());
        // a repeat is refused with the tip
        k.etKeyword.setText("工控安全");
        k.tvAdd.performClick();
        // A keyword already chosen is refused with a tip and is not counted again.
        assertEquals("关键词已存在", k.llErrorTips.tvTips.getText().toString());

        String[] saved = {"数据安全", "工控安全"};
        // Saving is asynchronous. The server ends with the chosen default and the typed keyword,
        // in that order, and the My tab's chips update to match.
        waitFor(() -> ServerApi.QueryCompanyInfo_NotAllowedInMainThread(HENGTONG).CompanyDetail.KeywordList.length == 2);
        assertArrayEquals(saved, ServerApi.QueryCompanyInfo_NotAllowedInMainThread(HENGTONG).CompanyDetail.KeywordList);
        waitFor(() -> p.cgKeyword.getChildCount() == 2
                && "工控安全".contentEquals(((TextView) p.cgKeyword.getChildAt(1)).getText()));

        // a save the server refuses is told in the dialog
        callStandIn("Server", "endSessions", HENGTONG);
        waitFor(() -> k.rvKeyword.getChildCount() == 2);
        k.rvKeyword.getChildAt(0).performClick();
        waitFor(() -> "用户未登录".equals(k.llErrorTips.tvTips.getText().toString()));
        assertEquals(View.VISIBLE, k.llErrorTips.llTips.getVisibility());
    }
}
