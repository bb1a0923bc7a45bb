/*
 * Opens SharedPreferences by name. Reads go straight to them, and writes gather in the instance's
 * single editor until commit stores them.
 */
package com.tencent.mm.sdk.platformtools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A key-value store kept in the SharedPreferences of its name; mode 2 is multi-process.
 */
public final class MultiProcessMMKV {
    /**
     * Any other mode opens the file as MODE_PRIVATE.
     */
    public static final int MULTI_PROCESS_MODE = 2;

    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    private MultiProcessMMKV(SharedPreferences prefs) {
        this.prefs = prefs;
        // One editor per instance, so puts add up until commit. getString does not see them before
        // then, and another instance for the same name has its own editor.
        this.editor = prefs.edit();
    }

    /** Null while there is no context. */
    public static MultiProcessMMKV getMMKV(String name, int mode) {
        Context context = MMApplicationContext.getContext();
        if (context == null) {
            return null;
        }
        int prefsMode = mode == MULTI_PROCESS_MODE ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE;
        return new MultiProcessMMKV(context.getSharedPreferences(name, prefsMode));
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public synchronized void putString(String key, String value) {
        editor.putString(key, value);
    }

    public synchronized boolean commit() {
        return editor.commit();
    }
}
