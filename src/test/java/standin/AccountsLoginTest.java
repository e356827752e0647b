package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import api.ServerApi;
import api.ServerApi.PasswordVerifyInfo;
import api.ServerApi.SendSmsResp;
import api.ServerApi.UserLoginResp;

/** Sign-in by SMS code and by password, password rules and changes, sign-out and account deletion. */
@RunWith(RobolectricTestRunner.class)
public class AccountsLoginTest {

    @Before
    public void freshServer() {
        Server.reset();
    }

    /** The last SMS code the stand-in wrote to the log. */
    static String smsCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Accounts.SMS_LOG_TAG);
        String msg = logs.get(logs.size() - 1).msg;
        return msg.substring(msg.length() - 6);
    }

    static UserLoginResp login(String account, String pwd) {
        return ServerApi.UserLoginByAccount_NotAllowedInMainThread(account, pwd);
    }

    @Test
    public void smsCodeSignsInOnceAndResendWaitsAMinute() {
        assertFalse(ServerApi.SendSms__NotAllowedInMainThread("13800009999", false).ErrMsg.isEmpty());
        SendSmsResp sent = ServerApi.SendSms__NotAllowedInMainThread("13800000001", false);
        assertEquals("", sent.ErrMsg);
        long wait = sent.NextSendTime.getTime() - System.currentTimeMillis();
        assertTrue(wait > 55_000 && wait <= 60_000);
        String code = smsCode();
        assertFalse(ServerApi.SendSms__NotAllowedInMainThread("13800000001", false).ErrMsg.isEmpty());

        String wrong = code.equals("000000") ? "111111" : "000000";
        assertTrue(ServerApi.UserLoginByPhone_NotAllowedInMainThread("13800000001", wrong).Error.containsKey("Code"));
        assertTrue(ServerApi.UserLoginByPhone_NotAllowedInMainThread("13800009999", code).Error.containsKey("Phone"));

        UserLoginResp ok = ServerApi.UserLoginByPhone_NotAllowedInMainThread("13800000001", code);
        assertTrue(ok.Error.isEmpty());
        assertEquals("", ok.ErrMsg);
        assertFalse(ok.IsSuperUser);
        assertFalse(ok.UserView.User.NeedChangePassword);
        assertEquals("anxin", ok.UserView.User.Account);
        assertEquals(ok.TokenId, ServerApi.GetUserSessionIDStr());
        assertEquals("co0000000000000000000001", ServerApi.GetCurrentUserInfo_NotAllowedInMainThread().UserView.User.Id);
        // a code is used up by the sign-in
        assertTrue(ServerApi.UserLoginByPhone_NotAllowedInMainThread("13800000001", code).Error.containsKey("Code"));

        // after a minute a new code may be sent; it expires after five
        Accounts.clockShiftMs += 61_000;
        assertEquals("", ServerApi.SendSms__NotAllowedInMainThread("13800000001", false).ErrMsg);
        String code2 = smsCode();
        Accounts.clockShiftMs += 6 * 60_000;
        assertEquals("验证码已过期，请重新获取",
                ServerApi.UserLoginByPhone_NotAllowedInMainThread("13800000001", code2).Error.get("Code"));
    }

    @Test
    public void passwordSignInAndTheFirstChange() {
        assertTrue(login("nobody", "Anxin@2024").Error.containsKey("Account"));
        assertTrue(login("anxin", "Anxin@2025").Error.containsKey("Password"));

        UserLoginResp first = login("hengtong", "Hengtong@2024");
        assertTrue(first.UserView.User.NeedChangePassword);
        assertEquals("ErrorTypeNewField0", ServerApi.UserFirstUpdatePassword_NotAllowedInMainThread("abc12345", "abc12345").ErrorType);
        assertEquals("ErrorTypeNewField", ServerApi.UserFirstUpdatePassword_NotAllowedInMainThread("Heng#2024x", "Heng#2024y").ErrorType);
        assertEquals("", ServerApi.UserFirstUpdatePassword_NotAllowedInMainThread("Heng#2024x", "Heng#2024x").ErrorMsg);
        assertTrue(login("hengtong", "Hengtong@2024").Error.containsKey("Password"));
        assertFalse(login("hengtong", "Heng#2024x").UserView.User.NeedChangePassword);

        UserLoginResp admin = login("ADMIN", "Admin@2024");
        assertTrue(admin.IsSuperUser);
        assertEquals("admin", admin.SuperUserView.User.Account);
        assertTrue(ServerApi.GetCurrentUserInfo_NotAllowedInMainThread().IsSuperUser);
    }

    @Test
    public void passwordRulesAndChange() {
        PasswordVerifyInfo weak = ServerApi.PasswordVerify("ABCDEFGH");
        assertTrue(weak.Upper && weak.Length);
        assertFalse(weak.Lower || weak.Number || weak.Special || weak.AllPass);
        assertTrue(ServerApi.PasswordVerify("Abcdef1!").AllPass);

        login("anxin", "Anxin@2024");
        assertEquals("ErrorTypeOriginField", ServerApi.ModifyUserPassword__NotAllowedInMainThread("wrong", "New@20245").ErrorType);
        assertEquals("ErrorTypeNewField", ServerApi.ModifyUserPassword__NotAllowedInMainThread("Anxin@2024", "newpassword").ErrorType);
        assertNull(ServerApi.ModifyUserPassword__NotAllowedInMainThread("Anxin@2024", "New@20245"));
        assertEquals("", ServerApi.GetCurrentUserInfo_NotAllowedInMainThread().ErrMsg);
        assertTrue(login("anxin", "Anxin@2024").Error.containsKey("Password"));
        assertTrue(login("anxin", "New@20245").Error.isEmpty());
    }

    @Test
    public void signOutAndDeletion() {
        login("anxin", "Anxin@2024");
        assertEquals("", ServerApi.UserLogout_NotAllowedInMainThread());
        assertEquals("", ServerApi.GetUserSessionIDStr());
        assertNotEquals("", ServerApi.GetCurrentUserInfo_NotAllowedInMainThread().ErrMsg);

        login("anxin", "Anxin@2024");
        assertEquals("", ServerApi.DeleteAccount_NotAllowedInMainThread());
        assertEquals("", ServerApi.UserLogout_NotAllowedInMainThread());
        assertEquals("", ServerApi.GetUserSessionIDStr());
        assertTrue(login("anxin", "Anxin@2024").Error.containsKey("Account"));
        assertFalse(ServerApi.SendSms__NotAllowedInMainThread("13800000001", false).ErrMsg.isEmpty());
        login("admin", "Admin@2024");
        ServerApi.QueryCompanyListReq req = new ServerApi.QueryCompanyListReq();
        req.PageIndex = 1;
        assertEquals(2, ServerApi.QueryCompanyList_NotAllowedInMainThread(req).PageInfo.Total);
    }
}
