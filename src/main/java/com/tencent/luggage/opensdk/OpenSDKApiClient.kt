/*
 * Pairs each request sent to the messenger app with the callback waiting for its answer. await
 * files the callback in waiting under the answer class and a key, then delivers; onResp later
 * takes the matching callback out and calls it. Requests with a transaction are keyed by it, and
 * the others by a key the caller picks. Until registerAppId has run, every delivery fails and
 * callbacks get null.
 */
package com.tencent.luggage.opensdk

import android.content.Context

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.MessengerAppApi
import com.tencent.mm.sdk.platformtools.Log

import java.util.concurrent.ConcurrentHashMap

/**
 * Sends requests to the messenger app through its open SDK and hands each answer, which comes back
 * through onResp, to the callback waiting for it.
 */
object OpenSDKApiClient {
    private const val TAG = "Luggage.OpenSDKApiClient"

    /**
     * Volatile so that a sending thread sees the instance registered on another thread.
     */
    @Volatile
    private var api: MessengerAppApi? = null

    /**
     * Answer classes absent here are matched by transaction; registering a class again replaces
     * its function.
     */
    private val respToKey = ConcurrentHashMap<Class<out BaseResp>, (BaseResp) -> String?>()

    // Callbacks by the class of the answer they wait for and their key, oldest first.
    private val waiting = LinkedHashMap<Pair<Class<out BaseResp>, String?>, (BaseResp?) -> Unit>()

    fun registerAppId(context: Context, appId: String) {
        api = MessengerAppApi(context, appId).also { it.registerApp(appId) }
    }

    fun initialized(): Boolean = api != null

    /** Answers of this class are matched by the key that toKey gives instead of their transaction. */
    fun registerRespToKey(respClass: Class<out BaseResp>, toKey: (BaseResp) -> String?) {
        respToKey[respClass] = toKey
    }

    /**
     * The callback takes only non-null answers, so on a failed delivery the null is dropped and
     * the callback never runs.
     */
    fun sendRequest(req: SendAuth.Req, callback: (SendAuth.Resp) -> Unit) =
        send(req.transaction, req, SendAuth.Resp::class.java) { it?.let(callback) }

    fun sendRequest(req: SendMessageToWX.Req, callback: (SendMessageToWX.Resp?) -> Unit) =
        send(req.transaction, req, SendMessageToWX.Resp::class.java, callback)

    fun sendRequest(req: WXOpenCustomerServiceChat.Req, callback: (WXOpenCustomerServiceChat.Resp?) -> Unit) =
        send(req.transaction, req, WXOpenCustomerServiceChat.Resp::class.java, callback)

    /**
     * key must equal the key onResp derives for the answer, or the answer falls to the oldest
     * waiting PayResp callback.
     */
    fun sendNoTransactionRequest(key: String, req: PayReq, callback: (PayResp?) -> Unit) =
        send(key, req, PayResp::class.java, callback)

    fun sendNoTransactionRequest(key: String, req: WXLaunchMiniProgram.Req, callback: (WXLaunchMiniProgram.Resp?) -> Unit) =
        send(key, req, WXLaunchMiniProgram.Resp::class.java, callback)

    fun sendNoTransactionRequest(key: String, req: SubscribeMessage.Req, callback: (SubscribeMessage.Resp?) -> Unit) =
        send(key, req, SubscribeMessage.Resp::class.java, callback)

    /** Opens the messenger app; the mini program it leads to answers with a WXLaunchMiniProgram.Resp. */
    fun openWXAppWithCallback(key: String, callback: (WXLaunchMiniProgram.Resp) -> Unit) =
        await(key, WXLaunchMiniProgram.Resp::class.java, { it?.let(callback) }) { api?.openApp() == true }

    private fun <T : BaseResp> send(key: String?, req: BaseReq, respClass: Class<T>, callback: (T?) -> Unit) =
        await(key, respClass, callback) { api?.sendReq(req) == true }

    /**
     * The callback waits under respClass and key from just before deliver runs; when deliver fails,
     * it stops waiting and gets null at once.
     */
    private fun <T : BaseResp> await(key: String?, respClass: Class<T>, callback: (T?) -> Unit, deliver: () -> Boolean) {
        // A second request with the same class and key replaces the first callback, which then
        // never runs.
        val waitKey = Pair(respClass, key)
        @Suppress("UNCHECKED_CAST")
        synchronized(waiting) { waiting[waitKey] = { resp -> callback(resp as T?) } }
        if (!deliver()) {
            Log.w(TAG, "%s not delivered, key: %s", respClass.name, key)
            // remove gives null if onResp already took the callback, so each callback runs at most
            // once.
            synchronized(waiting) { waiting.remove(waitKey) }?.invoke(null)
        }
    }

    fun isWaiting(key: String): Boolean = synchronized(waiting) { waiting.keys.any { it.second == key } }

    /**
     * The entry for the messenger app's answers, which the host app's open-SDK entry activity calls.
     * An answer goes once to the callback under its key; an answer whose key no callback waits
     * under, as the echoed transaction of a request sent with no transaction of its own, goes to the
     * oldest callback waiting for its class.
     */
    fun onResp(resp: BaseResp) {
        val key = respToKey[resp.javaClass]?.invoke(resp) ?: resp.transaction
        val callback = synchronized(waiting) {
            // Example: with (PayResp, p1) and then (PayResp, p9) waiting, an answer keyed p1 takes
            // p1's callback. An answer keyed p5 also takes p1's callback, because p1 is the first
            // PayResp entry in insertion order.
            val waitKey = Pair(resp.javaClass, key).takeIf { it in waiting }
                ?: waiting.keys.firstOrNull { it.first == resp.javaClass }
            waitKey?.let { waiting.remove(it) }
        }
        if (callback == null) {
            Log.w(TAG, "no callback waits for %s", resp)
        } else {
            // Runs after the lock is released, so a slow callback holds up no other sender or
            // answer.
            callback(resp)
        }
    }
}
