package app.platform;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;

import java.util.Date;

public final class AppLauncher {
    /**
     * Schedules a wake-up alarm that broadcasts an intent whose action is id to
     * LocalNotificationReceiver, which posts title and content. The same id with
     * request code 0 matches an existing PendingIntent, and FLAG_UPDATE_CURRENT replaces its
     * extras.
     */
    public static void AddLocalNotification(final Date date, final String title, final String content, final String id) {
        MainThreadRunner.RunOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The action id is what tells alarms apart: PendingIntent matching compares the
                // action and target class but not extras, so a second AddLocalNotification with
                // the same id replaces the earlier alarm instead of adding one.
                Intent intent = new Intent(id).setClass(AppHolder.GetAppContext(), LocalNotificationReceiver.class);
                intent.putExtra("type", id);
                intent.putExtra("title", title);
                intent.putExtra("content", content);
                PendingIntent appIntent = PendingIntent.getBroadcast(AppHolder.GetAppContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // getBroadcast is expected to return null only when FLAG_NO_CREATE is set, so
                // without that flag this check passes through.
                if (appIntent == null) {
                    return;
                }
                AlarmManager alarmMgr = (AlarmManager) AppHolder.GetAppContext().getSystemService(Context.ALARM_SERVICE);
                if (alarmMgr != null) {
                    // Any error AlarmManager throws is dropped here, so the caller gets no signal
                    // that the alarm was not set.
                    try {
                        // Date.getTime() is already in milliseconds
                        alarmMgr.set(AlarmManager.RTC_WAKEUP, date.getTime(), appIntent);
                    } catch (Throwable e) {
                    }
                }
            }

        }
        );
    }

    /**
     * Matching ignores extras and compares only the action and class, so this cancels only an
     * alarm that was scheduled with the id TIMING_NOTIFICATION.
     */
    public static void CancelAllLocalNotification() {
        MainThreadRunner.RunOnMainThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent("TIMING_NOTIFICATION").setClass(AppHolder.GetAppContext(), LocalNotificationReceiver.class);
                // FLAG_CANCEL_CURRENT cancels the existing matching PendingIntent before making a
                // new one, and the alarm is then cancelled by that match.
                PendingIntent appIntent = PendingIntent.getBroadcast(AppHolder.GetAppContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (appIntent == null) {
                    return;
                }
                AlarmManager alarmMgr = (AlarmManager) AppHolder.GetAppContext().getSystemService(Context.ALARM_SERVICE);
                if (alarmMgr != null) {
                    alarmMgr.cancel(appIntent);
                }
            }

        }
        );
    }

    /**
     * Rebuilds the intent that AddLocalNotification made for this id, so it matches the stored
     * PendingIntent. The extra only mirrors the original, because matching ignores extras.
     */
    public static void CancelOneLocalNotification(final String id) {
        MainThreadRunner.RunOnMainThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(id).setClass(AppHolder.GetAppContext(), LocalNotificationReceiver.class);
                intent.putExtra("type", id);
                PendingIntent appIntent = PendingIntent.getBroadcast(AppHolder.GetAppContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (appIntent == null) {
                    return;
                }
                AlarmManager alarmMgr = (AlarmManager) AppHolder.GetAppContext().getSystemService(Context.ALARM_SERVICE);
                if (alarmMgr != null) {
                    alarmMgr.cancel(appIntent);
                }
            }

        }
        );
    }

    /**
     * The window flag is set on the main thread because window changes must happen on the UI
     * thread; the screen stays on only while that activity's window is shown.
     */
    public static void KeepScreenOn() {
        MainThreadRunner.RunOnMainThread(new Runnable() {
            @Override
            public void run() {
                (AppHolder.GetDefaultActivity()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

        }
        );
    }

    /**
     * Any failure is printed and not thrown, including a malformed URL or no app that can handle
     * it.
     */
    public static void startViewUrl(Context context, String url) {
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getPackageInfo throws when the package is not found, and any exception here counts as not
     * installed.
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        try {
            context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the user to the store page when the package is missing. An exception from starting the
     * launch intent is printed and not followed by any fallback.
     */
    public static void launchApp(Context context, String packagename) {
        try {
            if (isAppInstalled(context, packagename)) {
                context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packagename));
            } else {
                goToMarket(context, packagename);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries three targets in order and stops at the first that starts: the installed app, then
     * urlscheme if it is not empty, then the store page. An exception while starting the app falls
     * through to the next target.
     */
    public static void launchApp(Context context, String packagename, String urlscheme) {
        try {
            if (isAppInstalled(context, packagename)) {
                context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packagename));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(urlscheme)) {
            try {
                Uri uri = Uri.parse(urlscheme);
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setData(uri);
                context.startActivity(it);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        goToMarket(context, packagename);
    }
}
