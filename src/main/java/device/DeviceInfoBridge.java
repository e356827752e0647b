/*
 * Answers four native calls through the shared PacketBuffer. Each method resets the buffer and
 * writes one value: a Build string, or whether the active network is connected. None of the
 * methods reads arguments from the buffer.
 */
package device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import app.platform.AppHolder;
import gaoc.PacketBuffer;

/** Inbound calls 70 to 73: the device's OS version, name, model and whether a network is up. */
public final class DeviceInfoBridge {

    public static final void kmgGaoc_java_GetAndroidDeviceOsVersion(PacketBuffer pb) {
        // Reset drops whatever the caller wrote, so the answer starts at offset 0.
        pb.ResetToWrite();
        pb.writeString(Build.VERSION.RELEASE);
    }

    public static final void kmgGaoc_java_GetAndroidDeviceName(PacketBuffer pb) {
        pb.ResetToWrite();
        pb.writeString(Build.DEVICE);
    }

    public static final void kmgGaoc_java_GetAndroidDeviceModel(PacketBuffer pb) {
        pb.ResetToWrite();
        pb.writeString(Build.MODEL);
    }

    public static final void kmgGaoc_java_GetAndroidNetworkEnable(PacketBuffer pb) {
        ConnectivityManager cm = (ConnectivityManager) AppHolder.GetAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager or no active network both lead to false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        pb.ResetToWrite();
        pb.writeBool(info != null && info.isConnected());
    }
}
