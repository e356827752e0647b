// Part of the native-core stand-in (see README, "stubs/"): the business directory, watch lists, reports, the admin area and the data board (16-20, 60).
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import api.ServerApi.AddReportReq;
import api.ServerApi.CompanyDetailAdminUIInfo;
import api.ServerApi.CompanyUser;
import api.ServerApi.CompanyUserDetail;
import api.ServerApi.CompanyUserDetailResp;
import api.ServerApi.PageInfo;
import api.ServerApi.Product;
import api.ServerApi.QueryCompanyListReq;
import api.ServerApi.QueryCompanyListResp;
import api.ServerApi.SuperUserDataBoardResp;

/**
 * Serves the business directory handlers registered under numbers 16 to 20 and 60, keeping watch
 * lists and filed reports in static in-memory state that reset() clears. Handlers 16, 18, 20 and
 * 60 read their whole request first, then call ResetToWrite and write the answer into the same
 * buffer. list() and detail() consult the watch map to sort and flag companies for the signed-in
 * viewer. adminRows() builds label and value rows only for a super user; when the company is not
 * in the accounts map, it uses the record sent in the request instead.
 */
final class Companies {
    static final double FONT = 14;

    /** A report a user filed. */
    static final class Report {
        String reporterId;
        AddReportReq req;
        String time;
    }

    /** Watched company ids by the watching account's id. */
    static final Map<String, Set<String>> watches = new HashMap<>();
    static final List<Report> reports = new ArrayList<>();

    static void register() {
        Server.register(16, buf -> {
            QueryCompanyListReq req = Wire.take(buf, new QueryCompanyListReq());
            buf.ResetToWrite();
            Wire.put(buf, list(req));
        });
        Server.register(17, buf -> {
            String companyId = buf.readString();
            boolean watch = buf.readBool();
            Client.answer(buf, changeWatch(companyId, watch));
        });
        Server.register(18, buf -> {
            Server.Account a = Server.accounts.get(buf.readString());
            CompanyUserDetailResp r = new CompanyUserDetailResp();
            if (a == null || a.company == null) {
                r.ErrMsg = "企业不存在";
            } else {
                r.CompanyDetail = detail(a, Server.currentAccount());
            }
            buf.ResetToWrite();
            Wire.put(buf, r);
        });
        Server.register(19, buf -> {
            AddReportReq req = Wire.take(buf, new AddReportReq());
            Server.Account a = Server.currentAccount();
            String err = "";
            if (a == null) {
                err = "用户未登录";
            } else if (Accounts.empty(req.ObjId)) {
                err = "举报对象不存在";
            } else if (Accounts.empty(req.ReasonType)) {
                err = "请选择举报原因";
            } else {
                Report r = new Report();
                r.reporterId = a.id();
                r.req = req;
                r.time = Accounts.timeStr(Accounts.now());
                reports.add(r);
            }
            Client.answer(buf, err);
        });
        Server.register(20, buf -> {
            CompanyUserDetail v = Wire.take(buf, new CompanyUserDetail());
            List<List<CompanyDetailAdminUIInfo>> rows = adminRows(v);
            buf.ResetToWrite();
            buf.writeInt(rows.size());
            for (List<CompanyDetailAdminUIInfo> row : rows) {
                buf.writeInt(row.size());
                for (CompanyDetailAdminUIInfo cell : row) {
                    Wire.put(buf, cell);
                }
            }
        });
        Server.register(60, buf -> {
            Server.Account a = Server.currentAccount();
            SuperUserDataBoardResp r = new SuperUserDataBoardResp();
            if (a == null || a.superUser == null) {
                r.ErrMsg = "仅超级用户可查看数据看板";
            } else {
                r.Url = Server.seed.getString("dataBoardUrl");
            }
            buf.ResetToWrite();
            Wire.put(buf, r);
        });
    }

    /** Drops this area's state and loads its part of the seed again. */
    static void reset() throws org.json.JSONException {
        watches.clear();
        reports.clear();
    }

    /** Whether the account watches the company (the chat contacts show it too). */
    static boolean isWatching(String accountId, String companyId) {
        Set<String> set = watches.get(accountId);
        return set != null && set.contains(companyId);
    }

    /** A deleted account leaves every watch list. */
    static void forget(String accountId) {
        watches.remove(accountId);
        for (Set<String> set : watches.values()) {
            set.remove(accountId);
        }
    }

    static CompanyUserDetail detail(Server.Account a, Server.Account viewer) {
        CompanyUserDetail d = new CompanyUserDetail();
        d.User = a.company;
        d.KeywordList = a.keywords;
        d.IndustryTypeList = a.industries;
        d.IsWatch = viewer != null && isWatching(viewer.id(), a.id());
        return d;
    }

    private static boolean matches(Server.Account a, String search) {
        if (Accounts.empty(search)) {
            return true;
        }
        String s = search.trim();
        if (a.company.EnterpriseName.contains(s)) {
            return true;
        }
        for (String k : a.keywords) {
            if (k.contains(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A page of the directory, searched by name or keyword. A super user sees every company; a
     * company sees the others, the ones it watches first.
     */
    private static QueryCompanyListResp list(QueryCompanyListReq req) {
        QueryCompanyListResp r = new QueryCompanyListResp();
        Server.Account viewer = Server.currentAccount();
        if (viewer == null) {
            r.ErrMsg = "用户未登录";
            return r;
        }
        boolean all = viewer.superUser != null;
        List<Server.Account> found = new ArrayList<>();
        for (Server.Account a : Server.accounts.values()) {
            if (a.company != null && (all || a != viewer) && matches(a, req.SearchLike)) {
                found.add(a);
            }
        }
        if (!all) {
            found.sort((x, y) -> Boolean.compare(isWatching(viewer.id(), y.id()), isWatching(viewer.id(), x.id())));
        }
        long size = req.PageSize > 0 ? req.PageSize : 20;
        long index = Math.max(req.PageIndex, 1);
        List<CompanyUserDetail> page = new ArrayList<>();
        for (long i = (index - 1) * size; i < found.size() && i < index * size; i++) {
            page.add(detail(found.get((int) i), viewer));
        }
        r.CompanyList = page.toArray(new CompanyUserDetail[0]);
        r.PageInfo = new PageInfo();
        r.PageInfo.Total = found.size();
        r.PageInfo.PageCurrentNum = index;
        r.PageInfo.PageSize = size;
        r.PageInfo.PageTotal = (found.size() + size - 1) / size;
        return r;
    }

    private static String changeWatch(String companyId, boolean watch) {
        Server.Account viewer = Server.currentAccount();
        Server.Account a = Server.accounts.get(companyId);
        if (viewer == null) {
            return "用户未登录";
        }
        if (a == null || a.company == null) {
            return "企业不存在";
        }
        if (a == viewer) {
            return "不能关注自己的企业";
        }
        Set<String> set = watches.computeIfAbsent(viewer.id(), k -> new LinkedHashSet<>());
        if (watch) {
            set.add(companyId);
        } else {
            set.remove(companyId);
        }
        return "";
    }

    // ---- the admin area ----

    private static CompanyDetailAdminUIInfo cell(String name, String content) {
        CompanyDetailAdminUIInfo c = new CompanyDetailAdminUIInfo();
        c.FieldName = name;
        c.FieldContent = Accounts.empty(content) ? "无" : content;
        c.Font = FONT;
        return c;
    }

    private static List<CompanyDetailAdminUIInfo> row(CompanyDetailAdminUIInfo... cells) {
        return new ArrayList<>(java.util.Arrays.asList(cells));
    }

    static String level(long score) {
        if (score < 0) {
            return "";
        }
        return score <= 59 ? "有违法犯罪" : score <= 69 ? "有重大风险" : score <= 79 ? "有风险" : score <= 94 ? "良好" : "优秀";
    }

    /** The admin-only rows of label and value cells, from the company's record; none for other users. */
    private static List<List<CompanyDetailAdminUIInfo>> adminRows(CompanyUserDetail v) {
        List<List<CompanyDetailAdminUIInfo>> rows = new ArrayList<>();
        Server.Account viewer = Server.currentAccount();
        if (viewer == null || viewer.superUser == null) {
            return rows;
        }
        Server.Account a = Server.accounts.get(v.User.Id);
        CompanyUser c = a != null && a.company != null ? a.company : v.User;
        String[] industries = a != null ? a.industries : v.IndustryTypeList;
        String[] keywords = a != null ? a.keywords : v.KeywordList;
        rows.add(row(cell("企业名称", c.EnterpriseName)));
        rows.add(row(cell("统一社会信用代码", c.UniformCreditCode)));
        rows.add(row(cell("企业负责人", c.EnterpriseLegalPerson), cell("安全负责人", c.ConnectorName)));
        rows.add(row(cell("安全负责人电话", c.ConnectorPhone), cell("登录账号", c.Account)));
        rows.add(row(cell("注册地址", c.RegisterAddr)));
        rows.add(row(cell("实际办公地址", c.EnterpriseAddr)));
        rows.add(row(cell("所属行业", String.join("、", industries))));
        rows.add(row(cell("关注词", String.join("、", keywords))));
        if (c.ProductList == null || c.ProductList.length == 0) {
            rows.add(row(cell("产品", "暂无产品")));
        } else {
            for (Product p : c.ProductList) {
                rows.add(row(cell("产品名称", p.Name), cell("产品链接", p.LinkUrl)));
                rows.add(row(cell("产品规模", p.ProductScale), cell("数据规模", p.DataScale)));
            }
        }
        rows.add(row(cell("网安评分", c.SecurityScore + "（" + level(c.SecurityScore) + "）"),
                cell("账号状态", "normal".equals(c.Status) ? "正常" : c.Status)));
        rows.add(row(cell("注册时间", c.CreateTimestamp > 0 ? Accounts.timeStr(c.CreateTimestamp * 1000) : ""),
                cell("最近登录", c.LastLoginTimestamp > 0 ? Accounts.timeStr(c.LastLoginTimestamp * 1000) : "从未登录")));
        return rows;
    }
}
