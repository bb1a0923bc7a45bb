// Stand-in for the mini-program engine, which is not rebuilt here: only the members the JS API uses.
package com.tencent.mm.plugin.appbrand.permission;

import java.util.HashMap;
import java.util.Map;

public final class JSApiMiniappControlUtil {
    private static final Map<String, Integer> offsets = new HashMap<>();

    private JSApiMiniappControlUtil() {
    }

    /** Each API name gets the next free offset on first use, and keeps it. */
    public static synchronized int getMiniappPermissionBytesOffset(String name) {
        return offsets.computeIfAbsent(name, n -> offsets.size());
    }
}
