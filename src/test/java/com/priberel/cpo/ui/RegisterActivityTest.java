/*
 * Walks RegisterActivity's four-step company form, where each step's card becomes visible as the
 * forward button advances. The steps are company details; industry, address and product; a logo
 * picked from the gallery; and the account, security contact and SMS code. The first test starts
 * from the login screen, registers a company, then moves the server's clock past the resend wait
 * and signs in by phone to check what was stored. The second checks each step's refusals and the
 * confirmation asked on leaving. Native graphics mode lets Bitmap.compress produce real PNG bytes
 * for the logo.
 */
package com.priberel.cpo.ui;

import static com.priberel.cpo.ui.Ui.findInWindows;
import static com.priberel.cpo.ui.Ui.shownTip;
import static com.priberel.cpo.ui.Ui.smsCode;
import static com.priberel.cpo.ui.Ui.toastText;
import static com.priberel.cpo.ui.Ui.waitFor;
import static com.priberel.cpo.ui.Ui.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import api.ServerApi;
import app.R;
import app.databinding.CompanyRegisterBinding;
import com.priberel.cpo.App;
import standin.Server;

/** Registering a company in four steps, from the login screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterActivityTest {

    @Before
    public void freshServer() {
        Server.reset();
        // The super-user flag is app-wide; clearing it keeps a flag left by another test from
        // changing which home screen opens.
        App.Companion.setSuperUser(false);
    }

    @Test
    public void fourStepsRegisterACompanyThatCanSignIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The register link on the SMS tab starts RegisterActivity, and its intent is reused so
        // the activity gets whatever extras the login screen passed.
        Ui.tab(login, 0).tvRegister.performClick();
        Intent open = Shadows.shadowOf(login).getNextStartedActivity();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
        CompanyRegisterBinding b = CompanyRegisterBinding.bind(Ui.content(reg));

        b.etCompanyName.setText("星河信息有限公司");
        // A credit code that passes the check digit, so step 1 moves on without the confirmation
        // dialog the second test meets.
        b.etCompanyCode.setText("91110000MA01XHXX02");
        b.etRegisterAddress.setText("北京市西城区金融街1号");
        b.etCompanyPersonInCharge.setText("陈星");
        forward(b, b.cdStep2);

        // Step 2's fields are looked up by ID in the activity rather than through the binding.
        pickIndustry(reg, "电商");
        assertEquals("电商", text(reg, R.id.tv_industry));
        ((EditText) reg.findViewById(R.id.et_address)).setText("北京市西城区金融街2号");
        ((EditText) reg.findViewById(R.id.et_product_name)).setText("星河云");
        forward(b, b.cdStep3);

        // the logo from the gallery
        b.ivUserLogo.performClick();
        // Tapping the logo must start a gallery pick; the intent is captured so the result can be
        // fed back to it.
        Intent pick = Shadows.shadowOf(reg).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri image = Uri.parse("content://media/external/images/media/1");
        // The content resolver is primed with PNG bytes at the picked URI so the activity can read
        // the image it is handed.
        Shadows.shadowOf(reg.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png()));
        Shadows.shadowOf(reg).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        // The logo is read and encoded asynchronously; a non-empty Base64 string means it is ready
        // before step 4.
        waitFor(() -> !reg.getLogoBase64().isEmpty());
        forward(b, b.cdStep4);

        b.etUserName.setText("xinghe");
        b.etHeadOfSecurity.setText("周敏");
        b.etHeadOfSecurityPhone.setText("13800000009");
        b.tvGetCode.performClick();
        // Both checks are needed: the button is disabled and counting down only after the server
        // has sent the code.
        waitFor(() -> !b.tvGetCode.isEnabled() && b.tvGetCode.getText().toString().endsWith("秒后重试"));
        b.etCode.setText(smsCode());
        b.tvStepForward.performClick();
        assertEquals(MainActivity.class.getName(), waitForNext(reg).getComponent().getClassName());
        // Registration both starts MainActivity and finishes the form.
        assertTrue(reg.isFinishing());

        // the new company signs in with its phone and a code
        Ui.passSeconds(61);
        // An empty ErrMsg means the send was accepted.
        assertEquals("", ServerApi.SendSms__NotAllowedInMainThread("13800000009", false).ErrMsg);
        ServerApi.UserLoginResp in = ServerApi.UserLoginByPhone_NotAllowedInMainThread("13800000009", smsCode());
        assertTrue(in.Error.isEmpty());
        // Name, product, industry and logo ID show each step's input reached the stored account.
        assertEquals("星河信息有限公司", in.UserView.User.EnterpriseName);
        assertEquals("星河云", in.UserView.User.ProductList[0].Name);
        assertEquals("电商", in.UserView.IndustryTypeList[0]);
        assertFalse(in.UserView.User.LogoId.isEmpty());
    }

    @Test
    public void eachStepShowsItsErrorsAndLeavingAsksFirst() {
        // Built with no intent, straight to step 1.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        CompanyRegisterBinding b = CompanyRegisterBinding.bind(Ui.content(reg));
        // Forward is disabled until step 1's fields are filled.
        assertFalse(b.tvStepForward.isEnabled());

        // step 1: the server's field errors, then a credit code whose check digit is off
        b.etCompanyName.setText("安信科技有限公司");
        // A five-character credit code fails the format check, while the company name is one the
        // server already has, so both tips are expected from the one tap.
        b.etCompanyCode.setText("12345");
        b.etRegisterAddress.setText("北京市西城区金融街1号");
        b.etCompanyPersonInCharge.setText("陈星");
        b.tvStepForward.performClick();
        // The name tip comes from the server's answer, so it is waited for; the code tip is then
        // already visible.
        waitFor(() -> b.llCompanyNameTips.llTips.getVisibility() == View.VISIBLE);
        assertEquals("该企业已注册", b.llCompanyNameTips.tvTips.getText().toString());
        assertEquals("统一社会信用代码格式错误", shownTip(b.llCompanyCodeTips.llTips, b.llCompanyCodeTips.tvTips));
        b.etCompanyName.setText("星河信息有限公司");
        b.etCompanyCode.setText("91110000MA01XHXX03");
        // Editing the name hides its server tip at once, before any new tap.
        assertEquals(View.GONE, b.llCompanyNameTips.llTips.getVisibility());
        b.tvStepForward.performClick();
        // A code whose check digit is off brings a dialog asking whether to continue, rather than
        // a tip.
        waitFor(() -> findInWindows("信息异常，是否继续") != null);
        findInWindows("继续").performClick();
        // idle lets the dialog close and the step change take effect.
        Ui.idle();
        assertEquals(View.VISIBLE, b.cdStep2.getVisibility());

        // step 2: forward waits for the address and every product name; no industry is refused
        ((EditText) reg.findViewById(R.id.et_address)).setText("北京市西城区金融街2号");
        // The address alone does not enable forward; the product name is needed too.
        assertFalse(b.tvStepForward.isEnabled());
        ((EditText) reg.findViewById(R.id.et_product_name)).setText("星河云");
        waitFor(b.tvStepForward::isEnabled);
        b.tvStepForward.performClick();
        // With no industry picked, forward only shows a toast and the form stays on step 2.
        waitFor(() -> "请选择所属行业".equals(toastText()));
        assertEquals(View.VISIBLE, b.cdStep2.getVisibility());
        pickIndustry(reg, "IDC");
        forward(b, b.cdStep3);
        // No logo is picked here, and step 3 still goes on without one.
        forward(b, b.cdStep4);

        // step 4: a phone that has an account gets no code; a wrong code is refused
        b.etUserName.setText("xinghe");
        b.etHeadOfSecurity.setText("周敏");
        // The phone of a seeded account, for which the server refuses to send a code.
        b.etHeadOfSecurityPhone.setText("13800000001");
        b.tvGetCode.performClick();
        waitFor(() -> "该手机号已注册".equals(toastText()));
        // No countdown starts after the refusal, so the button stays enabled for another try.
        assertTrue(b.tvGetCode.isEnabled());
        b.etHeadOfSecurityPhone.setText("13800000009");
        b.tvGetCode.performClick();
        waitFor(() -> !b.tvGetCode.isEnabled() && b.tvGetCode.getText().toString().endsWith("秒后重试"));
        // Same rule as on the login screen: 111111 if the real code is 000000, otherwise 000000.
        b.etCode.setText(smsCode().equals("000000") ? "111111" : "000000");
        b.tvStepForward.performClick();
        waitFor(() -> b.llSmsTips.llTips.getVisibility() == View.VISIBLE);
        // The refused code shows the SMS tip and keeps the form open.
        assertFalse(reg.isFinishing());

        // leaving mid-way asks first
        reg.onBackPressed();
        // onBackPressed opens a confirmation dialog instead of closing; idle lets the dialog show
        // before its button is searched for.
        Ui.idle();
        findInWindows("退出").performClick();
        assertTrue(reg.isFinishing());
    }

    private static void forward(CompanyRegisterBinding b, View next) {
        // Forward enables itself once the step's inputs are complete, so the wait comes before the
        // tap, and the next card's visibility confirms the step changed.
        waitFor(b.tvStepForward::isEnabled);
        b.tvStepForward.performClick();
        waitFor(() -> next.getVisibility() == View.VISIBLE);
    }

    /** Opens the industry popup, ticks the industry and confirms. */
    private static void pickIndustry(Activity reg, String industry) {
        reg.findViewById(R.id.tv_industry).performClick();
        Ui.idle();

        ((View) findInWindows(industry).getParent()).performClick();
        findInWindows("确定").performClick();
        // idle lets the popup close and the chosen industry show in tv_industry.
        Ui.idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static byte[] png() {
        // A blank 8 by 8 bitmap at quality 100 gives small but real PNG bytes for the resolver to
        // return.
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
