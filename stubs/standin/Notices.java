// Part of the native-core stand-in (see README, "stubs/"): notices, their signing and the red dots (37-40), and the
// new-notice push (gjFn 69) from the poll loop.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import api.ServerApi.CompanyUser;
import api.ServerApi.CompanyUserNoticeListResp;
import api.ServerApi.CompanyUserRedPointResp;
import api.ServerApi.NoticeContent;
import api.ServerApi.NoticeUser;
import gaoc.PacketBuffer;

final class Notices {
    static final int PAGE_SIZE = 10;

    /** One company's state of one notice. */
    static final class Receipt {
        boolean received;
        String signTime;
    }

    /** The seeded notices, newest first. */
    static final List<NoticeContent> notices = new ArrayList<>();
    /** Receipts by company id, then notice id. */
    static final Map<String, Map<String, Receipt>> receipts = new HashMap<>();
    /** Notices already pushed (gjFn 69) to a session, by session id. */
    static final Map<String, Set<String>> pushed = new HashMap<>();

    static void register() {
        Server.register(37, buf -> {
            String cursor = buf.readString();
            buf.ResetToWrite();
            Wire.put(buf, list(cursor));
        });
        Server.register(38, buf -> {
            String noticeId = buf.readString();
            Client.answer(buf, sign(noticeId));
        });
        Server.register(39, buf -> {
            CompanyUser c = Server.currentCompany();
            String err = "";
            if (c == null) {
                err = "用户未登录";
            } else {
                for (NoticeContent n : notices) {
                    receipt(c.Id, n.Id).received = true;
                }
            }
            Client.answer(buf, err);
        });
        Server.register(40, buf -> {
            CompanyUserRedPointResp r = new CompanyUserRedPointResp();
            Server.Account a = Server.currentAccount();
            if (a == null) {
                r.ErrMsg = "用户未登录";
            } else if (a.company != null) {
                String id = a.company.Id;
                for (NoticeContent n : notices) {
                    r.HasNoticeSign |= receipt(id, n.Id).signTime == null;
                }
                r.SecurityCheckId = SafetyChecks.openCheckId(id);
                r.HasSecurityCheck = r.SecurityCheckId != null && !r.SecurityCheckId.isEmpty();
                r.HasClueCheck = Clues.hasUnreadFeedback(id);
            }
            buf.ResetToWrite();
            Wire.put(buf, r);
        });
        Client.addPoller(Notices::poll);
    }

    /** Drops this area's state and loads its part of the seed again. */
    static void reset() throws org.json.JSONException {
        notices.clear();
        receipts.clear();
        pushed.clear();
        JSONArray arr = Server.seed.optJSONArray("notices");
        String superUserId = "";
        JSONArray supers = Server.seed.optJSONArray("superUsers");
        if (supers != null && supers.length() > 0) {
            superUserId = supers.getJSONObject(0).getString("id");
        }
        for (int i = 0; arr != null && i < arr.length(); i++) {
            JSONObject o = arr.getJSONObject(i);
            NoticeContent n = new NoticeContent();
            n.Id = o.getString("id");
            n.Title = o.getString("title");
            n.Content = o.getString("content");
            n.SendTimeStr = o.getString("sendTime");
            n.SuperUserId = superUserId;
            notices.add(n);
        }
        notices.sort((x, y) -> y.SendTimeStr.compareTo(x.SendTimeStr));
    }

    private static Receipt receipt(String companyId, String noticeId) {
        return receipts.computeIfAbsent(companyId, k -> new HashMap<>()).computeIfAbsent(noticeId, k -> new Receipt());
    }

    /** One turn of the poll loop: one push while the signed-in company has an unsigned notice it has not received. */
    private static void poll(List<Runnable> pushes) {
        CompanyUser c = Server.currentCompany();
        if (c == null) {
            return;
        }
        Set<String> done = pushed.computeIfAbsent(Client.sessionId(), k -> new HashSet<>());
        boolean push = false;
        for (NoticeContent n : notices) {
            Receipt r = receipt(c.Id, n.Id);
            if (r.signTime == null && !r.received && done.add(n.Id)) {
                push = true;
            }
        }
        if (push) {
            pushes.add(() -> Server.callApp(69, new PacketBuffer()).free());
        }
    }

    /** A page of the signed-in company's notices sent before the cursor (the last item's send time). */
    private static CompanyUserNoticeListResp list(String cursor) {
        CompanyUserNoticeListResp r = new CompanyUserNoticeListResp();
        Server.Account a = Server.currentAccount();
        if (a == null) {
            r.ErrMsg = "用户未登录";
            return r;
        }
        List<NoticeUser> page = new ArrayList<>();
        int i = 0;
        if (a.company != null) {
            while (i < notices.size() && !cursor.isEmpty() && notices.get(i).SendTimeStr.compareTo(cursor) >= 0) {
                i++;
            }
            for (; i < notices.size() && page.size() < PAGE_SIZE; i++) {
                page.add(noticeUser(a.company, notices.get(i)));
            }
        }
        r.Data = page.toArray(new NoticeUser[0]);
        r.HasNext = i < notices.size();
        return r;
    }

    private static NoticeUser noticeUser(CompanyUser c, NoticeContent n) {
        int companies = 0;
        int signs = 0;
        for (Server.Account a : Server.accounts.values()) {
            if (a.company != null) {
                companies++;
                if (receipt(a.company.Id, n.Id).signTime != null) {
                    signs++;
                }
            }
        }
        n.AllUserNum = companies;
        n.SignNum = signs;
        Receipt r = receipt(c.Id, n.Id);
        NoticeUser u = new NoticeUser();
        u.Id = n.Id + "-" + c.Id;
        u.NoticeId = n.Id;
        u.Notice = n;
        u.CompanyUserId = c.Id;
        u.IsSign = r.signTime != null;
        u.SendTimeStr = n.SendTimeStr;
        u.SignTimeStr = r.signTime;
        return u;
    }

    private static String sign(String noticeId) {
        Server.Account a = Server.currentAccount();
        if (a == null || a.company == null) {
            return a == null ? "用户未登录" : "超级用户无需签收通知";
        }
        CompanyUser c = a.company;
        for (NoticeContent n : notices) {
            if (n.Id.equals(noticeId)) {
                Receipt r = receipt(c.Id, n.Id);
                if (r.signTime != null) {
                    return "该通知已签收";
                }
                r.signTime = Accounts.timeStr(Accounts.now());
                r.received = true;
                return "";
            }
        }
        return "通知不存在";
    }
}
