/*
 * Logs debug messages at error level only when AppConfig reports debug mode. Each message starts
 * with the calling file, line and capitalized method name, taken from the current thread's stack
 * trace, and is followed by the objects joined with no separator.
 */
package app.platform;

import android.util.Log;

import api.AppConfig;

public final class Logger {
    public static void Log(String id, Object... s) {
        Log(1, id, s);
    }

    /**
     * index counts extra wrapper frames above the real caller: 0 for a direct call, and 1 when
     * called through Log(String, ...), so that overload reports its own caller.
     */
    public static void Log(int index, String id, Object... objs) {
        if (!AppConfig.IsDebugMode()) {
            return;
        }
        String tag = null;
        String filename;
        int line;
        StringBuilder part = new StringBuilder();
        {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // The added offset skips the frames of the stack-trace call and of this method to
            // reach the caller.
            index += 2;
            filename = stackTrace[index + 1].getFileName();
            String caller = stackTrace[index + 1].getMethodName();
            line = stackTrace[index + 1].getLineNumber();
            // The tag is id when given, and otherwise the caller's file name.
            tag = id == null ? filename : id;
            caller = caller.substring(0, 1).toUpperCase() + caller.substring(1);
            part.append("[(");
            part.append(filename);
            part.append(":");
            part.append(line);
            part.append(")#");
            part.append(caller);
            part.append("] ");
            for (Object o : objs) {
                part.append(o);
            }
        }
        Log.e(tag, part.toString());
    }

    public static void LogAlert(String msg) {
    }
}
