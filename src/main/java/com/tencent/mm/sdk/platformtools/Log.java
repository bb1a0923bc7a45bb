/*
 * Each level formats the message only when arguments are given, then writes it through the
 * android.util.Log level of the same name.
 */
package com.tencent.mm.sdk.platformtools;

/**
 * Logging with optional String.format arguments, written through android.util.Log.
 */
public final class Log {
    private Log() {
    }

    private static String format(String msg, Object... args) {
        // Without arguments the message goes out as it is, so a % in it is never parsed.
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        android.util.Log.i(tag, format(msg, args));
    }

    public static void w(String tag, String msg, Object... args) {
        android.util.Log.w(tag, format(msg, args));
    }

    public static void e(String tag, String msg, Object... args) {
        android.util.Log.e(tag, format(msg, args));
    }
}
