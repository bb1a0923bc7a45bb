/*
 * Holds one context in a volatile static, so a value set on one thread is seen by all; it is null
 * until set.
 */
package com.tencent.mm.sdk.platformtools;

import android.content.Context;

/**
 * The host app's context, set once by the SDK's start.
 */
public final class MMApplicationContext {
    private static volatile Context context;

    private MMApplicationContext() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }
}
