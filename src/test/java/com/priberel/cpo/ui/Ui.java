package com.priberel.cpo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.viewpager2.widget.ViewPager2;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import api.ServerApi;
import app.databinding.FragmentBusinessDirectoryBinding;
import app.databinding.LoginBinding;
import app.ui.adapter.CompanyInfo;
import app.ui.adapter.CompanyListAdapter;
import com.priberel.cpo.App;

/** What the screen tests share: waiting for server calls, signing in, pages, taps, popups, toasts, the SMS log. */
public final class Ui {
    private Ui() {
    }

    /** Runs the main looper until the condition holds; server calls run on the IO dispatcher. */
    public static void waitFor(BooleanSupplier done) {
        // Up to 1000 rounds of 10 ms, at least 10 s: the sleep gives background calls time, and
        // idle runs what they posted back.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            sleep(10);
            idle();
        }
        // Fails the test if the condition never held in time.
        assertTrue(done.getAsBoolean());
    }

    /** Runs what is due on the main looper, with a frame's time for layout. */
    static void idle() {
        // Advancing 16 ms lets posts delayed by up to one frame run.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** Lets the calls started so far come back. */
    static void settle() {
        // About 100 ms of real time in total, running everything due on the main looper after each
        // pause.
        for (int i = 0; i < 5; i++) {
            sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    public static Intent waitForNext(Activity a) {
        // Peeking leaves the intent queued; the get below removes it, so the next call sees the
        // following intent.
        waitFor(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /** Signs in through the stand-in (no screen) and keeps the user as the app does after a login. */
    static void signIn(String account, String password) {
        ServerApi.UserLoginResp r = ServerApi.UserLoginByAccount_NotAllowedInMainThread(account, password);
        assertTrue(r.Error.isEmpty());
        // Only the user info is stored; tests set the super-user flag themselves.
        App.Companion.setMyUserInfo(r.UserView);
    }

    /** The ViewPager2 page at index, once created. */
    public static Fragment page(FragmentActivity a, int index) {
        // Running the looper first commits pending fragment transactions so the page can be found.
        ShadowLooper.idleMainLooper();
        // With default item ids, ViewPager2's FragmentStateAdapter tags each page "f" plus its
        // position.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("f" + index);
        assertNotNull(f);
        return f;
    }

    /** The login fragment on the given tab, after the tab is chosen. */
    static LoginBinding tab(LoginActivity login, int index) {
        ((ViewPager2) login.findViewById(app.R.id.vp)).setCurrentItem(index, false);
        // Without smooth scrolling, the page becomes current at once.
        return LoginBinding.bind(page(login, index).requireView());
    }

    /** The directory rows as shown: titles and company names. */
    static List<String> rows(FragmentBusinessDirectoryBinding b) {
        // Only the first adapter of the ConcatAdapter holds the company rows.
        CompanyListAdapter a = (CompanyListAdapter) ((ConcatAdapter) b.rv.getAdapter()).getAdapters().get(0);
        List<String> names = new ArrayList<>();
        for (CompanyInfo c : a.getAllData()) {
            // A row with a type name is a title row; company rows have an empty type name.
            names.add(c.getTypeName().isEmpty() ? c.getData().User.EnterpriseName : c.getTypeName());
        }
        return names;
    }

    /** A tap a second after the last one: the login button ignores a quicker second tap. */
    static void click(View v) {
        // Each call costs a real second.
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
        // Throws if nothing has been logged under CpoSms yet; the code is the last six characters
        // of the newest message.
        String msg = logs.get(logs.size() - 1).msg;
        return msg.substring(msg.length() - 6);
    }

    /** Moves the stand-in's clock on (its hook for tests), e.g. past the 60 s before a resend. */
    static void passSeconds(long seconds) {
        try {
            java.lang.reflect.Field f = Class.forName("standin.Accounts").getDeclaredField("clockShiftMs");
            f.setAccessible(true);
            // Shifts add up over calls, since each adds to the current value.
            f.setLong(null, f.getLong(null) + seconds * 1000);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** One turn of the stand-in's poll loop (the pushes it sends go through gjFn). */
    static void pollOnce() {
        callStandIn("Client", "pollOnce");
    }

    /** Runs a package-private static method of the stand-in (its hooks for tests), e.g. Server.endSessions. */
    static Object callStandIn(String cls, String method, Object... args) {
        try {
            // The first static method with this name and argument count is called; overloads of
            // equal arity are not told apart.
            for (java.lang.reflect.Method m : Class.forName("standin." + cls).getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    return m.invoke(null, args);
                }
            }
            throw new AssertionError("no standin." + cls + "." + method);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A package-private field of the stand-in: a static one of the class named, or one of the object given. */
    static Object standInField(Object owner, String name) {
        try {
            // A String owner is read as a class name, so a String's own fields cannot be read
            // through this method.
            Class<?> c = owner instanceof String ? Class.forName("standin." + owner) : owner.getClass();
            java.lang.reflect.Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner instanceof String ? null : owner);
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
        // For a toast with its own view, this returns the first TextView found depth-first.
        return t.getView() != null ? firstText(t.getView()) : ShadowToast.getTextOfLatestToast();
    }

    /** The root view of the activity's layout. */
    static View content(Activity a) {
        // Child 0 of the content frame is the root view passed to setContentView.
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** A shown TextView with this text in any window on screen (the activity's or a popup's). */
    public static View findInWindows(String text) {
        // Windows are searched in the order getViewRootNames gives them, and the first match wins.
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
        // isShown requires every ancestor to be visible; contentEquals also matches styled text.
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
        // Returns the first TextView even when its text is empty.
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

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
