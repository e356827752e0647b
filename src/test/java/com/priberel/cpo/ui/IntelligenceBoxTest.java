/*
 * Exercises the intelligence box screens under Robolectric against the Server class, which is
 * reset before each test with an ordinary user signed in. Files reach the app through pick(),
 * which taps a pick button and answers the GET_CONTENT request with a file written to the cache
 * dir or with a content URI. Upload progress is watched in two ways: uploaded() counts the app's
 * success lines logged under the cpo tag, and uploads() counts the files kept under
 * standin-uploads in the files dir. Publishing, downloads, replies and unread marks are then
 * checked on screen and through ServerApi.
 */
package com.priberel.cpo.ui;

import static com.priberel.cpo.ui.Ui.callStandIn;
import static com.priberel.cpo.ui.Ui.content;
import static com.priberel.cpo.ui.Ui.page;
import static com.priberel.cpo.ui.Ui.signIn;
import static com.priberel.cpo.ui.Ui.toastText;
import static com.priberel.cpo.ui.Ui.waitFor;
import static com.priberel.cpo.ui.Ui.waitForNext;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import api.ServerApi;
import app.databinding.ItemIntelligenceFileBinding;
import app.databinding.CommentReplyBinding;
import app.databinding.CreateIntelligenceBinding;
import app.databinding.FileItemBinding;
import app.databinding.ItemIntelligenceReplyBinding;
import app.databinding.MessageItemBarrierBinding;
import app.databinding.ProfileBinding;
import app.databinding.ActivityIntelligenceBoxBinding;
import com.priberel.cpo.App;
import com.priberel.cpo.databinding.FragmentIntelligenceBoxBinding;
import com.priberel.cpo.ui.intelligence.CreateIntelligenceActivity;
import com.priberel.cpo.ui.intelligence.IntelligenceBoxActivity;
import com.priberel.cpo.ui.intelligence.IntelligenceDetailActivity;
import standin.Server;

/** The intelligence box: publishing a clue with attachments, its detail and downloads, replies. */
@RunWith(RobolectricTestRunner.class)
public class IntelligenceBoxTest {

    @Before
    public void signedIn() {
        // Reset so clue lists and feedback from earlier tests are gone, which is why the sent list
        // can be expected to start empty.
        Server.reset();
        // The flag is static on App.Companion, so it is cleared to keep the session an ordinary
        // user's.
        App.Companion.setSuperUser(false);
        signIn("anxin", "Anxin@2024");
    }

    @Test
    public void aCluePublishedWithAnAttachmentOpensWithTheAttachmentToDownload() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the main pager's page index 3, the profile, where the box entry is.
        main.findViewById(app.R.id.llSetting).performClick();
        ProfileBinding my = ProfileBinding.bind(page(main, 3).requireView());
        my.rlIntelligenceBox.performClick();
        ActivityController<IntelligenceBoxActivity> box = Robolectric.buildActivity(IntelligenceBoxActivity.class, waitForNext(main)).setup();
        ActivityIntelligenceBoxBinding tabs = ActivityIntelligenceBoxBinding.bind(content(box.get()));
        // Tab 0 is the sent list; it starts empty, and clEmpty turns visible once that empty load
        // ends.
        assertEquals("已送达", tabs.tab.getTabAt(0).getText().toString());
        FragmentIntelligenceBoxBinding sent = FragmentIntelligenceBoxBinding.bind(page(box.get(), 0).requireView());
        waitFor(() -> sent.clEmpty.getVisibility() == View.VISIBLE);

        tabs.tvCreate.performClick();
        CreateIntelligenceActivity create = Robolectric.buildActivity(CreateIntelligenceActivity.class, waitForNext(box.get())).setup().get();
        CreateIntelligenceBinding c = CreateIntelligenceBinding.bind(content(create));
        byte[] report = "仿冒登录页截图说明".getBytes(UTF_8);
        // Uploading starts as soon as the file is picked; the log count reaching 1 means the
        // server answered with an id, and one kept file confirms the server stored it.
        pick(create, c.ivFile, file(create, "report.pdf", report));
        waitFor(() -> uploaded() == 1);
        assertEquals(1, uploads(create));
        // Each upload adds a card named after the file to llFile.
        assertEquals("report.pdf", ItemIntelligenceFileBinding.bind(c.llFile.getChildAt(0)).tvName.getText().toString());
        c.etTitle.setText("发现钓鱼网站");
        c.etContent.setText("有网站仿冒我司登录页");
        c.tvSubmit.performClick();
        // Publishing runs asynchronously, so waiting on isFinishing orders the toast check after
        // the publish has completed.
        waitFor(create::isFinishing);
        assertEquals("新建成功", toastText());

        // the box reloads on return and shows it as sent
        box.pause().resume();
        waitFor(() -> sent.rv.getChildCount() == 1);
        MessageItemBarrierBinding row = MessageItemBarrierBinding.bind(sent.rv.getChildAt(0));
        assertEquals("发现钓鱼网站", row.tvTitle.getText().toString());
        assertEquals("已送达", row.tvStatus.getText().toString());
        row.getRoot().performClick();
        IntelligenceDetailActivity detail = Robolectric.buildActivity(IntelligenceDetailActivity.class, waitForNext(box.get())).setup().get();
        CommentReplyBinding d = CommentReplyBinding.bind(content(detail));
        // The wait checks the header's title too, so the assertions below run on a row whose data
        // is already bound.
        waitFor(() -> d.rv.getChildCount() == 1 && "发现钓鱼网站".contentEquals(FileItemBinding.bind(d.rv.getChildAt(0)).tvTitle.getText()));
        FileItemBinding head = FileItemBinding.bind(d.rv.getChildAt(0));
        assertEquals("有网站仿冒我司登录页", head.tvContent.getText().toString());
        assertEquals(View.VISIBLE, head.llFile.getVisibility());
        // llReply, the reply bar, is shown for this clue the user sent.
        assertEquals(View.VISIBLE, d.llReply.getVisibility());
        ItemIntelligenceFileBinding attachment = ItemIntelligenceFileBinding.bind(head.llFileContent.getChildAt(0));
        assertEquals("report.pdf", attachment.tvName.getText().toString());

        // a tap downloads it from the stand-in's file server (with the session); the next tap opens it
        String id = ServerApi.GetClueDetail__NotAllowedInMainThread(detail.getId()).Data.AttachmentList[0].Id;
        File saved = new File(detail.getFilesDir(), "intelligence/download/" + id + "/report.pdf");
        attachment.getRoot().performClick();
        // The row stays disabled while it downloads; enabled again means the file is written and
        // the progress bar is hidden.
        waitFor(() -> attachment.getRoot().isEnabled());
        assertArrayEquals(report, Files.readAllBytes(saved.toPath()));
        assertEquals(View.GONE, attachment.pb.getVisibility());
        attachment.getRoot().performClick();
        // The second tap opens the saved file through a chooser; the real view intent is the
        // chooser's EXTRA_INTENT, typed from the .pdf name.
        Intent chooser = Shadows.shadowOf(detail).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    public void onlyAllowedTypesUploadEachNameOnceAndADeletedCardLeavesTheServer() throws IOException {
        // Built on its own, without the box, because only the upload rules are under test.
        CreateIntelligenceActivity create = Robolectric.buildActivity(CreateIntelligenceActivity.class).setup().get();
        CreateIntelligenceBinding c = CreateIntelligenceBinding.bind(content(create));
        // An .exe is refused by its type, and no card is added.
        pick(create, c.ivFile, file(create, "setup.exe", new byte[]{1, 2}));
        waitFor(() -> "不支持该类型文件".equals(toastText()));
        assertEquals(0, c.llFile.getChildCount());
        // Registers BigFileProvider under the authority picked, so the content URI below resolves
        // to it.
        ShadowContentResolver.registerProviderInternal("picked", new BigFileProvider());
        pick(create, c.ivFile, Uri.parse("content://picked/big.zip"));
        // The provider reports a size over the limit the toast names, so the file is refused and
        // no card appears.
        waitFor(() -> "文件大小不能超过20M".equals(toastText()));
        assertEquals(0, c.llFile.getChildCount());

        File photo = file(create, "photo.png", new byte[]{3, 4, 5});
        pick(create, c.ivImage, photo);
        waitFor(() -> uploaded() == 1);
        assertEquals(1, uploads(create));
        // Picking the same file again is caught by its name, leaving one card and one kept upload.
        pick(create, c.ivImage, photo);
        waitFor(() -> "文件重复".equals(toastText()));
        assertEquals(1, c.llFile.getChildCount());

        // deleting the card deletes the upload; the name may then be picked again
        ItemIntelligenceFileBinding.bind(c.llFile.getChildAt(0)).ivDelete.performClick();
        assertEquals(0, c.llFile.getChildCount());
        // Deleting the card reaches the server asynchronously, so the kept count is polled until
        // it drops to zero.
        waitFor(() -> uploads(create) == 0);
        pick(create, c.ivImage, photo);
        // uploaded() counts log lines across the whole test, so the second upload of the same name
        // makes it 2 while only one file is kept.
        waitFor(() -> uploaded() == 2);
        assertEquals(1, c.llFile.getChildCount());
        assertEquals(1, uploads(create));
    }

    @Test
    public void aReplyWithAPictureShowsAfterTheAdministratorsFeedback() throws Exception {
        // The clue is published straight through ServerApi before any screen opens, so the app
        // first meets it with feedback already on it.
        ServerApi.CluePublishReq req = new ServerApi.CluePublishReq();
        req.Title = "疑似数据泄露";
        req.MainBody = "在论坛发现本公司用户数据";
        // An empty array means the clue has no attachments.
        req.AttachmentList = new String[0];
        ServerApi.CluePublish__NotAllowedInMainThread(req);
        // After the reset this is the only sent clue, so index 0 is the clue just published.
        String clueId = ServerApi.GetAllClueList__NotAllowedInMainThread().SendClueList[0].ClueId;
        // callStandIn acts on Server directly, adding the administrator's feedback to the clue as
        // another user would.
        callStandIn("Clues", "feedback", clueId, "su0000000000000000000001", "请提供数据样本");

        // the My tab's dot and the feedback tab, with its unread mark and a badge on the tab, show it
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(app.R.id.llSetting).performClick();
        ProfileBinding my = ProfileBinding.bind(page(main.get(), 3).requireView());
        waitFor(() -> my.vmIntelligenceBoxRedBall.getVisibility() == View.VISIBLE);
        my.rlIntelligenceBox.performClick();
        IntelligenceBoxActivity box = Robolectric.buildActivity(IntelligenceBoxActivity.class, waitForNext(main.get())).setup().get();
        ActivityIntelligenceBoxBinding tabs = ActivityIntelligenceBoxBinding.bind(content(box));
        // Page 2 is the feedback list, and it is set without animation so page() finds it at once.
        tabs.vp.setCurrentItem(2, false);
        FragmentIntelligenceBoxBinding fed = FragmentIntelligenceBoxBinding.bind(page(box, 2).requireView());
        waitFor(() -> fed.rv.getChildCount() == 1);
        MessageItemBarrierBinding row = MessageItemBarrierBinding.bind(fed.rv.getChildAt(0));
        assertEquals("已反馈", row.tvStatus.getText().toString());
        // Both the row's unread mark and the tab's badge show before the detail has been opened.
        assertEquals(View.VISIBLE, row.vmUnread.getVisibility());
        assertNotNull(tabs.tab.getTabAt(2).getBadge());

        row.getRoot().performClick();
        IntelligenceDetailActivity detail = Robolectric.buildActivity(IntelligenceDetailActivity.class, waitForNext(box)).setup().get();
        CommentReplyBinding d = CommentReplyBinding.bind(content(detail));
        // Two rows: the clue header first, then the feedback.
        waitFor(() -> d.rv.getChildCount() == 2);
        ItemIntelligenceReplyBinding fb = ItemIntelligenceReplyBinding.bind(d.rv.getChildAt(1));
        assertEquals("请提供数据样本", fb.tvContent.getText().toString());
        // A feedback row's name carries the administrator prefix before the name.
        assertEquals("管理员：网安管理员", fb.tvName.getText().toString());

        pick(detail, d.ivImage, file(detail, "sample.png", new byte[]{7, 8, 9}));
        // A picture picked on the detail screen uploads for the reply just as on the create
        // screen; this test has uploaded nothing before, so the count reaches 1.
        waitFor(() -> uploaded() == 1);
        assertEquals(1, d.llReplyFile.getChildCount());
        d.etContent.setText("样本见附件");
        d.tvSubmit.performClick();
        // The reply adds a third row, and the attachment cards are cleared ready for the next
        // reply.
        waitFor(() -> d.rv.getChildCount() == 3);
        assertEquals("回复成功", toastText());
        assertEquals(0, d.llReplyFile.getChildCount());
        ItemIntelligenceReplyBinding reply = ItemIntelligenceReplyBinding.bind(d.rv.getChildAt(2));
        assertEquals("样本见附件", reply.tvContent.getText().toString());
        // The reply is labelled with the signed-in user's company name, not a personal name.
        assertEquals("安信科技有限公司", reply.tvName.getText().toString());
        assertEquals("sample.png", ItemIntelligenceFileBinding.bind(reply.llFile.getChildAt(0)).tvName.getText().toString());
        // The server holds two records for the clue: the feedback and the reply.
        assertEquals(2, ServerApi.GetClueDetail__NotAllowedInMainThread(clueId).Data.RecordList.length);
        // the feedback has been read: the dot goes
        main.pause().resume();
        waitFor(() -> my.vmIntelligenceBoxRedBall.getVisibility() == View.GONE);
    }

    /** Taps the pick button and answers the picker with the file. */
    private static void pick(Activity a, View button, File f) {
        pick(a, button, Uri.fromFile(f));
    }

    private static void pick(Activity a, View button, Uri picked) {
        // The tap must start a GET_CONTENT request for a result; that request is then answered
        // with the picked URI as its data, as a real picker would.
        button.performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        Shadows.shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** A picker's document of 20 MB and one byte: its name and size, as a document provider reports them. */
    public static class BigFileProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets one row with the name and size columns, so the app sees big.zip of
         * 20,000,001 bytes without any content existing.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            c.addRow(new Object[]{"big.zip", 20_000_001L});
            return c;
        }
        @Override public String getType(Uri uri) { return "application/zip"; }
        /**
         * Insert, delete and update change nothing and report no rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static File file(Activity a, String name, byte[] bytes) throws IOException {
        // Written to the cache dir, so the file sits outside the files dir that uploads() and the
        // downloads inspect.
        File f = new File(a.getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    /** How many uploads the app has had answered with a server id (its log line). */
    private static int uploaded() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("cpo")) {
            // Only messages that start with the success prefix count; other cpo log lines are
            // ignored.
            n += item.msg.startsWith("上传成功:") ? 1 : 0;
        }
        return n;
    }

    /** How many uploads the stand-in keeps under the app's files dir. */
    private static int uploads(Activity a) {
        // list() returns null when the folder does not exist yet, which counts as no uploads.
        String[] names = new File(a.getFilesDir(), "standin-uploads").list();
        return names == null ? 0 : names.length;
    }
}
