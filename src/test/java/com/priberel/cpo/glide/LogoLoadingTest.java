/*
 * Checks that showCircleLogo fills an ImageView with a bitmap for a logo id the server holds,
 * while an unknown id leaves its view without a bitmap. The real id comes from signing in against
 * a freshly reset Server, so the loader resolves an id that the server actually stores.
 */
package com.priberel.cpo.glide;

import static com.priberel.cpo.ui.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ServerApi;
import app.download.ViewUtilsKt;
import standin.Server;

/** Logos: showCircleLogo loads a logo id through GoAppGlideModule's GetUserLogo loader. */
@RunWith(RobolectricTestRunner.class)
public class LogoLoadingTest {

    @Test
    public void aCompanysLogoLoadsAndAnIdWithoutLogoKeepsThePlaceholder() {
        Server.reset();
        // Signing in returns the user view, and its LogoId is the logo stored for that account;
        // the reset just before makes this id the same on every run.
        String logoId = ServerApi.UserLoginByAccount_NotAllowedInMainThread("anxin", "Anxin@2024").UserView.User.LogoId;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        ImageView logo = new ImageView(activity);
        ImageView none = new ImageView(activity);
        root.addView(logo, new FrameLayout.LayoutParams(96, 96));
        root.addView(none, new FrameLayout.LayoutParams(96, 96));
        activity.setContentView(root);

        ViewUtilsKt.showCircleLogo(activity, logoId, logo);
        ViewUtilsKt.showCircleLogo(activity, "no-such-logo", none);
        // The load finishes asynchronously, so waitFor polls until a BitmapDrawable appears. The
        // unknown id is checked only after this wait, so it has had at least as long as the real
        // one to load.
        waitFor(() -> logo.getDrawable() instanceof BitmapDrawable);
        // A width of 96 matches the 96x96 layout params, so the loaded bitmap was sized to the
        // view.
        assertEquals(96, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());
        assertFalse(none.getDrawable() instanceof BitmapDrawable);
    }
}
