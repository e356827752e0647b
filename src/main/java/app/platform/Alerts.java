package app.platform;

import android.app.Activity;
import android.app.AlertDialog;

/** Inbound call 75: an alert with one OK button over the activity in front. */
public final class Alerts {
    public static void AlertOk(final String title, final String message) {
        MainThreadRunner.RunOnMainThread(() -> {
            Activity activity = AppHolder.GetDefaultActivity();
            // With no activity, or one that is finishing, the alert is dropped rather than shown
            // on a window that is going away.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        });
    }
}
