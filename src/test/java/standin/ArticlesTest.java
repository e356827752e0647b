package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ServerApi;
import api.ServerApi.ArticleDetail;
import api.ServerApi.ArticleLikeResp;
import api.ServerApi.CompanyQueryArticleReq;

/** Articles through ServerApi: paging, filters, likes and comments. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    static final String A = "co0000000000000000000001", B = "co0000000000000000000002";

    @Before
    public void freshServer() {
        Server.reset();
    }

    private static ArticleDetail[] query(String type, String search, String cursor) {
        CompanyQueryArticleReq req = new CompanyQueryArticleReq();
        req.Size = 20;
        req.ArticleTypeId = type;
        req.SearchLike = search;
        req.LastArticleCreateTimeStampStr = cursor;
        return ServerApi.QueryArticleList_NotAllowedInMainThread(req).ArticleList;
    }

    @Test
    public void listPagesByCursorNewestFirstAndFiltersByTypeAndText() {
        ServerApi.ArticleType[] types = ServerApi.GetArticleType_NotAllowedInMainThread().Data;
        assertEquals("", types[0].Id);
        assertEquals(25, types[0].Count);
        assertEquals(13 + 12, types[1].Count + types[2].Count);

        ArticleDetail[] first = query("", "", "");
        assertEquals(20, first.length);
        for (int i = 1; i < first.length; i++) {
            assertTrue(first[i - 1].CreateTimeStamp > first[i].CreateTimeStamp);
        }
        ArticleDetail[] more = query("", "", first[19].CreateTimeStampStr);
        assertEquals(5, more.length);
        assertTrue(more[0].CreateTimeStamp < first[19].CreateTimeStamp);

        for (ArticleDetail d : query("2", "", "")) {
            assertEquals("2", d.TypeId);
        }
        ArticleDetail[] found = query("", "备份", "");
        assertEquals(2, found.length);
        assertEquals(0, query("1", "备份", "").length);
        assertTrue(found[0].BodyContent.startsWith("{\"ops\""));
    }

    @Test
    public void likesArePerUserAndASecondLikeTakesItBack() {
        ArticleLikeResp out = ServerApi.GetAndChangeArticleComplimentStatus_NotAllowedInMainThread("ar01", true);
        assertEquals("请先登录", out.ErrMsg);
        Server.openSession(Server.accounts.get(A));
        assertTrue(ServerApi.GetAndChangeArticleComplimentStatus_NotAllowedInMainThread("ar01", true).Status);
        Server.openSession(Server.accounts.get(B));
        ArticleLikeResp b = ServerApi.GetAndChangeArticleComplimentStatus_NotAllowedInMainThread("ar01", true);
        assertEquals(2, b.LikeNumber);
        b = ServerApi.GetAndChangeArticleComplimentStatus_NotAllowedInMainThread("ar01", true);
        assertFalse(b.Status);
        assertEquals(1, b.LikeNumber);
        assertEquals(1, ServerApi.QueryArticleDetail_NotAllowedInMainThread("ar01").ArticleDetail.LikeNumber);
    }

    @Test
    public void commentsNeedASignedInUserAndTheDetailShowsTheNewestThree() {
        ServerApi.ArticleComment[] options = ServerApi.GetArticleComment_NotAllowedInMainThread().Data;
        assertEquals("请先登录", ServerApi.CreateArticleComment_NotAllowedInMainThread("ar01", options[0].Id));
        Server.openSession(Server.accounts.get(A));
        assertEquals("请选择留言", ServerApi.CreateArticleComment_NotAllowedInMainThread("ar01", "nope"));
        for (int i = 0; i < 4; i++) {
            assertEquals("", ServerApi.CreateArticleComment_NotAllowedInMainThread("ar01", options[i].Id));
        }
        ServerApi.ArticleCommentRecord[] shown = ServerApi.QueryArticleDetail_NotAllowedInMainThread("ar01").ArticleDetail.CommentRecordList;
        assertEquals(3, shown.length);
        assertEquals(options[3].Comment, shown[0].Comment);
        assertEquals("安信科技有限公司", shown[0].CompanyUserName);
        assertTrue(shown[0].CreateTimeStr.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }
}
