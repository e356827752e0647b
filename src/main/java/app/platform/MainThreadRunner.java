package app.platform;

import android.os.Handler;
import android.os.Looper;

/** Runs a task on the main thread: at once when already there, else posted to it. */
public final class MainThreadRunner {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void RunOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Runs inline on the main thread, so it finishes before the caller's next line; from
            // other threads it runs later.
            r.run();
        } else {
            handler.post(r);
        }
    }
}
