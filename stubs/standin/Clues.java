// Part of the native-core stand-in (see README, "stubs/"): the intelligence box: clues, replies, uploaded files and file icons (7-15).
// Clues, replies and uploads are server state; the uploaded bytes are kept under the app's files dir
// (gjFn 74) and served back by id over HTTP on this machine (the attachments' DownloadUrl). The
// platform's administrators read clues, give feedback and close them on the web console, which the
// app has no screens for: readOnly(), feedback() and finish() stand for those steps. The file-type
// icons are seeded.
package standin;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import api.ServerApi.AttachmentInfo;
import api.ServerApi.ClueCompanyReply;
import api.ServerApi.ClueDetail;
import api.ServerApi.ClueFeedback;
import api.ServerApi.ClueListByStatusResp;
import api.ServerApi.ClueListResp;
import api.ServerApi.CluePublishReq;
import api.ServerApi.ClueRecord;
import api.ServerApi.ClueReplyReq;
import api.ServerApi.CompanyClueItem;
import api.ServerApi.CompanyUser;
import api.ServerApi.CompanyUserCurrentStatusResp;
import api.ServerApi.CompanyUserView;
import api.ServerApi.CountAndNotice;
import api.ServerApi.MbClueDetailResp;
import api.ServerApi.MbClueListResp;
import api.ServerApi.PageInfo;
import api.ServerApi.Product;
import gaoc.PacketBuffer;

final class Clues {
    static final int PAGE = 20;
    static final long MAX_FILE = 20000000;
    static final List<String> ALLOWED = Arrays.asList(
            "jpg", "png", "jpeg", "bmp", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "7z", "zip", "rar", "txt");
    // statuses, and the names the lists and tabs show: 已送达, 仅阅读, 已反馈, 已完成
    static final String SEND = "send", ONLY_READ = "onlyRead", FEEDBACK = "feedback", FINISHED = "finished";
    private static final Map<String, String> SHOWN = new HashMap<>();

    static {
        SHOWN.put(SEND, "已送达");
        SHOWN.put(ONLY_READ, "仅阅读");
        SHOWN.put(FEEDBACK, "已反馈");
        SHOWN.put(FINISHED, "已完成");
    }

    static final class Upload {
        String id;
        String ownerId;
        String name;
        File file;
        /** Attached to a clue or reply: it then stays. */
        boolean used;
    }

    static final class Clue {
        String id;
        String companyId;
        String title;
        String body;
        List<String> attachments;
        long publishTime;
        String status = SEND;
        long statusTime;
        /** The company has seen the clue since its status last changed. */
        boolean read = true;
        final List<ClueCompanyReply> replies = new ArrayList<>();
        final List<ClueFeedback> feedback = new ArrayList<>();
        final List<ClueRecord> records = new ArrayList<>();
    }

    /** Newest first. */
    private static final List<Clue> clues = new ArrayList<>();
    private static final Map<String, Upload> uploads = new LinkedHashMap<>();
    private static JSONObject icons;
    private static HttpServer http;

    static void register() {
        Server.register(7, buf -> {
            buf.ResetToWrite();
            ClueListByStatusResp r = new ClueListByStatusResp();
            CompanyUser me = Server.currentCompany();
            if (me == null) {
                r.ErrMsg = "请先登录";
            } else {
                r.SendClueList = items(me.Id, SEND);
                r.OnlyReadClueList = items(me.Id, ONLY_READ);
                r.FeedbackClueList = items(me.Id, FEEDBACK);
                r.FinishedClueList = items(me.Id, FINISHED);
            }
            Wire.put(buf, r);
        });
        Server.register(8, buf -> {
            long page = buf.readInt();
            buf.ResetToWrite();
            Wire.put(buf, list(page));
        });
        Server.register(9, buf -> {
            String id = buf.readString();
            buf.ResetToWrite();
            Wire.put(buf, detail(id));
        });
        Server.register(10, buf -> {
            CluePublishReq q = Wire.take(buf, new CluePublishReq());
            buf.ResetToWrite();
            Wire.put(buf, publish(q));
        });
        Server.register(11, buf -> {
            byte[] data = buf.readByteSlice();
            String name = buf.readString();
            buf.ResetToWrite();
            Wire.put(buf, upload(name, data, null));
        });
        Server.register(12, buf -> {
            File f = new File(buf.readString());
            buf.ResetToWrite();
            Wire.put(buf, upload(f.getName(), null, f));
        });
        Server.register(13, buf -> Client.answer(buf, delete(buf.readString())));
        Server.register(14, buf -> Client.answer(buf, reply(Wire.take(buf, new ClueReplyReq()))));
        Server.register(15, buf -> {
            String name = buf.readString();
            buf.ResetToWrite();
            buf.writeByteSlice(icon(name));
        });
    }

    /** Drops this area's state and loads its part of the seed again. */
    static void reset() throws org.json.JSONException {
        clues.clear();
        uploads.clear();
        icons = Server.seed.getJSONObject("fileIcons");
    }

    /** Whether the company has a clue with feedback it has not read yet (the My tab's red dot). */
    static boolean hasUnreadFeedback(String companyId) {
        for (Clue c : clues) {
            if (c.companyId.equals(companyId) && c.status.equals(FEEDBACK) && !c.read) {
                return true;
            }
        }
        return false;
    }

    // ---- the administrators' steps on the platform's web console ----

    static void readOnly(String clueId) {
        setStatus(find(clueId), ONLY_READ);
    }

    static void feedback(String clueId, String superUserId, String content) {
        Clue c = find(clueId);
        Server.Account su = Server.accounts.get(superUserId);
        ClueFeedback f = new ClueFeedback();
        f.SuperUserName = su.superUser.Name;
        f.SuperUserAccount = su.superUser.Account;
        f.FeedbackContent = content;
        f.AttachmentList = new AttachmentInfo[0];
        f.FeedbackTime = System.currentTimeMillis() / 1000;
        f.FeedbackTimeStr = time(f.FeedbackTime * 1000);
        c.feedback.add(f);
        ClueRecord rec = new ClueRecord();
        rec.Type = "feedback";
        rec.SuperUserName = f.SuperUserName;
        rec.SuperUserAccount = f.SuperUserAccount;
        rec.FeedbackContent = content;
        rec.AttachmentList = f.AttachmentList;
        rec.Time = f.FeedbackTime;
        rec.TimeStr = f.FeedbackTimeStr;
        c.records.add(rec);
        setStatus(c, FEEDBACK);
    }

    static void finish(String clueId) {
        setStatus(find(clueId), FINISHED);
    }

    private static void setStatus(Clue c, String status) {
        c.status = status;
        c.statusTime = System.currentTimeMillis();
        c.read = false;
    }

    // ---- calls ----

    private static Clue find(String id) {
        for (Clue c : clues) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(ms));
    }

    private static CompanyClueItem item(Clue c) {
        CompanyClueItem v = new CompanyClueItem();
        v.ClueId = c.id;
        v.Title = c.title;
        v.Status = SHOWN.get(c.status);
        v.IsRead = c.read;
        v.PublishTime = c.publishTime / 1000;
        v.PublishTimeStr = time(c.publishTime);
        v.StatusChangeTime = c.statusTime / 1000;
        v.StatusChangeTimeStr = time(c.statusTime);
        return v;
    }

    private static CompanyClueItem[] items(String companyId, String status) {
        List<CompanyClueItem> list = new ArrayList<>();
        for (Clue c : clues) {
            if (c.companyId.equals(companyId) && (status == null || c.status.equals(status))) {
                list.add(item(c));
            }
        }
        return list.toArray(new CompanyClueItem[0]);
    }

    private static CountAndNotice count(CompanyClueItem[] all, String status) {
        CountAndNotice n = new CountAndNotice();
        for (CompanyClueItem v : all) {
            if (v.Status.equals(SHOWN.get(status))) {
                n.Count++;
                n.NeedNotice |= !v.IsRead;
            }
        }
        return n;
    }

    /** The company's clues, newest first, a page (from 1) at a time, with the count of each status. */
    private static MbClueListResp list(long page) {
        MbClueListResp r = new MbClueListResp();
        CompanyUser me = Server.currentCompany();
        if (me == null) {
            r.ErrMsg = "请先登录";
            return r;
        }
        CompanyClueItem[] all = items(me.Id, null);
        ClueListResp d = r.Data = new ClueListResp();
        long from = (Math.max(page, 1) - 1) * PAGE;
        d.ClueList = Arrays.copyOfRange(all, (int) Math.min(from, all.length), (int) Math.min(from + PAGE, all.length));
        d.TotalNum = all.length;
        d.SendNum = count(all, SEND).Count;
        d.OnlyReadNum = count(all, ONLY_READ);
        d.FeedbackNum = count(all, FEEDBACK);
        d.FinishedNum = count(all, FINISHED);
        d.PageInfo = new PageInfo();
        d.PageInfo.Total = all.length;
        d.PageInfo.PageCurrentNum = Math.max(page, 1);
        d.PageInfo.PageSize = PAGE;
        d.PageInfo.PageTotal = (all.length + PAGE - 1) / PAGE;
        return r;
    }

    private static MbClueDetailResp detail(String id) {
        MbClueDetailResp r = new MbClueDetailResp();
        CompanyUser me = Server.currentCompany();
        Clue c = find(id);
        if (me == null) {
            r.ErrMsg = "请先登录";
            return r;
        }
        if (c == null || !c.companyId.equals(me.Id)) {
            r.ErrMsg = "线索不存在";
            return r;
        }
        ClueDetail d = r.Data = new ClueDetail();
        d.Id = c.id;
        d.Title = c.title;
        d.MainBody = c.body;
        d.PublishTime = c.publishTime / 1000;
        d.PublishTimeStr = time(c.publishTime);
        d.AttachmentList = attachments(c.attachments);
        d.CompanyAccount = me.Account;
        d.CompanyUserId = me.Id;
        d.EnterpriseName = me.EnterpriseName;
        d.ConnectorName = me.ConnectorName;
        d.ConnectorPhone = me.ConnectorPhone;
        d.ProductNameList = productNames(me);
        d.Status = c.status;
        d.ClientStatus = SHOWN.get(c.status);
        d.IsCompanyNeedRead = !c.read;
        d.CompanyReply = c.replies.toArray(new ClueCompanyReply[0]);
        d.SuperUserFeedback = c.feedback.toArray(new ClueFeedback[0]);
        d.RecordList = c.records.toArray(new ClueRecord[0]);
        c.read = true;
        return r;
    }

    private static String[] productNames(CompanyUser u) {
        List<String> names = new ArrayList<>();
        for (Product p : u.ProductList != null ? u.ProductList : new Product[0]) {
            names.add(p.Name);
        }
        return names.toArray(new String[0]);
    }

    /** Checks that every id is the user's own upload and not yet attached; returns the error or "". */
    private static String checkAttachments(String userId, LinkedHashSet<String> ids) {
        for (String id : ids) {
            Upload u = uploads.get(id);
            if (u == null || !u.ownerId.equals(userId)) {
                return "附件不存在";
            }
            if (u.used) {
                return "附件已被使用";
            }
        }
        return "";
    }

    private static LinkedHashSet<String> ids(String[] list) {
        return new LinkedHashSet<>(Arrays.asList(list != null ? list : new String[0]));
    }

    private static CompanyUserCurrentStatusResp publish(CluePublishReq q) {
        CompanyUserCurrentStatusResp r = new CompanyUserCurrentStatusResp();
        CompanyUser me = Server.currentCompany();
        if (me == null) {
            r.ErrMsg = "请先登录";
            return r;
        }
        if (q.Title == null || q.Title.trim().isEmpty()) {
            r.ErrMsg = "请填写标题";
            return r;
        }
        if (q.MainBody == null || q.MainBody.trim().isEmpty()) {
            r.ErrMsg = "请填写内容";
            return r;
        }
        LinkedHashSet<String> ids = ids(q.AttachmentList);
        r.ErrMsg = checkAttachments(me.Id, ids);
        if (!r.ErrMsg.isEmpty()) {
            return r;
        }
        Clue c = new Clue();
        c.id = Server.newId();
        c.companyId = me.Id;
        c.title = q.Title;
        c.body = q.MainBody;
        c.attachments = new ArrayList<>(ids);
        c.publishTime = c.statusTime = System.currentTimeMillis();
        for (String id : ids) {
            uploads.get(id).used = true;
        }
        clues.add(0, c);
        r.UserView = new CompanyUserView();
        r.UserView.User = me;
        return r;
    }

    private static String reply(ClueReplyReq q) {
        CompanyUser me = Server.currentCompany();
        Clue c = find(q.ClueId);
        if (me == null) {
            return "请先登录";
        }
        if (c == null || !c.companyId.equals(me.Id)) {
            return "线索不存在";
        }
        if (c.status.equals(FINISHED)) {
            return "线索已完成，不能回复";
        }
        if (q.ReplyContent == null || q.ReplyContent.trim().isEmpty()) {
            return "请填写内容";
        }
        LinkedHashSet<String> ids = ids(q.AttachmentList);
        String err = checkAttachments(me.Id, ids);
        if (!err.isEmpty()) {
            return err;
        }
        for (String id : ids) {
            uploads.get(id).used = true;
        }
        ClueCompanyReply v = new ClueCompanyReply();
        v.ProductNameList = productNames(me);
        v.EnterpriseName = me.EnterpriseName;
        v.ConnectorName = me.ConnectorName;
        v.ConnectorPhone = me.ConnectorPhone;
        v.ReplyContent = q.ReplyContent;
        v.Account = me.Account;
        v.AttachmentList = attachments(new ArrayList<>(ids));
        v.ReplyTime = System.currentTimeMillis() / 1000;
        v.ReplyTimeStr = time(v.ReplyTime * 1000);
        c.replies.add(v);
        ClueRecord rec = new ClueRecord();
        rec.Type = "reply";
        rec.ProductNameList = v.ProductNameList;
        rec.EnterpriseName = v.EnterpriseName;
        rec.ConnectorName = v.ConnectorName;
        rec.ConnectorPhone = v.ConnectorPhone;
        rec.ReplyContent = v.ReplyContent;
        rec.CompanyReplyAccount = v.Account;
        rec.AttachmentList = v.AttachmentList;
        rec.Time = v.ReplyTime;
        rec.TimeStr = v.ReplyTimeStr;
        c.records.add(rec);
        return "";
    }

    // ---- uploaded files ----

    private static String ext(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** Keeps the bytes (or the device file at path) under the files dir; the type and size are checked. */
    private static AttachmentInfo upload(String name, byte[] data, File path) throws IOException {
        AttachmentInfo r = new AttachmentInfo();
        Server.Account me = Server.currentAccount();
        if (me == null) {
            r.ErrMsg = "请先登录";
            return r;
        }
        if (path != null && !path.isFile()) {
            r.ErrMsg = "文件不存在";
            return r;
        }
        if (name == null || !ALLOWED.contains(ext(name))) {
            r.ErrMsg = "不支持该类型文件";
            return r;
        }
        if ((path != null ? path.length() : data.length) > MAX_FILE) {
            r.ErrMsg = "文件不能超过20M";
            return r;
        }
        Upload u = new Upload();
        u.id = Server.newId();
        u.ownerId = me.id();
        u.name = name;
        u.file = new File(Server.filesDir(), "standin-uploads/" + u.id);
        u.file.getParentFile().mkdirs();
        Files.write(u.file.toPath(), path != null ? Files.readAllBytes(path.toPath()) : data);
        uploads.put(u.id, u);
        return info(u);
    }

    private static String delete(String id) {
        Server.Account me = Server.currentAccount();
        Upload u = uploads.get(id);
        if (me == null) {
            return "请先登录";
        }
        if (u == null || !u.ownerId.equals(me.id())) {
            return "文件不存在";
        }
        if (u.used) {
            return "附件已被使用，不能删除";
        }
        uploads.remove(id);
        u.file.delete();
        return "";
    }

    private static AttachmentInfo info(Upload u) {
        AttachmentInfo v = new AttachmentInfo();
        v.Id = u.id;
        v.ShowName = u.name;
        v.DownloadUrl = "http://127.0.0.1:" + httpPort() + "/files/" + u.id;
        return v;
    }

    private static AttachmentInfo[] attachments(List<String> ids) {
        List<AttachmentInfo> list = new ArrayList<>();
        for (String id : ids) {
            Upload u = uploads.get(id);
            if (u != null) {
                list.add(info(u));
            }
        }
        return list.toArray(new AttachmentInfo[0]);
    }

    /** The file server on this machine: GET /files/{id} with the session cookie the app sends. */
    private static synchronized int httpPort() {
        if (http == null) {
            try {
                http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in: can't start the file server", e);
            }
            http.createContext("/files/", ex -> {
                byte[] body = null;
                String cookie = String.valueOf(ex.getRequestHeaders().getFirst("Cookie"));
                synchronized (Server.lock) {
                    Upload u = uploads.get(ex.getRequestURI().getPath().substring("/files/".length()));
                    String sid = cookie.startsWith("Session=") ? cookie.substring("Session=".length()) : "";
                    if (u != null && Server.sessions.containsKey(sid)) {
                        body = Files.readAllBytes(u.file.toPath());
                    }
                }
                ex.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
                if (body != null) {
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(body);
                    }
                }
                ex.close();
            });
            http.setExecutor(null);
            http.start();
        }
        return http.getAddress().getPort();
    }

    /** The seeded icon for the file name's type, or the default one. */
    private static byte[] icon(String name) throws org.json.JSONException {
        String kind = icons.getJSONObject("types").optString(ext(name == null ? "" : name), "default");
        return Base64.getDecoder().decode(icons.getJSONObject("icons").optString(kind));
    }
}
