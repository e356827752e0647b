/*
 * Robolectric tests of the splash activity's first-run privacy prompt and where it sends the user
 * next. @Before resets Server and clears the super-user flag, so each test starts as a fresh
 * install. The first test accepts the prompt and follows the intent into MainActivity's home and
 * My tabs. It then checks that a later start skips the prompt. The second test declines the
 * prompt, then saves acceptance and logs in as a super user to check the other route.
 */
package com.priberel.cpo;

import static com.priberel.cpo.ui.Ui.findInWindows;
import static com.priberel.cpo.ui.Ui.page;
import static com.priberel.cpo.ui.Ui.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import api.ServerApi;
import app.article.ArticleListFragment;
import app.article.MyFragment;
import com.priberel.cpo.ui.MainActivity;
import com.priberel.cpo.ui.admin.SuperMainActivity;
import standin.Server;

/** The start from the launcher, the privacy prompt, and where the app goes on. */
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
        // Queued main-thread work runs so the prompt is in a window before it is searched for by
        // text.
        ShadowLooper.idleMainLooper();
        View agree = findInWindows("同意");
        assertNotNull("the privacy prompt shows", agree);
        assertNotNull(findInWindows("隐私政策"));

        agree.performClick();
        ShadowLooper.idleMainLooper();
        // Accepting records that the privacy policy has been shown.
        assertTrue(ServerApi.CheckIsPrivacyPolicyShown());
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes once it has started MainActivity.
        assertTrue(splash.isFinishing());

        // MainActivity is started with the intent the splash produced.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(page(main, 0) instanceof ArticleListFragment);
        // The first page is the article list and its tab is marked selected.
        assertTrue(main.findViewById(app.R.id.llArticle).isSelected());
        // the My tab, signed out: the login entry shows and the account rows do not
        main.findViewById(app.R.id.llSetting).performClick();
        Fragment my = page(main, 3);
        assertTrue(my instanceof MyFragment);
        assertEquals(View.VISIBLE, my.requireView().findViewById(app.R.id.tvLogin).getVisibility());
        assertEquals(View.GONE, my.requireView().findViewById(app.R.id.rlAccount).getVisibility());

        // a second start goes straight on
        SplashPage again = Robolectric.buildActivity(SplashPage.class).setup().get();
        ShadowLooper.idleMainLooper();
        // No decline button means no prompt was shown.
        assertNull(findInWindows("不同意"));
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningLeavesAndASuperUserSessionOpensTheSuperHome() {
        SplashPage splash = Robolectric.buildActivity(SplashPage.class).setup().get();
        ShadowLooper.idleMainLooper();
        findInWindows("不同意").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        // Declining starts no other activity and records no acceptance.
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
        assertFalse(ServerApi.CheckIsPrivacyPolicyShown());

        // With acceptance saved, the next start skips the prompt.
        ServerApi.SavePrivacyPolicyShown();
        // Logs in with an account the server reports as a super user.
        assertTrue(ServerApi.UserLoginByAccount_NotAllowedInMainThread("admin", "Admin@2024").IsSuperUser);
        SplashPage again = Robolectric.buildActivity(SplashPage.class).setup().get();
        // The splash routes to SuperMainActivity; the started activity is read through
        // waitForNext.
        assertEquals(SuperMainActivity.class.getName(), waitForNext(again).getComponent().getClassName());
        // The app-wide super-user flag is on afterwards.
        assertTrue(App.Companion.isSuperUser());
    }
}
