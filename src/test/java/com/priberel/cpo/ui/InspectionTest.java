/*
 * Drives the self-inspection screens end to end under Robolectric against the Server class, which
 * is reset before every test and then signed in as an ordinary user. Each test follows one path:
 * choose a tab in InspectionActivity, wait for its list to load, tap the row so the check form
 * opens, fill it through field() and text(), go on to SignActivity and draw on the pad. Every next
 * screen is built by hand from the intent the tap started, which waitForNext returns, so it gets
 * the same extras the app passed. Outcomes are checked on screen and also by reading the check
 * back through ServerApi.
 */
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
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import api.ServerApi;
import app.databinding.ActivityCheckFillOutFormBinding;
import app.databinding.MessageItemBarrierBinding;
import app.databinding.ProfileBinding;
import app.databinding.SignatureBinding;
import app.databinding.ActivityInspectionBinding;
import com.priberel.cpo.App;
import com.priberel.cpo.databinding.FragmentInspectionBinding;
import com.priberel.cpo.ui.inspection.CheckFillOutFormActivity;
import com.priberel.cpo.ui.inspection.InspectionActivity;
import com.priberel.cpo.ui.inspection.SignActivity;
import standin.Server;

/** Self-inspection: the task lists, the check form, signing a check and submitting it. */
@RunWith(RobolectricTestRunner.class)
public class InspectionTest {

    @Before
    public void signedIn() {
        // Reset first so each test starts from the same server state; without it, a check
        // submitted by one test would be missing from the open list of the next.
        Server.reset();
        // The superuser flag lives on App.Companion and outlives a test, so it is cleared to keep
        // the session an ordinary user's.
        App.Companion.setSuperUser(false);
        signIn("anxin", "Anxin@2024");
    }

    @Test
    public void aTaskFilledSignedAndSubmittedMovesToTheSubmittedList() {
        // setup() runs create, start and resume, so the main screen is showing before the profile
        // page is chosen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // llSetting moves the main pager to page index 3, whose fragment view holds the profile
        // entries bound just below.
        main.get().findViewById(app.R.id.llSetting).performClick();
        ProfileBinding my = ProfileBinding.bind(page(main.get(), 3).requireView());
        // The check entry's red dot is set asynchronously, so it is polled for; by the end of the
        // test it must be gone.
        waitFor(() -> my.vmCheckRedBall.getVisibility() == View.VISIBLE);
        my.rlCheck.performClick();
        // waitForNext hands back the intent the tap started, so InspectionActivity is built with
        // exactly the extras the app sent.
        ActivityController<InspectionActivity> inspection = Robolectric.buildActivity(InspectionActivity.class, waitForNext(main.get())).setup();
        ActivityInspectionBinding tabs = ActivityInspectionBinding.bind(content(inspection.get()));
        // Tab 2 is the archive; list() selects the tab first because a tab's page loads its rows
        // only when it resumes.
        FragmentInspectionBinding archived = list(inspection.get(), 2);
        waitFor(() -> archived.rv.getChildCount() == 1);
        assertEquals("已完成", row(archived).tvStatus.getText().toString());
        // the archive pages on through the history list, the signed-in company's only
        assertEquals(1, ServerApi.GetSafetyCheckListByStatus__NotAllowedInMainThread(1, App.Companion.getMyUserInfo().User.Id).List.length);
        // The same call made with an id that is not the user's returns the refusal message in
        // ErrMsg instead of rows.
        assertEquals("无权查看", ServerApi.GetSafetyCheckListByStatus__NotAllowedInMainThread(1, "co0000000000000000000002").ErrMsg);
        FragmentInspectionBinding open = list(inspection.get(), 0);
        waitFor(() -> open.rv.getChildCount() == 1);
        assertEquals("待提交", row(open).tvStatus.getText().toString());
        // The badge on the open tab marks work still waiting; the test later checks that it is
        // null once the check has been submitted.
        assertNotNull(tabs.tab.getTabAt(0).getBadge());

        // Opening the task leaves the fetched check in CheckFillOutFormActivity.Companion's
        // UiData, which is where the check id for the later server lookup is read.
        CheckFillOutFormActivity form = openTask(inspection.get(), open).get();
        String checkId = CheckFillOutFormActivity.Companion.getUiData().ID;
        assertEquals("st2024", CheckFillOutFormActivity.Companion.getUiData().TaskID);
        ActivityCheckFillOutFormBinding f = ActivityCheckFillOutFormBinding.bind(content(form));
        // llContent begins with plain TextView titles, tag then group, which field() skips when it
        // counts field rows.
        assertEquals("基本情况", ((TextView) f.llContent.getChildAt(0)).getText().toString());
        assertEquals("安全负责人", ((TextView) f.llContent.getChildAt(1)).getText().toString());
        // one-line text with its placeholder, keyboard, maximum length and unit; yes/no; a selection; multi-line text
        assertEquals("请输入联系电话", text(f, 1).getHint().toString());
        // Field 1 takes digits only, and its maximum length cuts the 14-digit text set on the next
        // line down to its first 11, which is the value asserted after it.
        assertEquals(InputType.TYPE_CLASS_NUMBER, text(f, 1).getInputType());
        text(f, 1).setText("13800000001999");
        assertEquals("13800000001", text(f, 1).getText().toString());
        // Field 4 shows its unit in a tv_unit label beside the input.
        assertEquals("台", ((TextView) field(f, 4).findViewById(app.R.id.tv_unit)).getText().toString());
        fillRequired(f);
        // The yes chosen in fillRequired is switched to no here, and the server later stores that
        // choice as YesOrNoData status 2.
        field(f, 2).findViewById(app.R.id.tv_no).performClick();
        text(f, 4).setText("3");
        text(f, 5).setText("已部署入侵检测");
        SignActivity sign = goOn(form, f).get();
        SignatureBinding s = SignatureBinding.bind(content(sign));
        // The tip shows while the pad is empty and hides after a stroke; that visibility is how
        // the screen tells a signed pad from an unsigned one.
        assertEquals(View.VISIBLE, s.tvTips.getVisibility());
        draw(s);
        assertEquals(View.GONE, s.tvTips.getVisibility());
        s.tvSave.performClick();
        waitFor(sign::isFinishing);
        // The form is handed RESULT_OK by hand because it and SignActivity were built separately,
        // and on that result the form must finish too.
        Shadows.shadowOf(form).receiveResult(new Intent(form, SignActivity.class), Activity.RESULT_OK, null);
        assertTrue(form.isFinishing());

        // the stand-in holds the submission as filled, with the signature as a PNG; the lists follow on return
        ServerApi.SafetyCheckUIInfo held = ServerApi.GetSafetyCheckData__NotAllowedInMainThread(checkId, "");
        assertEquals("已提交", held.Status);
        // TagInfo[0] is the basic tag and TagInfo[1] the measures tag; each has a single group
        // whose FieldList order follows the form's rows.
        ServerApi.SafetyCheckFieldInfo[] basic = held.TagInfo[0].GroupList[0].FieldList, measures = held.TagInfo[1].GroupList[0].FieldList;
        assertEquals("李娜", basic[0].Content);
        assertEquals("13800000001", basic[1].Content);
        assertEquals(2, measures[0].YesOrNoData.Status);
        // Only the second option is selected, which is the one fillRequired taps in the choice
        // group.
        assertEquals(Arrays.asList(false, true, false), Arrays.asList(measures[1].SelectionData[0].IsSelected, measures[1].SelectionData[1].IsSelected, measures[1].SelectionData[2].IsSelected));
        assertEquals("3", measures[2].Content);
        assertEquals("已部署入侵检测", measures[3].Content);
        // The stored image's first four bytes are compared with the PNG file signature, read as
        // ISO-8859-1 so that each byte maps to exactly one char.
        assertEquals("\u0089PNG", new String(Arrays.copyOf(held.SignatureImage, 4), java.nio.charset.StandardCharsets.ISO_8859_1));
        // pause().resume() replays the return to this screen, and that triggers the reload; after
        // it the open list is empty and its badge is gone.
        inspection.pause().resume();
        waitFor(() -> open.clEmpty.getVisibility() == View.VISIBLE);
        assertNull(tabs.tab.getTabAt(0).getBadge());
        FragmentInspectionBinding submitted = list(inspection.get(), 1);
        waitFor(() -> submitted.rv.getChildCount() == 1);
        assertEquals("已提交", row(submitted).tvStatus.getText().toString());
        // Resuming the main screen makes it recheck too, and its check dot clears once nothing is
        // left to submit.
        main.pause().resume();
        waitFor(() -> my.vmCheckRedBall.getVisibility() == View.GONE);
    }

    @Test
    public void aRequiredFieldLeftEmptyIsRefusedAndWhatWasEnteredIsKept() {
        // Built without an intent, since this test only needs the open list and not the path from
        // the profile.
        InspectionActivity inspection = Robolectric.buildActivity(InspectionActivity.class).setup().get();
        FragmentInspectionBinding open = list(inspection, 0);
        waitFor(() -> open.rv.getChildCount() == 1);
        ActivityController<CheckFillOutFormActivity> form = openTask(inspection, open);
        ActivityCheckFillOutFormBinding f = ActivityCheckFillOutFormBinding.bind(content(form.get()));
        text(f, 0).setText("李娜");
        field(f, 2).findViewById(app.R.id.tv_yes).performClick();
        // The phone field is left empty, so going on is refused with a toast that quotes that
        // field's placeholder, and no next screen starts.
        f.tvNext.performClick();
        assertEquals("请完成必填项：请输入联系电话", toastText());
        assertNull(Shadows.shadowOf(form.get()).getNextStartedActivity());

        // left and opened again: the draft on the device holds what was entered
        f.ivBack.performClick();
        // A back tap alone does not destroy a Robolectric-built activity, so the lifecycle is run
        // to its end before the task is opened again.
        form.pause().stop().destroy();
        ActivityCheckFillOutFormBinding again = ActivityCheckFillOutFormBinding.bind(content(openTask(inspection, open).get()));
        assertEquals("李娜", text(again, 0).getText().toString());
        // A chosen yes/no option draws its text white (0xFFFFFFFF), so this colour shows that the
        // yes choice came back from the draft.
        assertEquals(0xFFFFFFFF, ((TextView) field(again, 2).findViewById(app.R.id.tv_yes)).getCurrentTextColor());
        // The field that was never filled comes back empty rather than taking some value.
        assertEquals("", text(again, 1).getText().toString());
    }

    /**
     * NATIVE graphics mode draws real pixels, so the saved signature decodes as a bitmap whose
     * width can be measured.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nothingIsSubmittedWithoutASignatureAndTheSignatureOutlastsFullScreen() {
        InspectionActivity inspection = Robolectric.buildActivity(InspectionActivity.class).setup().get();
        FragmentInspectionBinding open = list(inspection, 0);
        waitFor(() -> open.rv.getChildCount() == 1);
        CheckFillOutFormActivity form = openTask(inspection, open).get();
        String checkId = CheckFillOutFormActivity.Companion.getUiData().ID;
        ActivityCheckFillOutFormBinding f = ActivityCheckFillOutFormBinding.bind(content(form));
        fillRequired(f);
        ActivityController<SignActivity> controller = goOn(form, f);
        SignActivity sign = controller.get();
        SignatureBinding s = SignatureBinding.bind(content(sign));
        // Saving an untouched pad only shows a toast; nothing is sent.
        s.tvSave.performClick();
        assertEquals("请完成主管签字", toastText());
        // a cleared pad counts as unsigned again
        draw(s);
        s.tvClear.performClick();
        assertEquals(View.VISIBLE, s.tvTips.getVisibility());
        s.tvSave.performClick();
        // settle() runs any queued work, so a submit that slipped through would show up as a
        // finishing screen or a changed status.
        settle();
        assertFalse(sign.isFinishing());
        // On the server the check still waits for submission, after both an untouched save and a
        // cleared one.
        assertEquals("待提交", ServerApi.GetAllSafetyCheckList__NotAllowedInMainThread().NeedCommit.List[0].Status);
        // the full-screen button turns the pad to landscape, which recreates the screen: the drawing stays
        draw(s);
        // tvFullScreen requests landscape; Robolectric does not rotate on its own, so
        // controller.recreate() performs the configuration change.
        s.tvFullScreen.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, sign.getRequestedOrientation());
        controller.recreate();
        // A new binding is needed because recreate() builds a new activity instance with new
        // views.
        SignatureBinding turned = SignatureBinding.bind(content(controller.get()));
        assertEquals(View.GONE, turned.tvTips.getVisibility());
        turned.tvSave.performClick();
        waitFor(controller.get()::isFinishing);
        byte[] png = ServerApi.GetSafetyCheckData__NotAllowedInMainThread(checkId, "").SignatureImage;
        // cut to the stroke (about 100 x 70 px), not the blank pad
        assertTrue(BitmapFactory.decodeByteArray(png, 0, png.length).getWidth() < turned.signView.getWidth() / 2);
    }

    @Test
    public void aTaskSubmittedMeanwhileIsRefusedAndSubmittedRowsDoNotOpen() {
        InspectionActivity inspection = Robolectric.buildActivity(InspectionActivity.class).setup().get();
        FragmentInspectionBinding open = list(inspection, 0);
        waitFor(() -> open.rv.getChildCount() == 1);
        CheckFillOutFormActivity form = openTask(inspection, open).get();
        ActivityCheckFillOutFormBinding f = ActivityCheckFillOutFormBinding.bind(content(form));
        fillRequired(f);
        SignActivity sign = goOn(form, f).get();
        // the same check submitted from another device while this one signs
        ServerApi.SafetyCheckUIInfo other = ServerApi.GetSafetyCheckData__NotAllowedInMainThread(SignActivity.Companion.getUiData().ID, "");
        other.SignatureImage = new byte[]{1};
        // This direct submit must succeed so that the screen's own submit then meets a check that
        // is already submitted.
        assertEquals("", ServerApi.SafetyCheckSubmit__NotAllowedInMainThread(other));

        SignatureBinding s = SignatureBinding.bind(content(sign));
        draw(s);
        s.tvSave.performClick();
        // The refusal arrives asynchronously, so its toast is polled for, and the pad stays open
        // afterwards.
        waitFor(() -> "该自查已提交".equals(toastText()));
        assertFalse(sign.isFinishing());

        // A new InspectionActivity loads fresh lists, which now include the check submitted above.
        InspectionActivity again = Robolectric.buildActivity(InspectionActivity.class).setup().get();
        FragmentInspectionBinding submitted = list(again, 1);
        waitFor(() -> submitted.rv.getChildCount() == 1);
        row(submitted).getRoot().performClick();
        settle();
        // A tap on a submitted row must start nothing; settle() first lets the click's work
        // finish.
        assertNull(Shadows.shadowOf(again).getNextStartedActivity());
    }

    /** The tab's list once chosen (a tab loads when it resumes). */
    private static FragmentInspectionBinding list(InspectionActivity a, int tab) {
        // Selecting the tab first moves the pager there, so page(a, tab) finds that page's
        // fragment resumed and with its view.
        ActivityInspectionBinding.bind(content(a)).tab.getTabAt(tab).select();
        return FragmentInspectionBinding.bind(page(a, tab).requireView());
    }

    private static MessageItemBarrierBinding row(FragmentInspectionBinding list) {
        // Reads only the first row; the tests wait for the list to hold a single row before
        // calling it.
        return MessageItemBarrierBinding.bind(list.rv.getChildAt(0));
    }

    /** Taps the task: its check data is fetched and kept, then the check form opens. */
    private static ActivityController<CheckFillOutFormActivity> openTask(InspectionActivity a, FragmentInspectionBinding open) {
        // The tap starts the form through an intent; waitForNext waits for that intent, and the
        // form is then built from it.
        row(open).getRoot().performClick();
        return Robolectric.buildActivity(CheckFillOutFormActivity.class, waitForNext(a)).setup();
    }

    /** The form's i-th field row (the tag and group titles are plain TextViews). */
    private static View field(ActivityCheckFillOutFormBinding f, int i) {
        // c walks every child while n counts down the fields still to skip, and n is decremented
        // only for field rows because of the short-circuit; if children 0 and 1 are titles,
        // field(f, 0) returns child 2.
        for (int c = 0, n = i; c < f.llContent.getChildCount(); c++) {
            View v = f.llContent.getChildAt(c);
            // The class is compared exactly, so only plain TextView titles are skipped, and an
            // EditText row still counts as a field.
            if (v.getClass() != TextView.class && n-- == 0) {
                return v;
            }
        }
        // Reached when the form has fewer than i + 1 field rows.
        throw new AssertionError("no field " + i);
    }

    private static EditText text(ActivityCheckFillOutFormBinding f, int i) {
        View v = field(f, i);
        // A field row is either the EditText itself or a layout that holds one with the id et.
        return v instanceof EditText ? (EditText) v : v.findViewById(app.R.id.et);
    }

    /** The seeded task's required fields: name, phone, firewall (yes), backup (the second option). */
    private static void fillRequired(ActivityCheckFillOutFormBinding f) {
        text(f, 0).setText("李娜");
        // Exactly 11 digits, so the field's length limit leaves the number unchanged.
        text(f, 1).setText("13800000001");
        field(f, 2).findViewById(app.R.id.tv_yes).performClick();
        ((android.view.ViewGroup) field(f, 3).findViewById(app.R.id.cg)).getChildAt(1).performClick();
    }

    /** 下一步 on a filled form: the signing screen opens. */
    private static ActivityController<SignActivity> goOn(CheckFillOutFormActivity form, ActivityCheckFillOutFormBinding f) {
        // Only a filled form starts SignActivity; the second test shows that an unfilled one
        // starts nothing.
        f.tvNext.performClick();
        return Robolectric.buildActivity(SignActivity.class, waitForNext(form)).setup();
    }

    /** One stroke across the pad. */
    private static void draw(SignatureBinding s) {
        // Down at (20, 20), a move to (80, 60) and up at (120, 90), at 0, 10 and 20 ms, make one
        // stroke about 100 by 70 px, small enough to tell a crop from the whole pad.
        s.signView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        s.signView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        s.signView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, 90, 0));
    }
}
