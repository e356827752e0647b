package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import api.ServerApi;
import api.ServerApi.AddReportReq;
import api.ServerApi.CompanyDetailAdminUIInfo;
import api.ServerApi.QueryCompanyListReq;
import api.ServerApi.QueryCompanyListResp;

/** The business directory: search, pages, watching, reports, the admin area and the data board. */
@RunWith(RobolectricTestRunner.class)
public class CompaniesTest {
    static final String QIMING = "co0000000000000000000003";

    @Before
    public void freshServer() {
        Server.reset();
    }

    static QueryCompanyListResp list(String search, int page, int size) {
        QueryCompanyListReq req = new QueryCompanyListReq();
        req.SearchLike = search;
        req.PageIndex = page;
        req.PageSize = size;
        return ServerApi.QueryCompanyList_NotAllowedInMainThread(req);
    }

    @Test
    public void directoryWatchSearchAndPages() {
        assertFalse(list("", 1, 20).ErrMsg.isEmpty());
        AccountsLoginTest.login("anxin", "Anxin@2024");
        QueryCompanyListResp others = list("", 1, 20);
        assertEquals(2, others.PageInfo.Total);
        assertFalse(others.CompanyList[0].IsWatch);

        assertEquals("", ServerApi.ChangeWatchCompany_NotAllowedInMainThread(QIMING, true));
        QueryCompanyListResp watched = list("", 1, 20);
        assertEquals(QIMING, watched.CompanyList[0].User.Id);
        assertTrue(watched.CompanyList[0].IsWatch);
        assertTrue(ServerApi.QueryCompanyInfo_NotAllowedInMainThread(QIMING).CompanyDetail.IsWatch);
        assertEquals("", ServerApi.ChangeWatchCompany_NotAllowedInMainThread(QIMING, false));
        assertFalse(ServerApi.QueryCompanyInfo_NotAllowedInMainThread(QIMING).CompanyDetail.IsWatch);
        assertFalse(ServerApi.ChangeWatchCompany_NotAllowedInMainThread("co0000000000000000000001", true).isEmpty());
        assertFalse(ServerApi.QueryCompanyInfo_NotAllowedInMainThread("none").ErrMsg.isEmpty());

        // by name or by keyword
        assertEquals("恒通数据有限公司", list("数据", 1, 20).CompanyList[0].User.EnterpriseName);
        assertEquals(QIMING, list("内容安全", 1, 20).CompanyList[0].User.Id);

        AccountsLoginTest.login("admin", "Admin@2024");
        QueryCompanyListResp page1 = list("", 1, 2);
        assertEquals(3, page1.PageInfo.Total);
        assertEquals(2, page1.PageInfo.PageTotal);
        assertEquals(2, page1.CompanyList.length);
        assertEquals(1, list("", 2, 2).CompanyList.length);
    }

    static List<String> cells(CompanyDetailAdminUIInfo[][] rows) {
        List<String> out = new ArrayList<>();
        for (CompanyDetailAdminUIInfo[] row : rows) {
            for (CompanyDetailAdminUIInfo c : row) {
                out.add(c.FieldName + "=" + c.FieldContent);
            }
        }
        return out;
    }

    @Test
    public void reportsAdminAreaAndDataBoard() {
        AddReportReq report = new AddReportReq();
        report.ObjType = "私信消息";
        report.ObjId = "m1";
        report.ReasonType = "垃圾广告";
        assertFalse(ServerApi.AddReport_NotAllowedInMainThread(report).isEmpty());
        AccountsLoginTest.login("anxin", "Anxin@2024");
        assertEquals("", ServerApi.AddReport_NotAllowedInMainThread(report));
        assertEquals("m1", Companies.reports.get(0).req.ObjId);

        ServerApi.CompanyUserDetail qiming = ServerApi.QueryCompanyInfo_NotAllowedInMainThread(QIMING).CompanyDetail;
        assertEquals(0, ServerApi.GetCompanyDetailAdminUIData(qiming).length);
        assertFalse(ServerApi.GetSuperDataBoardUrl_NotAllowedInMainThread().ErrMsg.isEmpty());

        AccountsLoginTest.login("admin", "Admin@2024");
        List<String> withProducts = cells(ServerApi.GetCompanyDetailAdminUIData(qiming));
        assertTrue(withProducts.contains("产品名称=启明社区"));
        assertTrue(withProducts.contains("产品名称=启明快讯"));
        assertTrue(withProducts.contains("网安评分=72（有风险）"));
        List<String> without = cells(ServerApi.GetCompanyDetailAdminUIData(
                ServerApi.QueryCompanyInfo_NotAllowedInMainThread("co0000000000000000000002").CompanyDetail));
        assertTrue(without.contains("产品=暂无产品"));
        assertTrue(without.contains("安全负责人电话=13800000002"));
        assertEquals("http://localhost:8086/databoard.html", ServerApi.GetSuperDataBoardUrl_NotAllowedInMainThread().Url);
    }
}
