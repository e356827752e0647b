/*
 * Keeps the Application given at startup and tracks the most recently created or resumed activity.
 * The tracking runs through lifecycle callbacks registered in SetAppContext, and until that call
 * both getters return null.
 */
package app.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Holds the application context and the activity in front, for the platform helpers. */
public final class AppHolder {
    private static Application app;
    /**
     * The reference is weak, so holding the front activity here does not keep it alive after it is
     * gone.
     */
    private static WeakReference<Activity> defaultActivity = new WeakReference<>(null);

    public static void SetAppContext(Application application) {
        app = application;
        // Each call registers another set of callbacks.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { defaultActivity = new WeakReference<>(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { defaultActivity = new WeakReference<>(activity); }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) {
                // The reference is cleared only when the destroyed activity is the one held, so an
                // older activity finishing leaves the current one in place.
                if (defaultActivity.get() == activity) {
                    defaultActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static Context GetAppContext() {
        return app;
    }

    public static Activity GetDefaultActivity() {
        return defaultActivity.get();
    }
}
