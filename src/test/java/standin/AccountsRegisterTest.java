package standin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;

import api.ServerApi;
import api.ServerApi.CompanyUserBaseReq;
import api.ServerApi.CompanyUserFormatErrResp;
import api.ServerApi.Product;
import api.ServerApi.RegisterStep1Req;
import api.ServerApi.RegisterStep2Req;
import api.ServerApi.UserLoginResp;

/** Registration: each step's checks, the SMS code, the new company signing in. */
@RunWith(RobolectricTestRunner.class)
public class AccountsRegisterTest {
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    @Before
    public void freshServer() {
        Server.reset();
    }

    static RegisterStep1Req step1(String name, String code) {
        RegisterStep1Req r = new RegisterStep1Req();
        r.EnterpriseName = name;
        r.UniformCreditCode = code;
        r.RegisterAddr = name.isEmpty() ? "" : "北京市东城区1号";
        r.EnterpriseLegalPerson = name.isEmpty() ? "" : "刘洋";
        return r;
    }

    static Product product(String name) {
        Product p = new Product();
        p.Name = name;
        return p;
    }

    @Test
    public void eachStepChecksItsFields() {
        CompanyUserFormatErrResp r = ServerApi.UserRegisterStep1_NotAllowedInMainThread(step1("", ""));
        assertEquals(4, r.Error.size());
        assertTrue(r.Error.keySet().containsAll(java.util.Arrays.asList(
                "EnterpriseName", "UniformCreditCode", "RegisterAddr", "EnterpriseLegalPerson")));
        r = ServerApi.UserRegisterStep1_NotAllowedInMainThread(step1("安信科技有限公司", "12345"));
        assertEquals("该企业已注册", r.Error.get("EnterpriseName"));
        assertEquals("统一社会信用代码格式错误", r.Error.get("UniformCreditCode"));
        assertEquals("该统一社会信用代码已注册", ServerApi.UserRegisterStep1_NotAllowedInMainThread(
                step1("新企业有限公司", "91110000MA01AAAA10")).Error.get("UniformCreditCode"));
        // a wrong check digit: the screen may go on anyway
        r = ServerApi.UserRegisterStep1_NotAllowedInMainThread(step1("新企业有限公司", "91110108MA01DDDD4X"));
        assertEquals(java.util.Collections.singleton("UniformCreditCodeIllegal"), r.Error.keySet());
        assertTrue(ServerApi.UserRegisterStep1_NotAllowedInMainThread(step1("新企业有限公司", "91110108MA01DDDD43")).Error.isEmpty());

        RegisterStep2Req s2 = new RegisterStep2Req();
        s2.IndustryTypeList = new String[0];
        s2.EnterpriseAddr = "";
        s2.ProductList = new Product[]{product("产品A"), product("")};
        r = ServerApi.UserRegisterStep2_NotAllowedInMainThread(s2);
        assertEquals("请选择所属行业", r.ErrMsg);
        assertEquals(java.util.Set.of("EnterpriseAddr", "1)ProductName"), r.Error.keySet());
    }

    @Test
    public void registeredCompanySignsInWithItsPhone() {
        CompanyUserBaseReq req = new CompanyUserBaseReq();
        req.EnterpriseName = "新企业有限公司";
        req.UniformCreditCode = "91110108MA01DDDD43";
        req.RegisterAddr = "北京市东城区1号";
        req.EnterpriseLegalPerson = "刘洋";
        req.IndustryTypeList = new String[]{"电商"};
        req.EnterpriseAddr = "北京市东城区2号";
        req.ProductList = new Product[]{product("新商城")};
        req.Account = "anxin";
        req.ConnectorName = "孙丽";
        req.ConnectorPhone = "13800000001";
        req.LogoBase64 = PNG;
        req.SmsCode = "123456";
        CompanyUserFormatErrResp r = ServerApi.UserRegister_NotAllowedInMainThread(req);
        assertEquals("该用户名已被使用", r.Error.get("Account"));
        assertEquals("该手机号已注册", r.Error.get("ConnectorPhone"));

        assertFalse(ServerApi.SendSms__NotAllowedInMainThread("13800000001", true).ErrMsg.isEmpty());
        assertEquals("", ServerApi.SendSms__NotAllowedInMainThread("13700000007", true).ErrMsg);
        String code = AccountsLoginTest.smsCode();
        req.Account = "xinqiye";
        req.ConnectorPhone = "13700000007";
        req.SmsCode = code.equals("000000") ? "111111" : "000000";
        assertEquals("验证码错误", ServerApi.UserRegister_NotAllowedInMainThread(req).Error.get("SmsCode"));
        req.SmsCode = code;
        r = ServerApi.UserRegister_NotAllowedInMainThread(req);
        assertTrue(r.Error.isEmpty());
        assertEquals("", r.ErrMsg);

        // no password yet: the first sign-in is by phone and asks for one
        assertTrue(AccountsLoginTest.login("xinqiye", "").Error.containsKey("Password"));
        Accounts.clockShiftMs += 61_000;
        ServerApi.SendSms__NotAllowedInMainThread("13700000007", false);
        UserLoginResp in = ServerApi.UserLoginByPhone_NotAllowedInMainThread("13700000007", AccountsLoginTest.smsCode());
        assertTrue(in.UserView.User.NeedChangePassword);
        assertEquals("新商城", in.UserView.User.ProductNameListStr);
        assertArrayEquals(new String[]{"电商"}, in.UserView.IndustryTypeList);
        ServerApi.CompanyLogoResp logo = ServerApi.GetUserLogo_NotAllowedInMainThread(in.UserView.User.LogoId);
        assertArrayEquals(Base64.getDecoder().decode(PNG), logo.Byte);
        assertEquals("image/png", logo.Mime);
        assertFalse(ServerApi.GetUserLogo_NotAllowedInMainThread("nothing").ErrMsg.isEmpty());

        AccountsLoginTest.login("anxin", "Anxin@2024");
        ServerApi.QueryCompanyListReq q = new ServerApi.QueryCompanyListReq();
        q.PageIndex = 1;
        q.SearchLike = "新企业";
        assertEquals(in.UserView.User.Id, ServerApi.QueryCompanyList_NotAllowedInMainThread(q).CompanyList[0].User.Id);
    }
}
