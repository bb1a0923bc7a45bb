// Stand-in for the messenger app behind the open SDK, which can't be had here: it takes the app id,
// keeps each request whose own checks pass, and opens nothing. Its answers go to
// OpenSDKApiClient.onResp, as the host app's open-SDK entry activity hands on the real app's.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class MessengerAppApi {
    private static final List<BaseReq> received = new ArrayList<>();
    private static int openCount;

    private String appId;

    /**
     * The context is ignored, and nothing here reaches an installed app.
     */
    public MessengerAppApi(Context context, String appId) {
        this.appId = appId;
    }

    public boolean registerApp(String appId) {
        this.appId = appId;
        return appId != null && !appId.isEmpty();
    }

    /** True when the app is registered and the request's own checks pass. */
    public boolean sendReq(BaseReq req) {
        if (appId == null || appId.isEmpty() || !req.checkArgs()) {
            return false;
        }
        synchronized (received) {
            received.add(req);
        }
        return true;
    }

    public boolean openApp() {
        synchronized (received) {
            openCount++;
        }
        return true;
    }

    /** The last request that reached the app, or null. */
    public static BaseReq lastRequest() {
        synchronized (received) {
            return received.isEmpty() ? null : received.get(received.size() - 1);
        }
    }

    public static int openCount() {
        synchronized (received) {
            return openCount;
        }
    }
}
