package appcontext;

import app.platform.AppHolder;
import gaoc.PacketBuffer;

/** Inbound call 74: the app's files dir, where the native core keeps its files. */
public final class ContextBridge {

    public static final void kmgGaoc_java_GetAndroidContextFilesDir(PacketBuffer pb) {
        String dir = AppHolder.GetAppContext().getFilesDir().getAbsolutePath();
        // The buffer carries the reply, so it is reset before the path is written.
        pb.ResetToWrite();
        pb.writeString(dir);
    }
}
