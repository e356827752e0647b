/*
 * Bridges a native layer through PacketBuffer. The two Rand methods write their arguments, call a
 * native function by its id, read one string result and free the buffer. The kmgGaoc_java_ methods
 * receive a packet, read their arguments in order and pass them to AppLauncher, Alerts or LogView.
 */
package app.platform;

import gaoc.PacketBuffer;

import app.nativebridge.NativeCallBridge;

import java.util.Date;

public final class NativeCallbacks {
    /**
     * Writes length into a packet, calls native function 65 and reads back one string; the buffer is
     * freed only after the read.
     */
    public final static String RandToReadableAlphaNum(long length) {
        PacketBuffer pb = new PacketBuffer();
        pb.writeInt(length);
        NativeCallBridge.jgFn(NativeCallBridge.jg_kmgv3_2kmgAndroid_RandToReadableAlphaNum, pb);
        String s = pb.readString();
        pb.free();
        return s;
    }

    /**
     * Same pattern without arguments: the native side writes one string into the packet.
     */
    public final static String RandNewId() {
        PacketBuffer pb = new PacketBuffer();
        NativeCallBridge.jgFn(NativeCallBridge.jg_kmgv3_2kmgAndroid_RandNewId, pb);
        String s = pb.readString();
        pb.free();
        return s;
    }

    /**
     * The time arrives as whole seconds, then nanoseconds; 10 s and 500000000 ns give 10000 + 500
     * = 10500 ms. Java evaluates arguments left to right, so the three strings are read as title,
     * content and id.
     */
    public static final void kmgGaoc_java_AddLocalNotification(PacketBuffer pb) {
        long secondsInMillis = pb.readInt64() * 1000L;
        long nanosInMillis = pb.readInt64() / 1000000L;
        AppLauncher.AddLocalNotification(new Date(secondsInMillis + nanosInMillis), pb.readString(), pb.readString(), pb.readString());
    }

    public static final void kmgGaoc_java_AlertOk(PacketBuffer pb) {
        // The two strings are read in packet order and passed as the first and second arguments.
        Alerts.AlertOk(pb.readString(), pb.readString());
    }

    public static final void kmgGaoc_java_CancelAllLocalNotification(PacketBuffer pb) {
        AppLauncher.CancelAllLocalNotification();
    }

    public static final void kmgGaoc_java_CancelOneLocalNotification(PacketBuffer pb) {
        AppLauncher.CancelOneLocalNotification(pb.readString());
    }

    public static final void kmgGaoc_java_KeepScreenOn(PacketBuffer pb) {
        AppLauncher.KeepScreenOn();
    }

    public static final void kmgGaoc_java_LogAlert(PacketBuffer pb) {
        LogView.LogAlert(pb.readString());
    }

    public static final void kmgGaoc_java_LogAlertClean(PacketBuffer pb) {
        LogView.LogAlertClean();
    }

}
