package app.platform;

public final class IdGenerator {
    /**
     * ln is widened to long for the native call.
     */
    public static String RandToReadableAlphaNum(int ln) {
        return NativeCallbacks.RandToReadableAlphaNum(ln);
    }

    public static String RandNewId() {
        return NativeCallbacks.RandNewId();
    }

}
