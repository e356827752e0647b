package standin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ServerApi;
import api.ServerApi.CompanyUser;
import api.ServerApi.CompanyUserBaseReq;
import api.ServerApi.CompanyUserSecurityScoreListResp;
import api.ServerApi.UserUpdateInfoResp;

/** The signed-in company's profile, keywords and security-score record. */
@RunWith(RobolectricTestRunner.class)
public class AccountsProfileTest {

    @Before
    public void freshServer() {
        Server.reset();
        AccountsLoginTest.login("anxin", "Anxin@2024");
    }

    @Test
    public void profileUpdateChecksFieldsAndShowsInTheDirectory() {
        ServerApi.CompanyUserView me = ServerApi.GetCurrentUserInfo_NotAllowedInMainThread().UserView;
        CompanyUser u = me.User;
        CompanyUserBaseReq req = new CompanyUserBaseReq();
        req.Account = u.Account;
        req.ConnectorName = u.ConnectorName;
        req.ConnectorPhone = "13800000002";
        req.EnterpriseName = "";
        req.UniformCreditCode = u.UniformCreditCode;
        req.EnterpriseLegalPerson = u.EnterpriseLegalPerson;
        req.IndustryTypeList = me.IndustryTypeList;
        req.EnterpriseAddr = "北京市海淀区新址8号";
        req.RegisterAddr = u.RegisterAddr;
        req.ProductList = u.ProductList;
        UserUpdateInfoResp r = ServerApi.UserUpdateInfo_NotAllowedInMainThread(req);
        assertEquals(java.util.Set.of("ConnectorPhone", "EnterpriseName"), r.Error.keySet());

        req.ConnectorPhone = u.ConnectorPhone;
        req.EnterpriseName = u.EnterpriseName;
        r = ServerApi.UserUpdateInfo_NotAllowedInMainThread(req);
        assertTrue(r.Error.isEmpty());
        assertEquals("北京市海淀区新址8号", r.User.CompanyUser.EnterpriseAddr);
        // no new logo keeps the old one
        assertEquals(u.LogoId, r.User.CompanyUser.LogoId);
        AccountsLoginTest.login("qiming", "Qiming@2024");
        assertEquals("北京市海淀区新址8号",
                ServerApi.QueryCompanyInfo_NotAllowedInMainThread(u.Id).CompanyDetail.User.EnterpriseAddr);
    }

    @Test
    public void keywordsAreCappedAndSaved() {
        assertTrue(ServerApi.GetDefaultKeywordList__NotAllowedInMainThread().KeywordList.length > 3);
        assertFalse(ServerApi.SetKeywords__NotAllowedInMainThread(new String[]{"a", "b", "c", "d"}).isEmpty());
        assertEquals("", ServerApi.SetKeywords__NotAllowedInMainThread(new String[]{"漏洞预警", "勒索病毒"}));
        String[] saved = {"漏洞预警", "勒索病毒"};
        assertArrayEquals(saved, ServerApi.GetCurrentUserInfo_NotAllowedInMainThread().UserView.KeywordList);
        assertArrayEquals(saved, ServerApi.QueryCompanyInfo_NotAllowedInMainThread("co0000000000000000000001").CompanyDetail.KeywordList);
    }

    @Test
    public void scoreRecordPagesByTime() {
        CompanyUserSecurityScoreListResp first = ServerApi.CompanyUserSecurityScoreList_NotAllowedInMainThread("");
        assertEquals(95, first.TotalScore);
        assertEquals(3, first.Data.length);
        assertTrue(first.Data[0].CreateTime.compareTo(first.Data[1].CreateTime) > 0);
        assertTrue(first.NextNil);
        CompanyUserSecurityScoreListResp after = ServerApi.CompanyUserSecurityScoreList_NotAllowedInMainThread(first.Data[0].CreateTime);
        assertEquals(2, after.Data.length);
        assertEquals(first.Data[1].CreateTime, after.Data[0].CreateTime);
        ServerApi.UserLogout_NotAllowedInMainThread();
        assertFalse(ServerApi.CompanyUserSecurityScoreList_NotAllowedInMainThread("").ErrMsg.isEmpty());
    }
}
