package com.priberel.cpo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the screen tests share: waiting for server calls, taps, popups, toasts, the SMS log. */
final class Ui {
    private Ui() {
    }

    /** Runs the main looper until the condition holds; server calls run on the IO dispatcher. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Runs what is due on the main looper, with a frame's time for layout. */
    static void idle() {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    static Intent waitForNext(Activity a) {
        waitFor(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /** A tap a second after the last one: the login button ignores a quicker second tap. */
    static void click(View v) {
        sleep(1000);
        v.performClick();
    }

    static String shownTip(View tips, TextView text) {
        assertEquals(View.VISIBLE, tips.getVisibility());
        return text.getText().toString();
    }

    /** The last SMS code the stand-in wrote to the log (README: where the code is read). */
    static String smsCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("CpoSms");
        String msg = logs.get(logs.size() - 1).msg;
        return msg.substring(msg.length() - 6);
    }

    /** Moves the stand-in's clock on (its hook for tests), e.g. past the 60 s before a resend. */
    static void passSeconds(long seconds) {
        try {
            java.lang.reflect.Field f = Class.forName("standin.Accounts").getDeclaredField("clockShiftMs");
            f.setAccessible(true);
            f.setLong(null, f.getLong(null) + seconds * 1000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    static String toastText() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        return t.getView() != null ? firstText(t.getView()) : ShadowToast.getTextOfLatestToast();
    }

    /** The root view of the activity's layout. */
    static View content(Activity a) {
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** A shown TextView with this text in any window on screen (the activity's or a popup's). */
    static View findInWindows(String text) {
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        for (String name : g.getViewRootNames()) {
            View found = find(g.getRootView(name), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String firstText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
