// Stand-in for the mini-program engine, which is not rebuilt here: only the members the JS API uses.
package com.tencent.mm.plugin.appbrand.jsapi;

import android.content.Context;

import com.tencent.luggage.wxa.SaaA.utils.AppMsgManager;

import org.json.JSONObject;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A running mini program. What it hands to the JS side, the JS callbacks and the messages sent
 * through AppMsgManager, is kept for the JS side to read.
 */
public class AppBrandComponent {
    private final String appId;
    private final Context context;
    private final AppBrandFileSystem fileSystem;
    private final Map<Integer, String> callbacks = new ConcurrentHashMap<>();
    private final List<JSONObject> appMessages = new CopyOnWriteArrayList<>();

    public AppBrandComponent(String appId, Context context, File fileRoot) {
        this.appId = appId;
        this.context = context;
        this.fileSystem = new AppBrandFileSystem(fileRoot);
        AppMsgManager.addReceiver(appMessages::add);
    }

    public String getAppId() {
        return appId;
    }

    public Context getContext() {
        return context;
    }

    public AppBrandFileSystem getFileSystem() {
        return fileSystem;
    }

    /** Hands a JS API's result to the JS callback with this id. */
    public void callback(int callbackId, String json) {
        callbacks.put(callbackId, json);
    }

    /** The result handed to the JS callback with this id, or null. */
    public String getCallbackResult(int callbackId) {
        return callbacks.get(callbackId);
    }

    public List<JSONObject> getAppMessages() {
        return appMessages;
    }
}
