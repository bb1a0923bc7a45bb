// Stand-in for the mini-program engine, which is not rebuilt here: only the members the JS API uses.
package com.tencent.mm.plugin.appbrand.jsapi;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** A JS API that answers later through the component's callback. */
public abstract class AppBrandAsyncJsApi<C> {
    public abstract void invoke(C env, JSONObject data, int callbackId);

    public String makeReturnJson(String errMsg) {
        return makeReturnJson(errMsg, null);
    }

    /** {"errMsg": errMsg} with the entries of map beside it. */
    public String makeReturnJson(String errMsg, Map<String, ?> map) {
        JSONObject json = map == null ? new JSONObject() : new JSONObject(map);
        try {
            json.put("errMsg", errMsg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
