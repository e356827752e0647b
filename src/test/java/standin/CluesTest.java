package standin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import api.ServerApi;
import api.ServerApi.AttachmentInfo;
import api.ServerApi.ClueDetail;
import api.ServerApi.CluePublishReq;
import api.ServerApi.ClueReplyReq;

/** The intelligence box through ServerApi: publishing, uploads, replies and feedback. */
@RunWith(RobolectricTestRunner.class)
public class CluesTest {
    static final String A = "co0000000000000000000001";

    @Before
    public void signIn() {
        Server.reset();
        Server.openSession(Server.accounts.get(A));
    }

    private static String publish(String title, String... attachments) {
        CluePublishReq req = new CluePublishReq();
        req.Title = title;
        req.MainBody = "正文";
        req.AttachmentList = attachments;
        return ServerApi.CluePublish__NotAllowedInMainThread(req).ErrMsg;
    }

    @Test
    public void aPublishedClueWithAnAttachmentShowsInTheSentListAndItsDetail() throws Exception {
        byte[] bytes = "线索附件".getBytes(StandardCharsets.UTF_8);
        AttachmentInfo up = ServerApi.UploadFileData__NotAllowedInMainThread(bytes, "说明.txt");
        assertEquals("", publish("可疑网站", up.Id));

        ServerApi.CompanyClueItem item = ServerApi.GetAllClueList__NotAllowedInMainThread().SendClueList[0];
        assertEquals("已送达", item.Status);
        assertEquals(1, ServerApi.GetClueList__NotAllowedInMainThread(1).Data.TotalNum);
        ClueDetail d = ServerApi.GetClueDetail__NotAllowedInMainThread(item.ClueId).Data;
        assertEquals("可疑网站", d.Title);
        assertEquals("说明.txt", d.AttachmentList[0].ShowName);

        HttpURLConnection conn = (HttpURLConnection) new URL(d.AttachmentList[0].DownloadUrl).openConnection();
        conn.setRequestProperty("Cookie", "Session=" + ServerApi.GetUserSessionIDStr());
        try (InputStream in = conn.getInputStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        conn = (HttpURLConnection) new URL(d.AttachmentList[0].DownloadUrl).openConnection();
        assertEquals(404, conn.getResponseCode());
    }

    @Test
    public void uploadsAreCheckedByTypeAttachOnceAndDeleteOnlyWhileUnused() throws Exception {
        assertEquals("不支持该类型文件", ServerApi.UploadFileData__NotAllowedInMainThread(new byte[1], "a.exe").ErrMsg);
        assertEquals("文件不存在", ServerApi.UploadFile__NotAllowedInMainThread("/no/such/file.pdf").ErrMsg);
        File f = new File(Server.filesDir(), "报告.PDF");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        AttachmentInfo pdf = ServerApi.UploadFile__NotAllowedInMainThread(f.getPath());
        assertEquals("报告.PDF", pdf.ShowName);
        AttachmentInfo txt = ServerApi.UploadFileData__NotAllowedInMainThread(new byte[1], "b.txt");
        assertEquals("", ServerApi.DeleteFile__NotAllowedInMainThread(txt.Id));
        assertEquals("文件不存在", ServerApi.DeleteFile__NotAllowedInMainThread(txt.Id));
        assertEquals("附件不存在", publish("线索", txt.Id));

        assertEquals("", publish("线索", pdf.Id, pdf.Id));
        String id = ServerApi.GetAllClueList__NotAllowedInMainThread().SendClueList[0].ClueId;
        assertEquals(1, ServerApi.GetClueDetail__NotAllowedInMainThread(id).Data.AttachmentList.length);
        assertEquals("附件已被使用", publish("另一条", pdf.Id));
        assertEquals("附件已被使用，不能删除", ServerApi.DeleteFile__NotAllowedInMainThread(pdf.Id));

        byte[] word = ServerApi.GetFileIconByFileName("a.DOCX");
        assertArrayEquals(word, ServerApi.GetFileIconByFileName("b.doc"));
        assertFalse(java.util.Arrays.equals(word, ServerApi.GetFileIconByFileName("c.unknown")));
    }

    @Test
    public void repliesAndFeedbackFillTheRecordListUntilTheClueIsFinished() {
        publish("线索");
        String id = ServerApi.GetAllClueList__NotAllowedInMainThread().SendClueList[0].ClueId;
        AttachmentInfo up = ServerApi.UploadFileData__NotAllowedInMainThread(new byte[1], "图.png");
        ClueReplyReq req = new ClueReplyReq();
        req.ClueId = id;
        req.ReplyContent = "补充情况";
        req.AttachmentList = new String[]{up.Id};
        assertEquals("", ServerApi.SendClueReply__NotAllowedInMainThread(req));

        Clues.feedback(id, "su0000000000000000000001", "已核实");
        assertTrue(Clues.hasUnreadFeedback(A));
        assertTrue(ServerApi.GetClueList__NotAllowedInMainThread(1).Data.FeedbackNum.NeedNotice);
        assertEquals("已反馈", ServerApi.GetAllClueList__NotAllowedInMainThread().FeedbackClueList[0].Status);
        ServerApi.ClueRecord[] records = ServerApi.GetClueDetail__NotAllowedInMainThread(id).Data.RecordList;
        assertFalse(Clues.hasUnreadFeedback(A));
        assertEquals("reply", records[0].Type);
        assertEquals("补充情况", records[0].ReplyContent);
        assertEquals("图.png", records[0].AttachmentList[0].ShowName);
        assertEquals("feedback", records[1].Type);
        assertEquals("网安管理员", records[1].SuperUserName);

        Clues.finish(id);
        req.AttachmentList = null;
        assertEquals("线索已完成，不能回复", ServerApi.SendClueReply__NotAllowedInMainThread(req));
    }
}
