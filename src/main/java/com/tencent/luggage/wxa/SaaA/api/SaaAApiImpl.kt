/*
 * Starts the SDK in one call and keeps the open-platform app id it was given, which later readers
 * get through Global.
 */
package com.tencent.luggage.wxa.SaaA.api

import android.content.Context

import com.tencent.luggage.SaaAMgr.SdkAttrMgr
import com.tencent.luggage.opensdk.OpenSDKApiClient
import com.tencent.mm.sdk.platformtools.MMApplicationContext

object SaaAApiImpl {
    object Global {
        @Volatile
        internal var wxOpenAppID = ""

        /** The open-platform app id that the SDK's start registered. */
        fun getWxOpenAppID(): String = wxOpenAppID
    }

    /**
     * The SDK's start, made once by the host app: sets the app context, registers the open SDK
     * with the open-platform app id, and starts checking the SDK key and secret.
     */
    @JvmStatic
    fun init(context: Context, sdkKey: String, sdkSecret: String, wxOpenAppId: String): SdkAttrMgr {
        // Stored first so that the parts started below can read it; using the application context
        // avoids holding on to the given activity.
        MMApplicationContext.setContext(context.applicationContext ?: context)
        OpenSDKApiClient.registerAppId(context, wxOpenAppId)
        Global.wxOpenAppID = wxOpenAppId
        // refreshAttr starts the key check without waiting for its result.
        return SdkAttrMgr(sdkKey, sdkSecret).also { it.refreshAttr() }
    }
}
