package com.priberel.cpo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: starts App and the launcher activity (SplashPage) in Robolectric with
 * the native-core stand-in, agrees to the privacy prompt when it shows, and prints where the app
 * went and the visible text of that screen. Not part of the test run (its name is no test's).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ActivityController<SplashPage> splash = Robolectric.buildActivity(SplashPage.class).setup();
        ShadowLooper.idleMainLooper();
        System.out.println("== started " + SplashPage.class.getSimpleName() + ": " + visibleText(splash.get().getWindow().getDecorView()));
        for (View root : rootsOf(splash.get())) {
            View agree = findText(root, "同意");
            if (agree != null) {
                System.out.println("== privacy prompt: " + visibleText(root));
                agree.performClick();
                ShadowLooper.idleMainLooper();
                System.out.println("== agreed");
                break;
            }
        }
        Intent next = Shadows.shadowOf(splash.get()).getNextStartedActivity();
        if (next == null) {
            System.out.println("== the app stayed on " + SplashPage.class.getSimpleName());
            return;
        }
        Activity screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("== the app went to " + screen.getClass().getSimpleName() + ": " + visibleText(screen.getWindow().getDecorView()));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The windows on screen: the activity's and any popup over it. */
    private static List<View> rootsOf(Activity activity) {
        List<View> roots = new ArrayList<>();
        android.view.WindowManagerGlobal g = android.view.WindowManagerGlobal.getInstance();
        for (String name : g.getViewRootNames()) {
            roots.add(g.getRootView(name));
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String visibleText(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString().trim();
    }

    private static void collect(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" | ").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
