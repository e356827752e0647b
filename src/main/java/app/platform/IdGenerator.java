package app.platform;

public final class IdGenerator {
    /**
     * length is widened to long for the native call.
     */
    public static String RandToReadableAlphaNum(int length) {
        return NativeCallbacks.RandToReadableAlphaNum(length);
    }

    public static String RandNewId() {
        return NativeCallbacks.RandNewId();
    }

}
