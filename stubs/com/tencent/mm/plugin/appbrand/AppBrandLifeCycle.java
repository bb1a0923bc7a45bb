// Stand-in for the mini-program engine, which is not rebuilt here: only the members the JS API uses.
package com.tencent.mm.plugin.appbrand;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells each mini program's listeners that it paused, resumed or was destroyed. */
public final class AppBrandLifeCycle {
    public enum PauseType {
        HIDE,
        CLOSE
    }

    public interface Listener {
        void onPause(PauseType type);

        void onResume();

        void onDestroy();
    }

    private static final Map<String, List<Listener>> listeners = new ConcurrentHashMap<>();

    private AppBrandLifeCycle() {
    }

    public static void addListener(String appId, Listener listener) {
        listeners.computeIfAbsent(appId, id -> new CopyOnWriteArrayList<>()).add(listener);
    }

    private static List<Listener> of(String appId) {
        return listeners.getOrDefault(appId, List.of());
    }

    public static void onPause(String appId, PauseType type) {
        for (Listener listener : of(appId)) {
            listener.onPause(type);
        }
    }

    public static void onResume(String appId) {
        for (Listener listener : of(appId)) {
            listener.onResume();
        }
    }

    /** The app's listeners hear of it, then are dropped. */
    public static void onDestroy(String appId) {
        for (Listener listener : of(appId)) {
            listener.onDestroy();
        }
        listeners.remove(appId);
    }
}
