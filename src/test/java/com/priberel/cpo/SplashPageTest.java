package com.priberel.cpo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import api.ServerApi;
import app.article.ArticleListFragment;
import app.article.MyFragment;
import com.priberel.cpo.ui.MainActivity;
import com.priberel.cpo.ui.admin.SuperMainActivity;
import standin.Server;

/** Issue 3: the start from the launcher, the privacy prompt, and where the app goes on. */
@RunWith(RobolectricTestRunner.class)
public class SplashPageTest {

    @Before
    public void freshInstall() {
        Server.reset();
        App.Companion.setSuperUser(false);
    }

    @Test
    public void promptOnFirstStartThenHomeAndNoPromptAgain() {
        SplashPage splash = Robolectric.buildActivity(SplashPage.class).setup().get();
        ShadowLooper.idleMainLooper();
        View agree = findInWindows("同意");
        assertNotNull("the privacy prompt shows", agree);
        assertNotNull(findInWindows("隐私政策"));

        agree.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ServerApi.CheckIsPrivacyPolicyShown());
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment first = main.getSupportFragmentManager().findFragmentByTag("f0");
        assertTrue(first instanceof ArticleListFragment);
        assertTrue(main.findViewById(app.R.id.llArticle).isSelected());
        // the My tab, signed out: the login entry shows and the account rows do not
        main.findViewById(app.R.id.llSetting).performClick();
        ShadowLooper.idleMainLooper();
        Fragment my = main.getSupportFragmentManager().findFragmentByTag("f3");
        assertTrue(my instanceof MyFragment);
        assertEquals(View.VISIBLE, my.requireView().findViewById(app.R.id.tvLogin).getVisibility());
        assertEquals(View.GONE, my.requireView().findViewById(app.R.id.rlAccount).getVisibility());

        // a second start goes straight on
        SplashPage again = Robolectric.buildActivity(SplashPage.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(findInWindows("不同意"));
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningLeavesAndASuperUserSessionOpensTheSuperHome() throws Exception {
        SplashPage splash = Robolectric.buildActivity(SplashPage.class).setup().get();
        ShadowLooper.idleMainLooper();
        findInWindows("不同意").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
        assertFalse(ServerApi.CheckIsPrivacyPolicyShown());

        ServerApi.SavePrivacyPolicyShown();
        assertTrue(ServerApi.UserLoginByAccount_NotAllowedInMainThread("admin", "Admin@2024").IsSuperUser);
        SplashPage again = Robolectric.buildActivity(SplashPage.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(again).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(SuperMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(App.Companion.isSuperUser());
    }

    /** A shown TextView with this text in any window on screen (the activity's or a popup's). */
    private static View findInWindows(String text) {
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
}
