/*
 * Robolectric tests that drive NativeCallBridge.gjFn the way the native side does. Arguments go
 * into a fresh PacketBuffer, gjFn dispatches by id, and the answer is read back from the same
 * buffer. The first test walks every group of ids and checks the answers against Robolectric
 * shadows and app state. The second checks that a handler's exception reaches OnExceptionCallback
 * when one is set and is rethrown when none is. The @After step clears the static callback so no
 * test inherits one.
 */
package app.nativebridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.platform.KeyValueStore;
import app.platform.LogView;
import gaoc.PacketBuffer;

/** The calls the native side makes into the app (gjFn 70 to 103). */
@RunWith(RobolectricTestRunner.class)
public class NativeCallBridgeTest {

    @After
    public void noCallback() {
        // OnExceptionCallback is static, so a value left here would change how the next test's
        // failures are handled.
        NativeCallBridge.OnExceptionCallback = null;
    }

    /** Calls gjFn with the payload's strings written in order; returns the buffer to read the answer. */
    private static PacketBuffer call(int id, String... args) {
        // A new buffer per call means no bytes from an earlier call can be read as arguments.
        PacketBuffer pb = new PacketBuffer();
        for (String s : args) {
            pb.writeString(s);
        }
        // The handler resets pb and writes its answer into it, so the returned buffer reads from
        // the answer's start.
        NativeCallBridge.gjFn(id, pb);
        return pb;
    }

    @Test
    public void eachGroupAnswersThroughGjFn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // device (70 to 73), context (74), network status (93)
        assertEquals(Build.VERSION.RELEASE, call(70).readString());
        ShadowConnectivityManager cm = shadowOf(app.getSystemService(ConnectivityManager.class));
        // A connected Wi-Fi network makes call 73 answer true and call 93 answer wifi.
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(call(73).readBool());
        assertEquals("wifi", call(93).readString());
        // With no active network, both handlers take their null branch: false and none.
        cm.setActiveNetworkInfo(null);
        assertFalse(call(73).readBool());
        assertEquals("none", call(93).readString());
        assertEquals(app.getFilesDir().getAbsolutePath(), call(74).readString());

        // key-value store (98, 99): what the native side sets, it gets back; the app's store holds it
        call(99, "kvKey", "value 1");
        // Set then get through the bridge returns the same value, and the app's own store sees it
        // too.
        assertEquals("value 1", call(98, "kvKey").readString());
        assertEquals("value 1", KeyValueStore.Get("kvKey"));
        // A key that was never set comes back as an empty string rather than failing.
        assertEquals("", call(98, "never set").readString());

        // system info (82 to 97)
        String deviceId = call(82).readString();
        assertFalse(deviceId.isEmpty());
        // The second call returns the stored id instead of making a new one.
        assertEquals(deviceId, call(82).readString());
        assertEquals("com.priberel.cpo", call(91).readString());
        // Expects /proc/self/limits to be readable on the test host; otherwise the handler answers
        // 0.
        assertTrue(call(95).readInt64() > 0);
        assertEquals(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000, call(97).readInt64());

        // network info (100 to 103), cached at start-up; 100 also hands the interfaces to the core (62)
        assertEquals("", call(100).readString());
        assertTrue(call(102).readString().startsWith("Network info:"));
        // The answer must start with [ and end with ].
        assertTrue(call(103).readString().matches("\\[.*]"));

        // with an activity in front: alert (75), keep screen on (76), log panel (77, 78)
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Non-ASCII title and content check that strings survive the UTF-8 round trip into the
        // dialog.
        call(75, "标题", "内容");
        // Queued main-thread work is run before looking for the dialog.
        ShadowLooper.idleMainLooper();
        assertEquals("标题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("内容", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        call(76);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        call(77, "line 1");
        call(77, "line 2");
        View panel = activity.getWindow().getDecorView().findViewById(LogView.LogViewId);
        // Each call 77 appends its text followed by a newline.
        assertEquals("line 1\nline 2\n", ((LogView.LogPanel) panel).tvLogShow.getText().toString());
        call(78);
        // Call 78 removes the panel from the decor view.
        assertNull(activity.getWindow().getDecorView().findViewById(LogView.LogViewId));

        // local notifications (79 to 81): an alarm at sec + nanosec, cancelled one by id or all
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Two alarms at the same time with different ids; distinct ids must not replace each
        // other.
        for (String id : new String[]{"TIMING_NOTIFICATION", "other"}) {
            PacketBuffer pb = new PacketBuffer();
            pb.writeInt64(4102444800L);
            pb.writeInt64(250000000L);
            pb.writeString("title");
            pb.writeString("content");
            pb.writeString(id);
            NativeCallBridge.gjFn(79, pb);
        }
        assertEquals(2, alarms.getScheduledAlarms().size());
        // 4102444800 s × 1000 + 250000000 ns ÷ 1000000 = 4102444800250 ms.
        assertEquals(4102444800250L, alarms.peekNextScheduledAlarm().triggerAtTime);
        // an alarm going off posts its title and content
        alarms.peekNextScheduledAlarm().operation.send();
        ShadowLooper.idleMainLooper();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("title", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("content", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        call(81, "other");
        // Call 81 cancels only the alarm with id other.
        assertEquals(1, alarms.getScheduledAlarms().size());
        call(80);
        // Call 80 cancels every remaining alarm.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void aFailingHandlerGoesToTheCallbackOrIsRethrown() {
        // 98 with no key in the payload fails reading it
        List<Throwable> caught = new ArrayList<>();
        NativeCallBridge.OnExceptionCallback = caught::add;
        // The empty buffer has size 0, so reading the key's 4-byte length throws
        // IndexOutOfBoundsException; the callback receives it instead of it propagating.
        call(98);
        assertEquals(1, caught.size());
        assertTrue(caught.get(0) instanceof IndexOutOfBoundsException);

        NativeCallBridge.OnExceptionCallback = null;
        // With no callback set, the same failure reaches the caller.
        assertThrows(IndexOutOfBoundsException.class, () -> call(98));
    }
}
