/*
 * Stores and reads string values in a named private SharedPreferences file; any Value is saved as
 * its toString text, and commit writes it before returning.
 */
package app.platform;

import android.content.Context;
import android.content.SharedPreferences;

@Deprecated
public final class LocalCache {
    @Deprecated
    public static void SetLocalCache(Context context, String c, String Key, Object Value) {
        SharedPreferences settings = context.getSharedPreferences(c, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Key, Value.toString());
        editor.commit();
    }

    @Deprecated
    public static String GetLocalCache(Context c, String Name, String Key) {
        SharedPreferences settings = c.getSharedPreferences(Name, Context.MODE_PRIVATE);
        return settings.getString(Key, "");
    }

    /**
     * Long.valueOf throws NumberFormatException if the stored text is not a whole number.
     */
    @Deprecated
    public static Long GetLocalCacheLong(Context c, String Name, String Key) {
        SharedPreferences settings = c.getSharedPreferences(Name, Context.MODE_PRIVATE);
        // SetLocalCache stores the number as text; returns 0 when the key is absent.
        return Long.valueOf(settings.getString(Key, "0"));
    }

}
