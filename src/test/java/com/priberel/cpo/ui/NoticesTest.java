/*
 * Follows a notice from a server push to its signing. A pollOnce turn delivers the push,
 * MainActivity shows a prompt window, and the prompt's button opens NotificationActivity; tapping
 * a row opens NotificationDetailActivity, whose sign button marks the notice signed on the server.
 * A second test signs the three seeded notices one by one and expects the My tab's notice dot to
 * clear only after the last, while the self-inspection dot stays. A third checks that a repeat
 * push adds no second prompt, that cancelling stops the same company being prompted again, and
 * that another company still is.
 */
package com.priberel.cpo.ui;

import static com.priberel.cpo.ui.Ui.content;
import static com.priberel.cpo.ui.Ui.findInWindows;
import static com.priberel.cpo.ui.Ui.idle;
import static com.priberel.cpo.ui.Ui.page;
import static com.priberel.cpo.ui.Ui.pollOnce;
import static com.priberel.cpo.ui.Ui.settle;
import static com.priberel.cpo.ui.Ui.signIn;
import static com.priberel.cpo.ui.Ui.toastText;
import static com.priberel.cpo.ui.Ui.waitFor;
import static com.priberel.cpo.ui.Ui.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import api.ServerApi;
import app.article.NoticeAdapter;
import app.databinding.ItemNoticeBinding;
import app.databinding.NotificationBinding;
import app.databinding.NotificationDetailBinding;
import app.databinding.ProfileBinding;
import app.nativebridge.NativeCallBridge;
import com.priberel.cpo.App;
import gaoc.PacketBuffer;
import kotlinx.coroutines.Job;
import standin.Server;

/** The notice prompt on a push, the notice list and detail with signing, the My tab's red dots. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
    /**
     * Matched exactly by findInWindows and promptsShown, so it must equal the prompt's text
     * character for character.
     */
    private static final String PROMPT = "你有来自网安的新通知，请尽快签收。";

    @Before
    public void freshServer() {
        Server.reset();
        App.Companion.setSuperUser(false);
        // The flag marks a prompt window as showing; left set, it would stop this test's prompt
        // from appearing.
        App.Companion.setNotifyWindowShowing(false);
    }

    /** The flag outlives the test's activities: a prompt left showing must not block later tests' prompts. */
    @After
    public void noPromptLeft() {
        App.Companion.setNotifyWindowShowing(false);
    }

    @Test
    public void thePromptAfterAPushLeadsToTheListWhereANoticeIsSigned() {
        // MainActivity is built before signing in and polling because it is the activity that
        // shows the prompt and starts the notice list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        signIn("anxin", "Anxin@2024");
        // The prompt appears only after the push is handled on the main looper, hence the wait.
        pollOnce();
        waitFor(() -> findInWindows(PROMPT) != null);
        // The button sits in the prompt's own window, which findInWindows searches along with the
        // activity's.
        findInWindows("查看").performClick();
        Intent open = waitForNext(main);
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<NotificationActivity> list = Robolectric.buildActivity(NotificationActivity.class, open).setup();
        NotificationBinding l = NotificationBinding.bind(content(list.get()));
        // The list loads from the server asynchronously; three rows means every seeded notice is
        // shown.
        waitFor(() -> l.rv.getChildCount() == 3);
        ItemNoticeBinding newest = ItemNoticeBinding.bind(l.rv.getChildAt(0));
        assertEquals("关于加强个人信息保护的提示", newest.tvTitle.getText().toString());
        assertEquals("2024-05-20 10:15", newest.tvTime.getText().toString());
        assertEquals("未签收", newest.tvStatus.getText().toString());
        // scrolled to the end: the page after the last notice is empty
        ((NoticeAdapter) l.rv.getAdapter()).getLoadMore().invoke();
        settle();

        // The row bound before loading more is tapped, which relies on the first row's view being
        // unchanged.
        newest.getRoot().performClick();
        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class, waitForNext(list.get())).setup().get();
        NotificationDetailBinding d = NotificationDetailBinding.bind(content(detail));
        assertEquals("关于加强个人信息保护的提示", d.tvTitle.getText().toString());
        assertTrue(d.tvContent.getText().toString().startsWith("请各企业按照最小必要原则"));
        assertEquals(View.VISIBLE, d.tvSign.getVisibility());
        d.tvSign.performClick();
        // The sign button hides only after the server accepts the signing; toastText reads the
        // toast from its custom view.
        waitFor(() -> d.tvSign.getVisibility() == View.GONE);
        assertEquals("签收成功", toastText());

        // back on the list, it reloads and shows the notice signed, as the stand-in holds it
        list.pause().resume();
        // The first row changes after the reload brings the server's updated state; the second
        // row, not signed, keeps its old status.
        waitFor(() -> "已签收".contentEquals(ItemNoticeBinding.bind(l.rv.getChildAt(0)).tvStatus.getText()));
        assertEquals("未签收", ItemNoticeBinding.bind(l.rv.getChildAt(1)).tvStatus.getText().toString());
        // The server's own list, fetched directly, has its first notice signed too.
        assertTrue(ServerApi.GetNotifyList__NotAllowedInMainThread("").Data[0].IsSign);
    }

    @Test
    public void theNoticeDotGoesOnceEveryNoticeIsSignedTheOthersFollowTheirAreas() {
        // Signing in before building MainActivity means the activity starts with the user already
        // set.
        signIn("anxin", "Anxin@2024");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The llSetting tab moves the pager to page 3, the My page whose fragment page() finds by
        // its "f3" tag.
        main.get().findViewById(app.R.id.llSetting).performClick();
        ProfileBinding my = ProfileBinding.bind(page(main.get(), 3).requireView());
        // The dots depend on counts loaded from the server, so the notice dot is waited for before
        // any other dot is checked.
        waitFor(() -> my.vmNotificationRedBall.getVisibility() == View.VISIBLE);
        // a self-inspection to submit is seeded; no clue has feedback yet
        assertEquals(View.VISIBLE, my.vmCheckRedBall.getVisibility());
        assertEquals(View.GONE, my.vmIntelligenceBoxRedBall.getVisibility());

        // Each pass opens the list from the My page, signs row i, and resumes MainActivity so its
        // dots are loaded again.
        for (int i = 0; i < 3; i++) {
            my.rlNotification.performClick();
            NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class, waitForNext(main.get())).setup().get();
            NotificationBinding l = NotificationBinding.bind(content(list));
            waitFor(() -> l.rv.getChildCount() == 3);
            l.rv.getChildAt(i).performClick();
            NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class, waitForNext(list)).setup().get();
            NotificationDetailBinding d = NotificationDetailBinding.bind(content(detail));
            d.tvSign.performClick();
            waitFor(() -> d.tvSign.getVisibility() == View.GONE);
            // Pausing and resuming makes MainActivity refresh, which is what updates the My page's
            // dots.
            main.pause().resume();
            // After the first and second signings one notice is still unsigned, so the dot must
            // still show; after the third it is expected to go.
            if (i < 2) {
                waitFor(() -> my.vmNotificationRedBall.getVisibility() == View.VISIBLE);
            }
        }
        waitFor(() -> my.vmNotificationRedBall.getVisibility() == View.GONE);
        // Signing notices leaves the self-inspection dot as it was.
        assertEquals(View.VISIBLE, my.vmCheckRedBall.getVisibility());
    }

    @Test
    public void aNoticeReceivedOnceIsNotPromptedAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        signIn("anxin", "Anxin@2024");
        pollOnce();
        waitFor(() -> findInWindows(PROMPT) != null);
        // a second push while the prompt shows adds no second window
        NativeCallBridge.gjFn(69, new PacketBuffer());
        idle();
        // promptsShown counts every window, so a second prompt would make this 2.
        assertEquals(1, promptsShown());
        // cancelling confirms the receipt: a new session of the same company gets no push and no prompt
        findInWindows("取消").performClick();
        // Cancelling closes the prompt window at once.
        assertNull(findInWindows(PROMPT));
        // The receipt confirmation is a call started by MainActivity; it must reach the server
        // before the next sign-in, or the new session could still be pushed the notices.
        waitForCalls(main);
        signIn("anxin", "Anxin@2024");
        pollOnce();
        // settle, not waitFor, because the check is for absence: there is no condition to wait on.
        settle();
        assertNull(findInWindows(PROMPT));
        // another company has not received them
        signIn("qiming", "Qiming@2024");
        pollOnce();
        // A different company's first poll still brings the prompt, so the receipt was recorded
        // per company.
        waitFor(() -> findInWindows(PROMPT) != null);
    }

    /** Waits until the calls the activity started (its coroutines) are done. */
    private static void waitForCalls(MainActivity a) {
        // The lifecycle scope's Job; its children are the coroutines the activity launched that
        // are still running.
        Job job = LifecycleOwnerKt.getLifecycleScope(a).getCoroutineContext().get(Job.Key);
        // No children left means every call the activity started has completed.
        waitFor(() -> !job.getChildren().iterator().hasNext());
    }

    /** How many windows show the notice prompt. */
    private static int promptsShown() {
        // Walks every window root, so the prompt's own window and any duplicate are both seen.
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        int n = 0;
        for (String name : g.getViewRootNames()) {
            TextView t = g.getRootView(name).findViewById(app.R.id.tv_content);
            // Only a shown tv_content holding exactly the prompt text is counted; a hidden
            // leftover is not.
            if (t != null && t.isShown() && PROMPT.contentEquals(t.getText())) {
                n++;
            }
        }
        return n;
    }
}
