/*
 * Get reads a key and answers with its value. Set reads the key, then the value, stores them, and
 * answers with an empty buffer.
 */
package kvdb;

import app.platform.KeyValueStore;
import gaoc.PacketBuffer;

/** Inbound calls 98 and 99: the native core's key-value store on the device. */
public final class KeyValueStoreBridge {

    public static final void kmgGaoc_java_kmgKvdbAndroidGet(PacketBuffer pb) {
        // The key must be read before ResetToWrite clears the buffer.
        String value = KeyValueStore.Get(pb.readString());
        pb.ResetToWrite();
        // A null value is written as a zero-length string.
        pb.writeString(value);
    }

    public static final void kmgGaoc_java_kmgKvdbAndroidSet(PacketBuffer pb) {
        String key = pb.readString();
        String value = pb.readString();
        KeyValueStore.Set(key, value);
        pb.ResetToWrite();
    }
}
