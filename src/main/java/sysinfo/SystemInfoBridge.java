/*
 * Answers native calls about the device and its settings. Each method resets the shared
 * PacketBuffer and writes one value: mostly strings through answer, a bool for the root check, and
 * 64-bit ints for the open-file limit and the UTC offset. None of them reads arguments. The only
 * state is the device id, which is kept in KeyValueStore under kmgDeviceId.
 */
package sysinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import app.platform.AppHolder;
import app.platform.KeyValueStore;
import gaoc.PacketBuffer;
import netinfo.NetworkInfo2;

/** Inbound calls 82 to 97: facts about the device and its system settings. */
public final class SystemInfoBridge {

    /**
     * Null and empty both go out as a zero-length string, so the native side never sees a missing
     * answer.
     */
    private static void answer(PacketBuffer pb, String s) {
        pb.ResetToWrite();
        pb.writeString(s == null ? "" : s);
    }

    // A random id kept in the key-value store, so the device keeps one id across starts.
    public static final void kmgGaoc_java_kmgGetDeviceId(PacketBuffer pb) {
        // The first call stores a new id: a 36-character UUID with its four dashes removed,
        // leaving 32 hex characters. Later calls return the stored id.
        String id = KeyValueStore.Get("kmgDeviceId");
        // A stored empty string counts as missing and is replaced.
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            KeyValueStore.Set("kmgDeviceId", id);
        }
        answer(pb, id);
    }

    public static final void kmgGaoc_java_kmgGetANDROID_ID(PacketBuffer pb) {
        // If ANDROID_ID comes back null, answer sends an empty string.
        answer(pb, Settings.Secure.getString(AppHolder.GetAppContext().getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static final void kmgGaoc_java_kmgGetTimeZone(PacketBuffer pb) {
        answer(pb, TimeZone.getDefault().getID());
    }

    public static final void kmgGaoc_java_kmgGetLanguage(PacketBuffer pb) {
        // The process default locale as a full tag such as en-US. Call 81's sibling below reads
        // the resources' locale instead, and the two need not match.
        answer(pb, Locale.getDefault().toLanguageTag());
    }

    public static final void kmgGaoc_java_kmgGetSystemLanguage(PacketBuffer pb) {
        // Locale from the app's resource configuration, not Locale.getDefault().
        answer(pb, AppHolder.GetAppContext().getResources().getConfiguration().locale.toLanguageTag());
    }

    public static final void kmgGaoc_java_kmgGetLanguageCode(PacketBuffer pb) {
        answer(pb, Locale.getDefault().getLanguage());
    }

    public static final void kmgGaoc_java_kmgGetCountryCode(PacketBuffer pb) {
        // Country part only; empty when the default locale has no country.
        answer(pb, Locale.getDefault().getCountry());
    }

    public static final void kmgGaoc_java_kmgGetOsVersion(PacketBuffer pb) {
        answer(pb, "Android " + Build.VERSION.RELEASE);
    }

    public static final void kmgGaoc_java_kmgGetDeviceModel(PacketBuffer pb) {
        // Manufacturer and model joined by a space, unlike DeviceInfoBridge, which sends the model
        // alone.
        answer(pb, Build.MANUFACTURER + " " + Build.MODEL);
    }

    public static final void kmgGaoc_java_kmgGetPackageName(PacketBuffer pb) {
        answer(pb, AppHolder.GetAppContext().getPackageName());
    }

    public static final void kmgGaoc_java_kmgDeviceIsRoot(PacketBuffer pb) {
        // Set if su exists in any of the four directories; the loop checks all of them either way.
        boolean root = false;
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/"}) {
            root |= new File(dir + "su").exists();
        }
        pb.ResetToWrite();
        pb.writeBool(root);
    }

    // "wifi", "mobile", another network's type name, or "none".
    public static final void kmgGaoc_java_kmgGetNetWorkStatus(PacketBuffer pb) {
        ConnectivityManager cm = (ConnectivityManager) AppHolder.GetAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Checked in order: no network or not connected gives none, then wifi, then mobile, else
        // the lowercased type name. String.valueOf turns a null type name into the string null.
        answer(pb, info == null || !info.isConnected() ? "none" : info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi"
                : info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : String.valueOf(info.getTypeName()).toLowerCase(Locale.ROOT));
    }

    public static final void kmgGaoc_java_kmgGetDeviceIPAddress(PacketBuffer pb) {
        answer(pb, NetworkInfo2.GetDefaultActiveRouteIPAddr());
    }

    // The process's open-file limit, from /proc/self/limits; 0 when it can't be read.
    public static final void kmgGaoc_java_kmgGetMaxFdNum(PacketBuffer pb) {
        long max = 0;
        try (java.io.BufferedReader r = new java.io.BufferedReader(new java.io.FileReader("/proc/self/limits"))) {
            for (String line; (line = r.readLine()) != null; ) {
                // The line reads like "Max open files  32768  32768  files"; parts[0] is the soft
                // limit, 32768.
                if (line.startsWith("Max open files")) {
                    String[] parts = line.substring("Max open files".length()).trim().split("\\s+");
                    // A non-numeric limit such as unlimited throws here; the catch keeps max at
                    // its previous value, which is 0 if no earlier line matched.
                    max = Long.parseLong(parts[0]);
                }
            }
        } catch (Exception ignored) {
        }
        pb.ResetToWrite();
        // Sent as 8 bytes, not the 4 of writeInt.
        pb.writeInt64(max);
    }

    public static final void kmgGaoc_java_kmgGetTimeZoneName(PacketBuffer pb) {
        // false asks for the standard-time name even during daylight time; SHORT gives the
        // abbreviated form.
        answer(pb, TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT));
    }

    // The offset from UTC now, in seconds.
    public static final void kmgGaoc_java_kmgGetTimeZoneOffset(PacketBuffer pb) {
        pb.ResetToWrite();
        // getOffset includes daylight saving at the current instant, in milliseconds: +8 hours is
        // 28800000 ms, which is sent as 28800.
        pb.writeInt64(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000);
    }
}
