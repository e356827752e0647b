/*
 * Covers the super user's side. It queries the server's paged company list directly, waits for the
 * data board's web view to load the server's board URL, lists every company in the business
 * directory, and opens the admin sheet for a row with products and for one without. The second
 * test ends the session on the server and expects the next poll to send SuperMainActivity back to
 * LoginActivity with the session ID cleared. Ui.signIn does not set the super-user flag, so each
 * test sets it before building SuperMainActivity.
 */
package com.priberel.cpo.ui;

import static com.priberel.cpo.ui.Ui.callStandIn;
import static com.priberel.cpo.ui.Ui.page;
import static com.priberel.cpo.ui.Ui.pollOnce;
import static com.priberel.cpo.ui.Ui.rows;
import static com.priberel.cpo.ui.Ui.signIn;
import static com.priberel.cpo.ui.Ui.waitFor;
import static com.priberel.cpo.ui.Ui.waitForNext;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import api.ServerApi;
import app.databinding.DialogSuperCompanyBinding;
import app.databinding.FragmentBusinessDirectoryBinding;
import app.databinding.ProductItemBinding;
import com.priberel.cpo.App;
import com.priberel.cpo.databinding.FragmentDataBoardBinding;
import com.priberel.cpo.ui.admin.SuperMainActivity;
import standin.Server;

/** The super user's data board and directory with the admin-only company sheet; a session ended on the server. */
@RunWith(RobolectricTestRunner.class)
public class SuperUserTest {

    @Before
    public void freshServer() {
        // Only the server is reset; each test sets the super-user flag itself.
        Server.reset();
    }

    @Test
    public void theSuperUserSeesTheBoardEveryCompanyAndItsAdminSheet() {
        signIn("admin", "Admin@2024");
        // the pages' counts in wire order: Total, PageCurrentNum, PageSize, PageTotal, then the rows
        assertEquals("3 1 2 2 / 2", companies(1, 2));
        // At one per page there are three pages, and page 2 holds one row.
        assertEquals("3 2 1 3 / 1", companies(2, 1));
        App.Companion.setSuperUser(true);
        SuperMainActivity main = Robolectric.buildActivity(SuperMainActivity.class).setup().get();
        // Page 0 is the data board, so its fragment exists once the activity is set up.
        FragmentDataBoardBinding board = FragmentDataBoardBinding.bind(page(main, 0).requireView());
        String url = ServerApi.GetSuperDataBoardUrl_NotAllowedInMainThread().Url;
        // The expected URL comes from the server directly, and the test waits until the web view's
        // last loaded URL equals it.
        waitFor(() -> url.equals(Shadows.shadowOf(board.webview).getLastLoadedUrl()));

        // set again: a call still coming back from an earlier test may have cleared the app-wide flag
        App.Companion.setSuperUser(true);
        // The directory tab moves the pager to page 1, whose fragment page() then finds.
        main.findViewById(app.R.id.ll_business_dir).performClick();
        Fragment directory = page(main, 1);
        FragmentBusinessDirectoryBinding b = FragmentBusinessDirectoryBinding.bind(directory.requireView());
        // The rows load from the server, so the test waits for the count before comparing names.
        waitFor(() -> rows(b).size() == 3);
        assertEquals(List.of("安信科技有限公司", "恒通数据有限公司", "启明网络有限公司"), rows(b));

        // a company with a product: its row in the admin sheet, with the security lead
        DialogSuperCompanyBinding anxin = open(directory, b, 0);
        assertEquals("安全负责人：李娜", anxin.tvHeadOfSecurity.getText().toString());
        // The sheet's product list fills after the dialog opens, hence the wait for its one row.
        waitFor(() -> anxin.rv.getChildCount() == 1);
        assertEquals("产品名称：安信云防护", ProductItemBinding.bind(anxin.rv.getChildAt(0)).tvName.getText().toString());

        // one without products: no product rows
        DialogSuperCompanyBinding hengtong = open(directory, b, 1);
        assertEquals("恒通数据有限公司", hengtong.tvCompanyName.getText().toString());
        // The adapter's item count is checked instead of waiting, because zero rows gives nothing
        // to wait for.
        assertEquals(0, hengtong.rv.getAdapter().getItemCount());
    }

    @Test
    public void aSessionEndedOnTheServerSendsTheSuperUserToLogin() {
        signIn("admin", "Admin@2024");
        App.Companion.setSuperUser(true);
        SuperMainActivity main = Robolectric.buildActivity(SuperMainActivity.class).setup().get();
        // Ends the session on the server through its test hook, without the app being told.
        callStandIn("Server", "endSessions", "su0000000000000000000001");
        // The next poll is where the app learns the session has ended.
        pollOnce();
        assertEquals(LoginActivity.class.getName(), waitForNext(main).getComponent().getClassName());
        // An empty session ID shows the app signed out as well as returning to login.
        assertEquals("", ServerApi.GetUserSessionIDStr());
    }

    private static String companies(int index, int size) {
        ServerApi.QueryCompanyListReq req = new ServerApi.QueryCompanyListReq();
        // An empty search keeps every company in the result, so the counts cover all three.
        req.SearchLike = "";
        req.PageIndex = index;
        req.PageSize = size;
        ServerApi.QueryCompanyListResp r = ServerApi.QueryCompanyList_NotAllowedInMainThread(req);
        ServerApi.PageInfo p = r.PageInfo;
        // Formats the four page counts, then the number of rows, to match the strings asserted
        // above.
        return p.Total + " " + p.PageCurrentNum + " " + p.PageSize + " " + p.PageTotal + " / " + r.CompanyList.length;
    }

    private static DialogSuperCompanyBinding open(Fragment directory, FragmentBusinessDirectoryBinding b, int row) {
        // The dialog from an earlier open is kept so that a sheet still attached under the same
        // tag is not taken for the new one.
        Fragment old = directory.getChildFragmentManager().findFragmentByTag("SuperCompanyInfoDialog");
        b.rv.getChildAt(row).performClick();
        waitFor(() -> {
            Fragment f = directory.getChildFragmentManager().findFragmentByTag("SuperCompanyInfoDialog");
            // A non-null view means the new dialog has created its layout and can be bound.
            return f != null && f != old && f.getView() != null;
        });
        return DialogSuperCompanyBinding.bind(directory.getChildFragmentManager().findFragmentByTag("SuperCompanyInfoDialog").requireView());
    }
}
