/*
 * Drives LoginActivity under Robolectric against a freshly reset Server. The SMS tab shows its
 * empty-field tips, starts a code countdown, refuses a wrong code and accepts the logged one. The
 * password tab sends a company account to MainActivity and the admin account to SuperMainActivity.
 * One account must set a new password in FirstUpdatePasswordActivity before reaching MainActivity.
 * Each screen is built by the test itself, and every screen change is read back as the intent the
 * activity started, through waitForNext.
 */
package com.priberel.cpo.ui;

import static com.priberel.cpo.ui.Ui.click;
import static com.priberel.cpo.ui.Ui.shownTip;
import static com.priberel.cpo.ui.Ui.smsCode;
import static com.priberel.cpo.ui.Ui.tab;
import static com.priberel.cpo.ui.Ui.waitFor;
import static com.priberel.cpo.ui.Ui.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ServerApi;
import app.databinding.LoginBinding;
import app.databinding.PasswordSetBinding;
import com.priberel.cpo.App;
import com.priberel.cpo.ui.admin.SuperMainActivity;
import standin.Server;

/** Signing in through LoginActivity's two tabs, and the first-login password change. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void freshServer() {
        // Resetting the server gives every test the same seeded accounts and no session left over
        // from an earlier test.
        Server.reset();
        // The super-user flag is app-wide, and the admin sign-in below turns it on, so it is
        // cleared here or a later test would start as super user.
        App.Companion.setSuperUser(false);
    }

    @Test
    public void smsCodeSignsInAndReturnsToTheCaller() {
        // With IsNeedResult set, a successful sign-in is expected to finish this activity with
        // RESULT_OK rather than start another screen, which the end of this test checks.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra(LoginActivity.IsNeedResult, true)).setup().get();
        LoginBinding b = tab(login, 0);
        assertEquals(View.VISIBLE, b.llSms.getVisibility());
        assertEquals(View.GONE, b.llPassword.getVisibility());

        // empty fields: both tips at once, nothing sent
        click(b.tvLogin);
        assertEquals("请输入手机号", shownTip(b.llPhoneTips.llTips, b.llPhoneTips.tvTips));
        assertEquals("请输入验证码", shownTip(b.llCodeTips.llTips, b.llCodeTips.tvTips));

        b.etPhone.getEditTextView().setText("13800000001");
        b.tvGetCode.performClick();
        // The SMS request runs off the main thread, so the test waits for the countdown text that
        // appears once it succeeds; the button stays disabled while it counts.
        waitFor(() -> b.tvGetCode.getText().toString().endsWith("秒后重试"));
        assertFalse(b.tvGetCode.isEnabled());
        // smsCode reads the last code logged under the CpoSms tag, so it is only read after the
        // countdown shows the send went through.
        String code = smsCode();

        // A code that surely differs from the real one: if the sent code is 000000 the wrong one
        // is 111111, otherwise it is 000000.
        b.etCode.setText(code.equals("000000") ? "111111" : "000000");
        click(b.tvLogin);
        waitFor(() -> b.llCodeTips.llTips.getVisibility() == View.VISIBLE);
        // An empty session ID shows the refused code signed no one in.
        assertEquals("", ServerApi.GetUserSessionIDStr());

        b.etCode.setText(code);
        click(b.tvLogin);
        // The activity only starts finishing after the server answers, hence the wait rather than
        // an immediate check.
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(login).getResultCode());
        assertFalse(ServerApi.GetUserSessionIDStr().isEmpty());
    }

    @Test
    public void passwordSignInGoesWhereTheAccountBelongs() {
        // a company user: the home screen
        LoginBinding b = passwordTab();
        b.etAccountName.getEditTextView().setText("anxin");
        b.etPassword.getEditTextView().setText("Anxin@2025");
        click(b.tvLogin);
        // The first password is wrong, so the tip shows only once the server answers.
        waitFor(() -> b.llPasswordTips.llTips.getVisibility() == View.VISIBLE);
        b.etPassword.getEditTextView().setText("Anxin@2024");
        // Editing the password hides the tip at once, with no tap and no wait.
        assertEquals(View.GONE, b.llPasswordTips.llTips.getVisibility());
        assertEquals(MainActivity.class.getName(), signIn(b).getComponent().getClassName());

        // a super user: the super home
        LoginBinding admin = passwordTab();
        admin.etAccountName.getEditTextView().setText("admin");
        admin.etPassword.getEditTextView().setText("Admin@2024");
        assertEquals(SuperMainActivity.class.getName(), signIn(admin).getComponent().getClassName());
        assertTrue(App.Companion.isSuperUser());
    }

    @Test
    public void firstSignInMustSetAPasswordThatMeetsTheRules() {
        LoginBinding b = passwordTab();
        b.etAccountName.getEditTextView().setText("hengtong");
        b.etPassword.getEditTextView().setText("Hengtong@2024");
        Intent next = signIn(b);
        assertEquals(FirstUpdatePasswordActivity.class.getName(), next.getComponent().getClassName());
        // The account goes to the password screen as the "Account" extra, which the screen shows
        // in tvAccount.
        assertEquals("hengtong", next.getStringExtra("Account"));

        FirstUpdatePasswordActivity set = Robolectric.buildActivity(FirstUpdatePasswordActivity.class, next).setup().get();
        PasswordSetBinding p = PasswordSetBinding.bind(Ui.content(set));
        assertEquals("hengtong", p.tvAccount.getText().toString());
        // the rules are checked live, each mark on its own (upper, lower, digit, special, length):
        // "abc12345" has lower case, digits and length only; over the three texts no two marks agree
        p.etPassword.getEditTextView().setText("abc12345");
        assertEquals("01101", rulesMet(p));
        p.etPassword.getEditTextView().setText("A1");
        // "A1" has an upper case letter and a digit but is too short, giving marks 1, 0, 1, 0, 0.
        assertEquals("10100", rulesMet(p));
        p.etPassword.getEditTextView().setText("b#");
        assertEquals("01010", rulesMet(p));
        p.etPassword.getEditTextView().setText("abc12345");
        p.etPassword2.getEditTextView().setText("abc12345");
        // "abc12345" meets three of the five rules, so submitting is refused with the password tip
        // rather than sent.
        p.tvSubmit.performClick();
        waitFor(() -> p.llPasswordTips.llTips.getVisibility() == View.VISIBLE);

        // Both texts meet every rule but differ in their last character, so the confirmation tip
        // is the one expected.
        p.etPassword.getEditTextView().setText("Heng#2024x");
        p.etPassword2.getEditTextView().setText("Heng#2024y");
        p.tvSubmit.performClick();
        waitFor(() -> p.llPasswordSureTips.llTips.getVisibility() == View.VISIBLE);

        p.etPassword2.getEditTextView().setText("Heng#2024x");
        p.tvSubmit.performClick();
        Intent main = waitForNext(set);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Signing in afresh with the new password succeeding shows the change was stored on the
        // server.
        assertTrue(ServerApi.UserLoginByAccount_NotAllowedInMainThread("hengtong", "Heng#2024x").Error.isEmpty());
    }

    /** The five rule marks, 1 where shown as met (white). */
    private static String rulesMet(PasswordSetBinding p) {
        // Builds one digit per mark, in the order the asserted strings use: upper, lower, digit,
        // special, length.
        StringBuilder sb = new StringBuilder();
        for (View v : new View[]{p.pvUpper, p.pvLower, p.pvNum, p.pvOther, p.pvLen}) {
            // A mark counts as met only when its tv_content colour is exactly opaque white; any
            // other colour, grey or partly transparent, counts as 0.
            sb.append(((TextView) v.findViewById(app.R.id.tv_content)).getCurrentTextColor() == 0xFFFFFFFF ? 1 : 0);
        }
        return sb.toString();
    }

    private static LoginBinding passwordTab() {
        // Built without IsNeedResult, so a successful sign-in starts the next screen instead of
        // finishing with a result.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tab index 1 is the password tab; the visibility check confirms the switch took effect.
        LoginBinding b = tab(login, 1);
        assertEquals(View.VISIBLE, b.llPassword.getVisibility());
        return b;
    }

    private static Intent signIn(LoginBinding b) {
        // The binding's root context is the activity itself, which is where the started intent is
        // read from.
        Activity login = (Activity) b.getRoot().getContext();
        click(b.tvLogin);
        // Returns the intent of the screen the sign-in opened, once the server has answered.
        return waitForNext(login);
    }
}
