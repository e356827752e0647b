// Part of the native-core stand-in (see README, "stubs/"): article types, articles, comments and likes (1-6).
// Types, articles (bodies are Quill delta JSON) and the comment options are administrator content
// from seed.json; comments and likes are what users do.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import api.ServerApi.ArticleComment;
import api.ServerApi.ArticleCommentListResp;
import api.ServerApi.ArticleCommentRecord;
import api.ServerApi.ArticleDetail;
import api.ServerApi.ArticleLikeResp;
import api.ServerApi.ArticleType;
import api.ServerApi.ArticleTypeListResp;
import api.ServerApi.CompanyQueryArticleListResp;
import api.ServerApi.CompanyQueryArticleReq;
import api.ServerApi.CompanyQueryArticleResp;
import gaoc.PacketBuffer;

final class Articles {
    /** The detail page shows the newest comments only ("仅显示最新三条"). */
    static final int DETAIL_COMMENTS = 3;

    static final class Article {
        ArticleDetail d;
        final Set<String> likes = new HashSet<>();
        final List<ArticleCommentRecord> comments = new ArrayList<>();
    }

    private static final List<ArticleType> types = new ArrayList<>();
    /** Newest first. */
    private static final List<Article> articles = new ArrayList<>();
    private static final Map<String, ArticleComment> options = new LinkedHashMap<>();

    static void register() {
        Server.register(1, buf -> {
            buf.ResetToWrite();
            ArticleTypeListResp r = new ArticleTypeListResp();
            List<ArticleType> list = new ArrayList<>();
            // the first label, selected when the list opens, is every type (an empty type id)
            ArticleType all = new ArticleType();
            all.Id = "";
            all.Name = "全部";
            all.Count = articles.size();
            list.add(all);
            for (ArticleType t : types) {
                t.Count = articles.stream().filter(a -> a.d.TypeId.equals(t.Id)).count();
                list.add(t);
            }
            r.Data = list.toArray(new ArticleType[0]);
            Wire.put(buf, r);
        });
        Server.register(2, buf -> {
            CompanyQueryArticleReq q = Wire.take(buf, new CompanyQueryArticleReq());
            buf.ResetToWrite();
            Wire.put(buf, query(q));
        });
        Server.register(3, buf -> {
            Article a = find(buf.readString());
            buf.ResetToWrite();
            CompanyQueryArticleResp r = new CompanyQueryArticleResp();
            if (a == null) {
                r.ErrMsg = "文章不存在";
            } else {
                r.ArticleDetail = detail(a, true);
            }
            Wire.put(buf, r);
        });
        Server.register(4, buf -> {
            buf.ResetToWrite();
            ArticleCommentListResp r = new ArticleCommentListResp();
            r.Data = options.values().toArray(new ArticleComment[0]);
            Wire.put(buf, r);
        });
        Server.register(5, buf -> {
            Article a = find(buf.readString());
            boolean change = buf.readBool();
            buf.ResetToWrite();
            Wire.put(buf, like(a, change));
        });
        Server.register(6, buf -> {
            Article a = find(buf.readString());
            ArticleComment option = options.get(buf.readString());
            Client.answer(buf, comment(a, option));
        });
    }

    /** Drops this area's state and loads its part of the seed again. */
    static void reset() throws org.json.JSONException {
        types.clear();
        articles.clear();
        options.clear();
        JSONArray ts = Server.seed.getJSONArray("articleTypes");
        for (int i = 0; i < ts.length(); i++) {
            JSONObject o = ts.getJSONObject(i);
            ArticleType t = new ArticleType();
            t.Id = o.getString("id");
            t.Name = o.getString("name");
            t.SortNumber = o.getLong("sort");
            types.add(t);
        }
        types.sort((a, b) -> Long.compare(a.SortNumber, b.SortNumber));
        Server.Account author = null;
        for (Server.Account acc : Server.accounts.values()) {
            if (acc.superUser != null) {
                author = acc;
                break;
            }
        }
        JSONArray as = Server.seed.getJSONArray("articles");
        for (int i = 0; i < as.length(); i++) {
            JSONObject o = as.getJSONObject(i);
            Article a = new Article();
            ArticleDetail d = a.d = new ArticleDetail();
            d.Id = o.getString("id");
            d.TypeId = o.getString("type");
            for (ArticleType t : types) {
                if (t.Id.equals(d.TypeId)) {
                    d.TypeName = t.Name;
                }
            }
            d.PublishUserId = author != null ? author.id() : "";
            d.PublishUserName = author != null ? author.superUser.Name : "";
            d.Title = o.getString("title");
            JSONArray ops = o.getJSONArray("body");
            d.BodyContent = new JSONObject().put("ops", ops).toString();
            StringBuilder text = new StringBuilder();
            for (int j = 0; j < ops.length(); j++) {
                Object ins = ops.getJSONObject(j).opt("insert");
                if (ins instanceof String) {
                    text.append(ins);
                }
            }
            d.BodyContentText = text.toString().trim();
            d.CreateTimeStr = o.getString("time");
            try {
                d.CreateTimeStamp = format().parse(d.CreateTimeStr).getTime();
            } catch (ParseException e) {
                throw new org.json.JSONException("article " + d.Id + ": bad time " + d.CreateTimeStr);
            }
            d.CreateTimeStampStr = String.valueOf(d.CreateTimeStamp);
            articles.add(a);
        }
        articles.sort((a, b) -> Long.compare(b.d.CreateTimeStamp, a.d.CreateTimeStamp));
        JSONArray cs = Server.seed.getJSONArray("commentOptions");
        for (int i = 0; i < cs.length(); i++) {
            JSONObject o = cs.getJSONObject(i);
            ArticleComment c = new ArticleComment();
            c.Id = o.getString("id");
            c.Comment = o.getString("comment");
            c.SortNumber = i + 1;
            options.put(c.Id, c);
        }
    }

    static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    }

    private static Article find(String id) {
        for (Article a : articles) {
            if (a.d.Id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    /**
     * One page, newest first: of the type asked for (all when empty), whose title or text holds the
     * search text, created before the cursor (the last shown article's timestamp) when one is given.
     */
    private static CompanyQueryArticleListResp query(CompanyQueryArticleReq q) {
        CompanyQueryArticleListResp r = new CompanyQueryArticleListResp();
        long cursor = q.LastArticleCreateTimeStamp;
        if (q.LastArticleCreateTimeStampStr != null && !q.LastArticleCreateTimeStampStr.isEmpty()) {
            try {
                cursor = Long.parseLong(q.LastArticleCreateTimeStampStr);
            } catch (NumberFormatException e) {
                r.ErrMsg = "参数错误";
                return r;
            }
        }
        long size = q.Size > 0 ? q.Size : 20;
        String search = q.SearchLike == null ? "" : q.SearchLike.trim();
        List<ArticleDetail> page = new ArrayList<>();
        for (Article a : articles) {
            if (page.size() >= size) {
                break;
            }
            boolean typeOk = q.ArticleTypeId == null || q.ArticleTypeId.isEmpty() || q.ArticleTypeId.equals(a.d.TypeId);
            boolean textOk = search.isEmpty() || a.d.Title.contains(search) || a.d.BodyContentText.contains(search);
            if (typeOk && textOk && (cursor <= 0 || a.d.CreateTimeStamp < cursor)) {
                page.add(detail(a, false));
            }
        }
        r.ArticleList = page.toArray(new ArticleDetail[0]);
        return r;
    }

    private static ArticleDetail detail(Article a, boolean withComments) {
        ArticleDetail d = new ArticleDetail();
        d.Id = a.d.Id;
        d.TypeId = a.d.TypeId;
        d.TypeName = a.d.TypeName;
        d.PublishUserId = a.d.PublishUserId;
        d.PublishUserName = a.d.PublishUserName;
        d.Title = a.d.Title;
        d.BodyContent = a.d.BodyContent;
        d.CreateTimeStr = a.d.CreateTimeStr;
        d.CreateTimeStamp = a.d.CreateTimeStamp;
        d.CreateTimeStampStr = a.d.CreateTimeStampStr;
        d.BodyContentText = a.d.BodyContentText;
        d.LikeNumber = a.likes.size();
        List<ArticleCommentRecord> list = new ArrayList<>();
        for (int i = a.comments.size() - 1; withComments && i >= 0 && list.size() < DETAIL_COMMENTS; i--) {
            list.add(a.comments.get(i));
        }
        d.CommentRecordList = list.toArray(new ArticleCommentRecord[0]);
        return d;
    }

    /** Reports the signed-in user's like and the count; with change set, likes or takes the like back. */
    private static ArticleLikeResp like(Article a, boolean change) {
        ArticleLikeResp r = new ArticleLikeResp();
        Server.Account me = Server.currentAccount();
        if (a == null) {
            r.ErrMsg = "文章不存在";
            return r;
        }
        if (change && me == null) {
            r.ErrMsg = "请先登录";
            return r;
        }
        if (change && !a.likes.remove(me.id())) {
            a.likes.add(me.id());
        }
        r.Status = me != null && a.likes.contains(me.id());
        r.LikeNumber = a.likes.size();
        return r;
    }

    private static String comment(Article a, ArticleComment option) {
        Server.Account me = Server.currentAccount();
        if (me == null) {
            return "请先登录";
        }
        if (a == null) {
            return "文章不存在";
        }
        if (option == null) {
            return "请选择留言";
        }
        ArticleCommentRecord c = new ArticleCommentRecord();
        c.Id = Server.newId();
        c.CompanyUserId = me.id();
        c.CompanyUserName = me.company != null ? me.company.EnterpriseName : me.superUser.Name;
        c.LogoId = me.company != null ? me.company.LogoId : "";
        c.Comment = option.Comment;
        c.CreateTimeStr = format().format(new Date());
        a.comments.add(c);
        return "";
    }
}
