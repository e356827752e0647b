/*
 * Exposes four NetworkInfo2 string results through a PacketBuffer: each method reads the string,
 * calls ResetToWrite on the buffer, then writes the string. Two of the values come from caches, so
 * updateNetworkInfo must have run first.
 */
package netinfo;

import gaoc.PacketBuffer;

public final class NetworkInfoBridge {

    public static final void kmgGaoc_java_GetDefaultActiveRouteIPAddr(PacketBuffer writer) {
        String _result = NetworkInfo2.GetDefaultActiveRouteIPAddr();
        writer.ResetToWrite();
        writer.writeString(_result);
    }
    public static final void kmgGaoc_java_getActiveNetworkIPSlice(PacketBuffer writer) {
        String _result = NetworkInfo2.getActiveNetworkIPSlice();
        writer.ResetToWrite();
        writer.writeString(_result);
    }
    public static final void kmgGaoc_java_getNetworkInterfaceInfoLog(PacketBuffer writer) {
        String _result = NetworkInfo2.getNetworkInterfaceInfoLog();
        writer.ResetToWrite();
        writer.writeString(_result);
    }
    public static final void kmgGaoc_java_getNetworkInterfaceList(PacketBuffer writer) {
        String _result = NetworkInfo2.getNetworkInterfaceList();
        writer.ResetToWrite();
        writer.writeString(_result);
    }
}
