/*
 * Polls OpenSDKApiClient on a work queue tagged with the subclass's simple name until nothing
 * waits under the key, then starts callbackActivity. The pay and subscribe tasks key it by the
 * prepay id or by a tag.
 */
package com.tencent.luggage.wxa.SaaA.jsapi

import android.content.Intent

import com.tencent.luggage.SaaAMgr.runOnWorkThread
import com.tencent.luggage.opensdk.OpenSDKApiClient
import com.tencent.mm.sdk.platformtools.Log
import com.tencent.mm.sdk.platformtools.MMApplicationContext

/**
 * Once the messenger app's answer for key has come back, brings the activity named callbackActivity
 * back to the front, so that the user returns to the mini program's page. A key that nothing waits
 * under when the task starts, as for a request that could not be sent, brings nothing back.
 */
abstract class LuggageOpenSdkTask(private val callbackActivity: String, private val key: String) {
    private val tag = javaClass.simpleName

    fun execAsync() {
        // A key that no longer waits when the task starts, because it was already answered or
        // never sent, schedules nothing.
        if (!OpenSDKApiClient.isWaiting(key)) {
            return
        }
        runOnWorkThread(object : Runnable {
            override fun run() {
                if (OpenSDKApiClient.isWaiting(key)) {
                    // Re-queued every 100 ms on the same tag for as long as the key waits.
                    runOnWorkThread(this, 100L, tag)
                    return
                }
                val context = MMApplicationContext.getContext()
                val intent = Intent().setClassName(context, callbackActivity)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                Log.i(tag, "bring back %s", callbackActivity)
                context.startActivity(intent)
            }
        }, tag)
    }
}

class LuggagePayTask(callbackActivity: String, prepayId: String) : LuggageOpenSdkTask(callbackActivity, prepayId)

class LuggageSubscribeTask(callbackActivity: String, tag: String) : LuggageOpenSdkTask(callbackActivity, tag)
