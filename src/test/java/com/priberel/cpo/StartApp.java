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
import org.robolectric.shadows.ShadowLooper;

import com.priberel.cpo.ui.Ui;

/**
 * The README's start command: starts App and the launcher activity (SplashPage) in Robolectric with
 * the native-core stand-in, agrees to the privacy prompt when it shows, and prints where the app
 * went and the visible text of that screen. Not part of the test run (its name is no test's).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * This is run on its own with the start command. It asserts nothing and only prints.
     */
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashPage.class).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("== started SplashPage: " + visibleText(splash.getWindow().getDecorView()));
        View agree = Ui.findInWindows("同意");
        // No prompt means the agreement is already saved, and SplashPage goes straight on.
        if (agree != null) {
            System.out.println("== privacy prompt: " + visibleText(agree.getRootView()));
            agree.performClick();
            System.out.println("== agreed");
        }
        Intent next = Ui.waitForNext(splash);
        // The next class is whatever the intent names, so it is built by reflection. asSubclass
        // throws at once if the class is not an Activity.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // the screen's first server calls run on the IO dispatcher: give them a second
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        System.out.println("== the app went to " + screen.getClass().getSimpleName() + ": " + visibleText(screen.getWindow().getDecorView()));
    }

    private static String visibleText(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!v.isShown()) {
            return;
        }
        // Buttons are TextViews too, so their labels print. Empty texts are skipped to keep blank
        // " | " segments out.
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
