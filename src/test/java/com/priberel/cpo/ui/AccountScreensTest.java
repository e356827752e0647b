/*
 * Drives the screens opened from the My tab: account info with sign-out, account deletion,
 * password change, the company profile editor and the rating page. Each test builds its activity
 * directly, binds the layout through its generated binding, clicks views, and uses waitFor until
 * the asynchronous server calls have landed. It then checks both the screen and, through ServerApi
 * calls on the test thread, what the server now holds. Before each test the Server is reset and
 * the test signs in as a normal company user, so every screen opens with a session.
 */
package com.priberel.cpo.ui;

import static com.priberel.cpo.ui.Ui.findInWindows;
import static com.priberel.cpo.ui.Ui.shownTip;
import static com.priberel.cpo.ui.Ui.signIn;
import static com.priberel.cpo.ui.Ui.toastText;
import static com.priberel.cpo.ui.Ui.waitFor;
import static com.priberel.cpo.ui.Ui.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import api.ServerApi;
import app.databinding.AccountInfoBinding;
import app.databinding.CompanyProfileBinding;
import app.databinding.PasswordChangeBinding;
import com.priberel.cpo.App;
import com.priberel.cpo.ui.account.AccountInfoActivity;
import com.priberel.cpo.ui.account.DeleteAccountActivity;
import com.priberel.cpo.ui.account.UpdatePasswordActivity;
import databinding.RatingBinding;
import standin.Server;

/** The account screens opened from the My tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void signedIn() {
        // The super-user flag lives on App's companion and the sign-out test turns it on, so it is
        // cleared before each sign-in.
        Server.reset();
        App.Companion.setSuperUser(false);
        signIn("anxin", "Anxin@2024");
    }

    @Test
    public void signOutEndsTheSessionAndASuperUserGoesToLogin() {
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        AccountInfoBinding b = AccountInfoBinding.bind(Ui.content(info));
        // For a normal user the delete-account row is visible; for the super user further down it
        // is GONE.
        assertEquals(View.VISIBLE, b.rlDeleteAccount.getVisibility());
        b.rlLogout.performClick();
        // Sign-out finishes the activity asynchronously. Afterwards the session id is empty and
        // fetching the current user returns an error message.
        waitFor(info::isFinishing);
        assertEquals("", ServerApi.GetUserSessionIDStr());
        assertFalse(ServerApi.GetCurrentUserInfo_NotAllowedInMainThread().ErrMsg.isEmpty());

        signIn("admin", "Admin@2024");
        // The flag is set after signIn and before the activity is built, so the screen reads it at
        // creation and hides deletion. Signing out clears it again, which the isSuperUser assert
        // checks.
        App.Companion.setSuperUser(true);
        AccountInfoActivity admin = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        AccountInfoBinding a = AccountInfoBinding.bind(Ui.content(admin));
        assertEquals(View.GONE, a.rlDeleteAccount.getVisibility());
        a.rlLogout.performClick();
        // A normal user's screen only finishes; the super user is sent on to LoginActivity.
        Intent next = waitForNext(admin);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(App.Companion.isSuperUser());
        assertEquals("", ServerApi.GetUserSessionIDStr());
    }

    @Test
    public void passwordChangeKeepsToTheRules() {
        Intent open = new Intent().putExtra("AccountName", "anxin");
        UpdatePasswordActivity change = Robolectric.buildActivity(UpdatePasswordActivity.class, open).setup().get();
        PasswordChangeBinding b = PasswordChangeBinding.bind(Ui.content(change));
        assertEquals("anxin", b.tvUserName.getText().toString());

        // Step one uses a wrong old password: the server refuses it, and the refusal appears under
        // the old-password field.
        b.etPassword.getEditTextView().setText("Anxin@2023");
        b.etNewPassword.getEditTextView().setText("New@20245");
        b.tvSubmit.performClick();
        waitFor(() -> b.llOldPsdTips.getVisibility() == View.VISIBLE);
        assertEquals("原密码错误", b.tvOldTips.getText().toString());

        b.etPassword.getEditTextView().setText("Anxin@2024");
        // Step two uses the right old password with a new one lacking upper case, digits and
        // symbols: the new-password tip shows and the screen stays open.
        b.etNewPassword.getEditTextView().setText("newpassword");
        b.tvSubmit.performClick();
        waitFor(() -> b.llNewPsdTips.getVisibility() == View.VISIBLE);
        assertFalse(change.isFinishing());

        b.etNewPassword.getEditTextView().setText("New@20245");
        b.tvSubmit.performClick();
        // A valid change finishes with RESULT_OK. The old password then fails to sign in (a
        // non-empty Error), and the new one succeeds, which also leaves the test signed in.
        waitFor(change::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(change).getResultCode());
        assertFalse(ServerApi.UserLoginByAccount_NotAllowedInMainThread("anxin", "Anxin@2024").Error.isEmpty());
        signIn("anxin", "New@20245");
    }

    @Test
    public void deletionAfterConfirmingAndTheAccountCannotSignIn() {
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        delete.findViewById(app.R.id.tv_delete).performClick();
        // idle lets the confirmation dialog show before the windows are searched for its text.
        Ui.idle();
        assertTrue(findInWindows("请确认是否立即注销账号") != null);
        findInWindows("注销").performClick();
        assertEquals(LoginActivity.class.getName(), waitForNext(delete).getComponent().getClassName());
        assertEquals("", ServerApi.GetUserSessionIDStr());
        // After deletion the old credentials fail with an error keyed by Account.
        assertTrue(ServerApi.UserLoginByAccount_NotAllowedInMainThread("anxin", "Anxin@2024").Error.containsKey("Account"));
    }

    @Test
    public void companyProfileIsShownAndSaved() {
        // The Update extra opens the profile editor in edit mode: it loads the saved profile,
        // lists one product row and hides the SMS code row.
        UpdateActivity edit = Robolectric.buildActivity(UpdateActivity.class,
                new Intent().putExtra("Update", true)).setup().get();
        CompanyProfileBinding b = CompanyProfileBinding.bind(Ui.content(edit));
        // The fields fill only after the profile is fetched, so the test waits on the company name
        // before checking the others.
        waitFor(() -> "安信科技有限公司".equals(b.etCompanyName.getText().toString()));
        assertEquals("互联网安全", b.tvIndustry.getText().toString());
        assertEquals("13800000001", b.etHeadOfSecurityPhone.getText().toString());
        assertEquals(1, b.rv.getAdapter().getItemCount());
        assertEquals(View.GONE, b.rlSmsCode.getVisibility());

        // a field left empty is caught here, one the server refuses comes back under its field
        b.etCompanyName.setText("");
        b.tvSure.performClick();
        // The empty-name check runs on the click itself, so its tip is read without waiting.
        assertEquals("请输入企业名称", shownTip(b.llCompanyNameTips.llTips, b.llCompanyNameTips.tvTips));
        b.etCompanyName.setText("安信网络有限公司");
        b.etHeadOfSecurityPhone.setText("13800000002");
        b.tvSure.performClick();
        // The phone number is refused by the server, not locally, so its tip appears only after
        // the request returns.
        waitFor(() -> b.llHeadOfSecurityPhoneTips.llTips.getVisibility() == View.VISIBLE);
        assertEquals("该手机号已注册", b.llHeadOfSecurityPhoneTips.tvTips.getText().toString());

        b.etHeadOfSecurityPhone.setText("13800000011");
        b.etAddress.setText("北京市海淀区新址8号");
        // two products added under the first one; the unnamed one is refused, and removing the
        // first row rebinds the named row that now sits where the refused one was
        Ui.idle();
        // Each iv_add on row 0 inserts a new row at position 1. After two clicks, row 1 is the
        // second, unnamed row and row 2 is the first added row, which is then named; on save, row
        // 1 shows the refusal tip.
        b.rv.getChildAt(0).findViewById(app.R.id.iv_add).performClick();
        Ui.idle();
        b.rv.getChildAt(0).findViewById(app.R.id.iv_add).performClick();
        Ui.idle();
        ((android.widget.EditText) b.rv.getChildAt(2).findViewById(app.R.id.et_product_name)).setText("安信态势感知");
        b.tvSure.performClick();
        Ui.idle();
        assertEquals(View.VISIBLE, b.rv.getChildAt(1).findViewById(app.R.id.ll_tips).getVisibility());
        // Removing row 0 shifts the unnamed row to position 0, where it is named, and the row
        // named earlier moves to position 1, matching ProductList[0] and [1] below.
        b.rv.getChildAt(0).findViewById(app.R.id.iv_reduce).performClick();
        Ui.idle();
        ((android.widget.EditText) b.rv.getChildAt(0).findViewById(app.R.id.et_product_name)).setText("安信防火墙");
        b.tvSure.performClick();
        waitFor(edit::isFinishing);
        // The save finishes only once every field and product row passes. The server then holds
        // the edited values, and the register address, never edited, keeps its seeded value.
        assertEquals("信息已修改", toastText());
        ServerApi.CompanyUser user = ServerApi.GetCurrentUserInfo_NotAllowedInMainThread().UserView.User;
        assertEquals("安信网络有限公司", user.EnterpriseName);
        assertEquals("13800000011", user.ConnectorPhone);
        assertEquals("北京市海淀区新址8号", user.EnterpriseAddr);
        assertEquals("北京市海淀区中关村大街1号", user.RegisterAddr);
        assertEquals("安信防火墙", user.ProductList[0].Name);
        assertEquals("安信态势感知", user.ProductList[1].Name);
    }

    @Test
    public void ratingShowsTheScoreItsLevelAndTheRecords() {
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class).setup().get();
        RatingBinding b = RatingBinding.bind(Ui.content(rating));
        // The score arrives from the server, so the test waits for it. The seeded rating has three
        // records, whose reason text and signed point changes are then found as visible text.
        waitFor(() -> "95".equals(b.tvScore.getText().toString()));
        assertEquals("优秀", b.tvLevel.getText().toString());
        assertEquals(3, b.rv.getAdapter().getItemCount());
        Ui.idle();
        assertTrue(findInWindows("未按期完成安全自查") != null);
        assertTrue(findInWindows("-5") != null);
        assertTrue(findInWindows("+3") != null);
    }
}
