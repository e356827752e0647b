/*
 * Stores one string per key, each in its own private SharedPreferences file named by the key under
 * the fixed entry kmgKvdb, with a static lock around every Set and Get.
 */
package app.platform;

import android.content.Context;
import android.content.SharedPreferences;

public final class KeyValueStore {
    private static final Object locker = new Object();

    public static void Set(String key, String value) {
        synchronized (locker) {
            SharedPreferences settings = AppHolder.GetAppContext().getSharedPreferences(key, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("kmgKvdb", value);
            editor.apply();
        }
    }

    /**
     * Returns an empty string when nothing was stored and null if the read throws.
     */
    public static String Get(String key) {
        synchronized (locker) {
            String r = "";
            try {
                SharedPreferences settings = AppHolder.GetAppContext().getSharedPreferences(key, Context.MODE_PRIVATE);
                r = settings.getString("kmgKvdb", "");
            } catch (Exception e) {
                r = null;
            }
            return r;
        }
    }
}
