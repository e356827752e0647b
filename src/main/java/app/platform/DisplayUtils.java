/*
 * Converts between dp and pixels with the display density and reads screen, status bar and
 * navigation bar sizes from the context's resources and window. Also collapses the notification
 * panel through reflection on the status bar service. Failures print a stack trace or give 0
 * instead of throwing.
 */
package app.platform;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import java.lang.reflect.Method;

public final class DisplayUtils {
    /**
     * The cast truncates the product, so with density 2.75 a value of 3 dp becomes 8.25 and then 8
     * px.
     */
    public static int dpChangepx(Context context, int dp) {
        return (int) (dp * getScreenDensity(context));
    }

    public static int dpChangepx(Context context, float dp) {
        return (int) (dp * getScreenDensity(context));
    }

    /**
     * Truncates as well: at density 3.0, 100 px becomes 33.33 and then 33 dp.
     */
    public static int pxChangedp(Context context, int px) {
        return (int) (px / getScreenDensity(context));
    }

    public static float getScreenDensity(Context context) {
        return initDisplayMetrics(context).density;
    }

    public static int getScreenWidthPixels(Context context) {
        return initDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeightPixels(Context context) {
        return initDisplayMetrics(context).heightPixels;
    }

    /**
     * Reads the system dimen resource status_bar_height and gives 0 when the identifier is not
     * found.
     */
    public static int getStatusBarHeight(Context context) {
        Context appContext = context.getApplicationContext();
        int statusBarHeight = 0;
        int resourceId = appContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = appContext.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static DisplayMetrics initDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }


    /**
     * Screen height in dp, truncated: 1920 px at density 3.0 gives 640.
     */
    public static int getScreenDPHeight(Activity context) {
        return (int) (getScreenHeightPixels(context) / getScreenDensity(context));
    }

    public static int getScreenDPWidth(Activity context) {
        return (int) (getScreenWidthPixels(context) / getScreenDensity(context));
    }

    /**
     * Calls a hidden method chosen by API level: collapse up to Jelly Bean, collapsePanels after.
     * Any reflection failure is printed and ignored.
     */
    public static void collapseStatusBar(Context context) {
        try {
            Object statusBarService = context.getSystemService("statusbar");
            Method collapse;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapse = statusBarService.getClass().getMethod("collapse");
            } else {
                collapse = statusBarService.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarService);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reports a navigation bar only when the real display height is greater than the usable
     * height, so a bar that takes width and not height gives 0.
     */
    public static int getNavigationBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        Display d = activity.getWindowManager().getDefaultDisplay();

        Point realDisplaySize = new Point();
        Point displaySize = new Point();
        d.getSize(displaySize);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            d.getRealSize(realDisplaySize);
        } else {
            // Before JELLY_BEAN_MR1 the raw size comes from hidden methods. If they fail,
            // realDisplaySize stays at 0, so the check below fails and the method returns 0.
            try {
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                realDisplaySize.x = (Integer) mGetRawW.invoke(d);
                realDisplaySize.y = (Integer) mGetRawH.invoke(d);
            } catch (Exception e) {
            }
        }
        if (realDisplaySize.y > displaySize.y) {

            Resources resources = activity.getResources();
            try {
                int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    return resources.getDimensionPixelSize(resourceId);
                }
            } catch (Exception ignored) {

            }
        }
        return 0;
    }
}
