package com.priberel.cpo.ui;

import static com.priberel.cpo.ui.Ui.content;
import static com.priberel.cpo.ui.Ui.page;
import static com.priberel.cpo.ui.Ui.settle;
import static com.priberel.cpo.ui.Ui.signIn;
import static com.priberel.cpo.ui.Ui.toastText;
import static com.priberel.cpo.ui.Ui.waitFor;
import static com.priberel.cpo.ui.Ui.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import api.ServerApi;
import app.databinding.MessageItemBarrierBinding;
import app.databinding.ProfileBinding;
import app.databinding.SignatureBinding;
import app.databinding.TabPagerBinding;
import com.priberel.cpo.App;
import com.priberel.cpo.databinding.FragmentInspectionBinding;
import com.priberel.cpo.ui.inspection.InspectionActivity;
import com.priberel.cpo.ui.inspection.SignActivity;
import standin.Server;

/** Issue 11: self-inspection: the task lists, signing a check and submitting it. */
@RunWith(RobolectricTestRunner.class)
public class InspectionTest {

    @Before
    public void signedIn() {
        Server.reset();
        App.Companion.setSuperUser(false);
        signIn("anxin", "Anxin@2024");
    }

    @Test
    public void aTaskSignedAndSubmittedMovesToTheSubmittedList() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(app.R.id.llSetting).performClick();
        ProfileBinding my = ProfileBinding.bind(page(main.get(), 3).requireView());
        waitFor(() -> my.vmCheckRedBall.getVisibility() == View.VISIBLE);
        my.rlCheck.performClick();
        ActivityController<InspectionActivity> inspection = Robolectric.buildActivity(InspectionActivity.class, waitForNext(main.get())).setup();
        TabPagerBinding tabs = TabPagerBinding.bind(content(inspection.get()));
        FragmentInspectionBinding archived = list(inspection.get(), 2);
        waitFor(() -> archived.rv.getChildCount() == 1);
        assertEquals("已完成", row(archived).tvStatus.getText().toString());
        FragmentInspectionBinding open = list(inspection.get(), 0);
        waitFor(() -> open.rv.getChildCount() == 1);
        assertEquals("待提交", row(open).tvStatus.getText().toString());
        assertNotNull(tabs.tab.getTabAt(0).getBadge());

        SignActivity sign = openTask(inspection.get(), open);
        String checkId = SignActivity.Companion.getUiData().ID;
        assertEquals("st2024", SignActivity.Companion.getUiData().TaskID);
        SignatureBinding s = SignatureBinding.bind(content(sign));
        assertEquals(View.VISIBLE, s.tvTips.getVisibility());
        draw(s);
        assertEquals(View.GONE, s.tvTips.getVisibility());
        s.tvSave.performClick();
        waitFor(sign::isFinishing);

        // the stand-in holds the submission with the signature as a PNG; the lists follow on return
        ServerApi.SafetyCheckUIInfo held = ServerApi.GetSafetyCheckData__NotAllowedInMainThread(checkId, "");
        assertEquals("已提交", held.Status);
        assertEquals("\u0089PNG", new String(Arrays.copyOf(held.SignatureImage, 4), java.nio.charset.StandardCharsets.ISO_8859_1));
        inspection.pause().resume();
        waitFor(() -> open.clEmpty.getVisibility() == View.VISIBLE);
        assertNull(tabs.tab.getTabAt(0).getBadge());
        FragmentInspectionBinding submitted = list(inspection.get(), 1);
        waitFor(() -> submitted.rv.getChildCount() == 1);
        assertEquals("已提交", row(submitted).tvStatus.getText().toString());
        main.pause().resume();
        waitFor(() -> my.vmCheckRedBall.getVisibility() == View.GONE);
    }

    @Test
    public void nothingIsSubmittedWithoutASignature() {
        InspectionActivity inspection = Robolectric.buildActivity(InspectionActivity.class).setup().get();
        FragmentInspectionBinding open = list(inspection, 0);
        waitFor(() -> open.rv.getChildCount() == 1);
        SignActivity sign = openTask(inspection, open);
        SignatureBinding s = SignatureBinding.bind(content(sign));
        s.tvSave.performClick();
        assertEquals("请完成主管签字", toastText());
        // a cleared pad counts as unsigned again
        draw(s);
        s.tvClear.performClick();
        assertEquals(View.VISIBLE, s.tvTips.getVisibility());
        s.tvSave.performClick();
        settle();
        assertFalse(sign.isFinishing());
        assertEquals("待提交", ServerApi.GetAllSafetyCheckList__NotAllowedInMainThread().NeedCommit.List[0].Status);
        // the full-screen button turns the pad to landscape
        s.tvFullScreen.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, sign.getRequestedOrientation());
    }

    @Test
    public void aTaskSubmittedMeanwhileIsRefusedAndSubmittedRowsDoNotOpen() {
        InspectionActivity inspection = Robolectric.buildActivity(InspectionActivity.class).setup().get();
        FragmentInspectionBinding open = list(inspection, 0);
        waitFor(() -> open.rv.getChildCount() == 1);
        SignActivity sign = openTask(inspection, open);
        // the same check submitted from another device while this one signs
        ServerApi.SafetyCheckUIInfo other = ServerApi.GetSafetyCheckData__NotAllowedInMainThread(SignActivity.Companion.getUiData().ID, "");
        other.SignatureImage = new byte[]{1};
        assertEquals("", ServerApi.SafetyCheckSubmit__NotAllowedInMainThread(other));

        SignatureBinding s = SignatureBinding.bind(content(sign));
        draw(s);
        s.tvSave.performClick();
        waitFor(() -> "该自查已提交".equals(toastText()));
        assertFalse(sign.isFinishing());

        InspectionActivity again = Robolectric.buildActivity(InspectionActivity.class).setup().get();
        FragmentInspectionBinding submitted = list(again, 1);
        waitFor(() -> submitted.rv.getChildCount() == 1);
        row(submitted).getRoot().performClick();
        settle();
        assertNull(Shadows.shadowOf(again).getNextStartedActivity());
    }

    /** The tab's list once chosen (a tab loads when it resumes). */
    private static FragmentInspectionBinding list(InspectionActivity a, int tab) {
        TabPagerBinding.bind(content(a)).tab.getTabAt(tab).select();
        return FragmentInspectionBinding.bind(page(a, tab).requireView());
    }

    private static MessageItemBarrierBinding row(FragmentInspectionBinding list) {
        return MessageItemBarrierBinding.bind(list.rv.getChildAt(0));
    }

    /** Taps the task: its check data is fetched and kept, then the signing screen opens. */
    private static SignActivity openTask(InspectionActivity a, FragmentInspectionBinding open) {
        row(open).getRoot().performClick();
        return Robolectric.buildActivity(SignActivity.class, waitForNext(a)).setup().get();
    }

    /** One stroke across the pad. */
    private static void draw(SignatureBinding s) {
        s.signView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        s.signView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        s.signView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, 90, 0));
    }
}
