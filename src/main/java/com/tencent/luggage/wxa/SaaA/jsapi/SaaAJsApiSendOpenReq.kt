/*
 * Bridges the "sendOpenReq" JS API to the WeChat OpenSDK. invoke reads the numeric "type", checks
 * that OpenSDKApiClient is initialized, then hands off to one handler per action, which builds an
 * SDK request from the JSON fields and sends it through OpenSDKApiClient. Each handler answers the
 * JS side through env.callback and makeReturnJson, either at once on bad input or later from the
 * SDK response lambda. The handlers share appActiveStatusForOpenSdkQueue with a lifecycle
 * listener: invoke sets it to 1, most response handlers set it to 2, and onResume posts a queue
 * message only while it is still 1, then resets it to 0.
 */
package com.tencent.luggage.wxa.SaaA.jsapi

import android.graphics.BitmapFactory

import com.tencent.luggage.opensdk.OpenSDKApiClient
import com.tencent.luggage.wxa.SaaA.api.SaaAApiImpl
import com.tencent.luggage.wxa.SaaA.utils.AppMsgManager
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.plugin.appbrand.AppBrandLifeCycle
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandAsyncJsApi
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent
import com.tencent.mm.plugin.appbrand.permission.JSApiMiniappControlUtil
import com.tencent.mm.sdk.platformtools.Log
import com.tencent.mm.sdk.platformtools.Util

import org.json.JSONException
import org.json.JSONObject

/**
 * Each instance keeps its own listener and status, so both persist across calls to invoke on that
 * instance.
 */
class SaaAJsApiSendOpenReq : AppBrandAsyncJsApi<AppBrandComponent>() {

    companion object {
        const val NAME = "sendOpenReq"
        /**
         * Computed once from NAME when the companion object is initialized.
         */
        val CTRL_INDEX = JSApiMiniappControlUtil.getMiniappPermissionBytesOffset(NAME)
        private const val TAG = "SaaAJsApiSendOpenReq"

        /**
         * Values of the JSON "type" field that invoke dispatches on. Any other value, or a missing
         * one, gets the action-not-found reply.
         */
        const val ACTION_TYPR_WX_LOGIN = 1
        const val ACTION_TYPR_WX_PAY = 2
        const val ACTION_TYPR_WX_LAUNCH_MINIPROGRSM = 3
        const val ACTION_TYPR_WX_SHARE = 4
        const val ACTION_TYPR_WX_SUBSCRIBE = 5
        const val ACTION_TYPR_WX_CUSTOMSERVICE = 6

        /**
         * Values of "shareType" read by share. MUSIC and MUSIC_VIDEO have no branch there, so like
         * any other number they get the unsupported-type reply.
         */
        const val SHARE_TYPE_TEXT = 0
        const val SHARE_TYPE_IMAGE = 1
        const val SHARE_TYPE_MUSIC = 2
        const val SHARE_TYPE_VIDEO = 3
        const val SHARE_TYPE_WEBPAGE = 4
        const val SHARE_TYPE_MINIPROGRAM = 5
        const val SHARE_TYPE_MUSIC_VIDEO = 6
    }

    /**
     * Runs for every instance and tells the client how to turn a PayResp into its lookup key: its
     * prepayId, which is the same string pay passes to sendNoTransactionRequest. Any other
     * response maps to the empty string.
     */
    init {
        OpenSDKApiClient.registerRespToKey(PayResp::class.java) {
            if (it is PayResp) {
                it.prepayId
            } else {
                ""
            }
        }
    }

    /**
     * Created and registered only by the first invoke that passes the init check. Later calls
     * reuse it and do not register it again, even for a different appId.
     */
    private var mLifeCycleListener: AppBrandLifeCycle.Listener? = null

    // Decides whether onResume has to notify the OpenSDK queue
    // 0 - NotActiveOrDefault
    // 1 - request sent, waiting for the app to resume
    // 2 - handled by an OpenSDK callback
    private var appActiveStatusForOpenSdkQueue = 0

    override fun invoke(env: AppBrandComponent?, data: JSONObject?, callbackId: Int) {
        if (env == null) {
            return
        }
        if (data == null) {
            return
        }
        // Stays -1 when "type" is missing or not an int, which routes to the action-not-found
        // reply below.
        var action = -1
        try {
            action = data.getInt("type")
        } catch (e: JSONException) {
            Log.w(TAG, "get sendOpenReq params error : %s", e)
        }
        // Checked after parsing but before the status and listener are touched, so an
        // uninitialized client leaves both unchanged.
        if (!OpenSDKApiClient.initialized()) {
            env.callback(callbackId, makeReturnJson(String.format("fail:internal error %s", "should call registerAppId first")))
            return
        }

        // Marks a request in flight. If a response handler sets 2 before the app resumes, onResume
        // does not post the queue message.
        appActiveStatusForOpenSdkQueue = 1
        if (null == mLifeCycleListener) {
            mLifeCycleListener = object : AppBrandLifeCycle.Listener {
                override fun onPause(type: AppBrandLifeCycle.PauseType) {
                    Log.i(TAG, "onPause")
                }

                override fun onResume() {
                    Log.i(TAG, "OpenSdk onResume")
                    // Posts only when no handler has claimed the request yet, for example when the
                    // user returns without a response having arrived. Every resume resets the
                    // status to 0, so a second resume posts nothing until invoke sets 1 again.
                    if (appActiveStatusForOpenSdkQueue == 1) {
                        Log.i(TAG, "OpenSdk __appActiveBySystemForOpenSdkQueue__")
                        val msg = JSONObject()
                        msg.put("method", "__appActiveBySystemForOpenSdkQueue__")
                        msg.put("param", JSONObject())
                        AppMsgManager.send(msg)
                    }
                    appActiveStatusForOpenSdkQueue = 0
                }

                override fun onDestroy() {
                    Log.i(TAG, "onDestroy")
                }
            }
            // Keyed by the appId of the env from this first call.
            AppBrandLifeCycle.addListener(env.appId, mLifeCycleListener)
        }
        Log.i(TAG, "action: $action")
        when (action) {
            ACTION_TYPR_WX_LOGIN -> login(env, data, callbackId)
            ACTION_TYPR_WX_PAY -> pay(env, data, callbackId)
            ACTION_TYPR_WX_LAUNCH_MINIPROGRSM -> launchMiniProgram(env, data, callbackId)
            ACTION_TYPR_WX_SHARE -> share(env, data, callbackId)
            ACTION_TYPR_WX_SUBSCRIBE -> subscribe(env, data, callbackId)
            ACTION_TYPR_WX_CUSTOMSERVICE -> customService(env, data, callbackId)
            else -> env.callback(callbackId, makeReturnJson(String.format("fail:internal error %s", "open sdk call action is not found")))
        }
    }

    /**
     * Both fields are required, and a missing one fails before anything is sent. The status is set
     * to 2 and "ok" is returned before sending, because the response handler here only logs. As a
     * result, onResume will not post the queue message for this request.
     */
    private fun customService(env: AppBrandComponent, data: JSONObject, callbackId: Int) {
        val req = WXOpenCustomerServiceChat.Req()
        try {
            req.corpId = data.getString("corpId")
            req.url = data.getString("url")
        } catch (e: JSONException) {
            Log.w(TAG, "get sendOpenReq params error : %s", e)
            env.callback(callbackId, makeReturnJson(String.format("fail:internal error %s", "get customService params error, please check corpId and url")))
            return
        }
        appActiveStatusForOpenSdkQueue = 2
        env.callback(callbackId, makeReturnJson("ok"))

        OpenSDKApiClient.sendRequest(req) {
            Log.i(TAG, "WXOpenCustomerServiceChat resp: $it")
        }
    }

    /**
     * Scope is fixed, and state and extData default to empty strings when absent. The reply is
     * always "ok" carrying errCode and the other response fields, so callers must check errCode.
     * This handler does not change appActiveStatusForOpenSdkQueue, so it stays 1 and the next
     * onResume posts the queue message.
     */
    private fun login(env: AppBrandComponent, data: JSONObject, callbackId: Int) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = data.optString("state")
        req.extData = data.optString("extData")
        req.transaction = getCurCallbackActivity(env)
        OpenSDKApiClient.sendRequest(req) {
            val map = HashMap<String, Any>()
            map["errCode"] = it.errCode
            map["errStr"] = it.errStr
            map["code"] = it.code
            map["state"] = it.state
            map["lang"] = it.lang
            map["country"] = it.country
            env.callback(callbackId, makeReturnJson("ok", map))
        }
    }

    /**
     * All six fields are required strings, and appId comes from the global settings rather than
     * the JSON. checkArgs runs locally before anything is sent. The reply is "ok" only when
     * errCode equals ErrCode.SUCCESS.code and "fail" with the same fields otherwise; a null
     * response gets an internal-error reply.
     */
    private fun pay(env: AppBrandComponent, data: JSONObject, callbackId: Int) {
        val req = PayReq()
        try {
            req.partnerId = data.getString("mchId")
            req.prepayId = data.getString("prepayId")
            req.packageValue = data.getString("package")
            req.nonceStr = data.getString("nonceStr")
            req.timeStamp = data.getString("timeStamp")
            req.sign = data.getString("sign")
            req.appId = SaaAApiImpl.Global.getWxOpenAppID()
            req.transaction = getCurCallbackActivity(env)
        } catch (e: JSONException) {
            Log.w(TAG, "get sendOpenReq params error : %s", e)
            env.callback(callbackId, makeReturnJson(String.format("fail:internal error %s", "get appPay params error")))
            return
        }
        if (!req.checkArgs()) {
            env.callback(callbackId, makeReturnJson(String.format("fail:internal error %s", "check args fail")))
            return
        }
        // Keyed by the prepayId string, matching the key extractor registered in init for PayResp.
        OpenSDKApiClient.sendNoTransactionRequest("" + req.prepayId, req) {
            Log.i(TAG, "OpenSDKApiClient.sendRequest payReq resp: $it")
            appActiveStatusForOpenSdkQueue = 2
            val ret =
                if (it != null) {
                    val map = HashMap<String, Any>()
                    map["errCode"] = it.errCode
                    map["errStr"] = it.errStr
                    map["prepayId"] = it.prepayId
                    map["returnKey"] = it.returnKey
                    map["extData"] = it.extData
                    makeReturnJson(if (it.errCode == ErrCode.SUCCESS.code) "ok" else "fail", map)
                } else {
                    makeReturnJson(String.format("fail:internal error %s", "pay fail"))
                }
            env.callback(callbackId, ret)
        }

        // Started after the request is sent, with the context class name and the same prepayId
        // key.
        LuggagePayTask(env.context.javaClass.name, req.prepayId).execAsync()
    }

    private fun isHttpOrHttpsUrl(path: String): Boolean =
        path.startsWith("http://", ignoreCase = true)
                || path.startsWith("https://", ignoreCase = true)

    /**
     * Reads the common fields up front with optString and optInt, so a missing field becomes an
     * empty string or 0, and shareType defaults to 0 (text). Each branch fills msg. File-based
     * branches return early with a reply when the filesystem is null or a file cannot be read.
     * After the switch, checkArgs validates the request before it is sent.
     */
    private fun share(env: AppBrandComponent, data: JSONObject, callbackId: Int) {
        val shareType = data.optInt("shareType")
        val imagePath = data.optString("imagePath")
        val thumbPath = data.optString("thumbPath")
        val text = data.optString("text")
        val title = data.optString("title")
        val description = data.optString("description")

        val req = SendMessageToWX.Req()
        // The video, webpage and mini program branches replace this with a new WXMediaMessage
        // wrapping their object; the text and image branches set mediaObject on this one.
        var msg: WXMediaMessage = WXMediaMessage()

        val fileSystem = env.fileSystem

        when (shareType) {
            // Needs no filesystem, and the text doubles as the description.
            SHARE_TYPE_TEXT -> {
                val obj = WXTextObject()
                obj.text = text

                msg.mediaObject = obj
                msg.description = text
            }
            // Decodes imagePath into the image object and thumbPath into thumbData. One try covers
            // both reads, so a bad thumbPath also produces the imagePath-invalid reply.
            SHARE_TYPE_IMAGE -> {
                if (fileSystem == null) {
                    env.callback(callbackId, makeReturnJson("fail: filesystem unavailable"))
                    return
                }
                try {
                    val imgObj = fileSystem.readStream(imagePath).use { BitmapFactory.decodeStream(it) }
                    msg.mediaObject = WXImageObject(imgObj)

                    msg.thumbData = Util.bmpToByteArray(fileSystem.readStream(thumbPath).use { BitmapFactory.decodeStream(it) }, true)
                } catch (e: Exception) {
                    Log.w(TAG, e.toString())
                    env.callback(callbackId, makeReturnJson(String.format("fail:internal error %s", "imagePath={$imagePath} invalid")))
                    return
                }
            }
            // The video is referenced by URL; only the thumbnail is read from the filesystem, from
            // thumbPath, and any failure there returns early.
            SHARE_TYPE_VIDEO -> {
                if (fileSystem == null) {
                    env.callback(callbackId, makeReturnJson("fail: filesystem unavailable"))
                    return
                }
                val obj = WXVideoObject()
                obj.videoUrl = data.optString("videoUrl")
                obj.videoLowBandUrl = data.optString("videoLowBandUrl")

                msg = WXMediaMessage(obj)
                msg.title = title
                msg.description = description
                try {
                    msg.thumbData = Util.bmpToByteArray(fileSystem.readStream(thumbPath).use { BitmapFactory.decodeStream(it) }, true)
                }  catch (e: Exception) {
                    Log.w(TAG, e.toString())
                    env.callback(callbackId, makeReturnJson(String.format("fail:internal error %s", "thumbPath={$thumbPath} invalid")))
                    return
                }
            }
            SHARE_TYPE_WEBPAGE -> {
                if (fileSystem == null) {
                    env.callback(callbackId, makeReturnJson("fail: filesystem unavailable"))
                    return
                }
                val webPageObj = WXWebpageObject()
                webPageObj.webpageUrl = data.optString("webpageUrl")

                msg = WXMediaMessage(webPageObj)
                msg.title = title
                msg.description = description
                // The existence and size checks run on the file before it is decoded, so a missing
                // file fails here rather than in the catch below.
                val thumbFile = fileSystem.getAbsoluteFile(thumbPath)
                if (thumbFile == null || !thumbFile.exists()) {
                    val errLog = "file($imagePath) is not exist"
                    Log.e(TAG, errLog)
                    val errMsg = if(isHttpOrHttpsUrl(imagePath)) {
                        "check imagePath($imagePath) fail. Please do not use online images!"
                    } else errLog
                    env.callback(callbackId, makeReturnJson("fail: $errMsg"))
                    return
                }
                val thumbLen = thumbFile.length()
                // The limit applies to the file's size on disk, checked before decoding. The decoded
                // and re-encoded thumbData can differ in size.
                if (thumbLen > WXMediaMessage.THUMB_LENGTH_LIMIT) {
                    env.callback(callbackId, makeReturnJson(String.format("fail:internal error %s", "image limit 32kb")))
                    return
                }
                try {
                    val thumbBmp = fileSystem.readStream(thumbPath).use { BitmapFactory.decodeStream(it) }
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true)
                } catch (e: Exception) {
                    Log.w(TAG, e.toString())
                    env.callback(callbackId, makeReturnJson(String.format("fail:internal error %s", "imagePath={$imagePath} invalid")))
                    return
                }
            }
            // Follows the webpage branch's order: filesystem, existence, size, then decode.
            SHARE_TYPE_MINIPROGRAM -> {
                if (fileSystem == null) {
                    env.callback(callbackId, makeReturnJson("fail filesystem unavailable"))
                    return
                }
                val miniProgramObj = WXMiniProgramObject()
                miniProgramObj.webpageUrl = data.optString("webpageUrl")
                miniProgramObj.miniprogramType = data.optInt("miniprogramType")
                miniProgramObj.userName = data.optString("userName")
                miniProgramObj.path = data.optString("path")

                msg = WXMediaMessage(miniProgramObj)
                msg.title = title
                msg.description = description
                val thumbFile = fileSystem.getAbsoluteFile(imagePath)
                if(thumbFile == null || !thumbFile.exists()){
                    val errLog = "file($imagePath) is not exist"
                    Log.e(TAG, errLog)
                    val errMsg = if(isHttpOrHttpsUrl(imagePath)) {
                        "check imagePath($imagePath) fail. Please do not use online images!"
                    } else errLog
                    env.callback(callbackId, makeReturnJson("fail: $errMsg"))
                    return
                }
                val thumbLen = thumbFile.length()
                // The mini program thumbnail is read from imagePath, not thumbPath. Its limit is
                // on the file's size.
                if (thumbLen > WXMediaMessage.MINI_PROGRAM_THUMB_LENGTH_LIMIT) {
                    env.callback(callbackId, makeReturnJson(String.format("fail:internal error %s", "image limit 128kb")))
                    return
                }
                try {
                    val thumbBmp = fileSystem.readStream(imagePath).use { BitmapFactory.decodeStream(it) }
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true)
                } catch (e: Exception) {
                    Log.w(TAG, e.toString())
                    env.callback(callbackId, makeReturnJson(String.format("fail:internal error %s", "imagePath={$imagePath} invalid")))
                    return
                }
            }
            else -> {
                env.callback(callbackId, makeReturnJson(String.format("fail:internal error %s", "sharetype={$shareType} is not supported")))
                return
            }
        }
        req.message = msg
        // A missing scene defaults to 0.
        req.scene = data.optInt("scene")
        req.transaction = getCurCallbackActivity(env)

        // Text messages carry no thumbnail
        Log.w(TAG, "msg.type: ${msg.type}")
        Log.w(TAG, "thumbData size: ${msg.thumbData?.size}")

        // Runs after every field is set because it validates the assembled message, including
        // thumbData. The thumbData size is echoed in the error text.
        if (!req.checkArgs()) {
            env.callback(callbackId, makeReturnJson(String.format("fail:internal error %s", "check args fail, thumbData.size: ${msg.thumbData?.size}")))
            return
        }
        // Unlike pay, any non-null response is reported as "ok", and errCode in the map carries
        // the outcome.
        OpenSDKApiClient.sendRequest(req) {
            appActiveStatusForOpenSdkQueue = 2
            val ret = if (it != null) {
                val map = HashMap<String, Any>()
                map["errStr"] = it.errStr
                map["errCode"] = it.errCode
                makeReturnJson("ok", map)
            } else {
                makeReturnJson(String.format("fail:internal error %s", "SendMessageToWX fail"))
            }
            env.callback(callbackId, ret)
        }
    }

    /**
     * Only userName is required. path, extData and miniprogramType fall back to defaults, and the
     * path always gets bridge parameters appended. The JSON flag chooses between opening WeChat
     * directly under a callback key taken from the JSON and sending the request keyed by this
     * call's callbackId.
     */
    private fun launchMiniProgram(env: AppBrandComponent, data: JSONObject, callbackId: Int) {
        val req = WXLaunchMiniProgram.Req()
        try {
            req.userName = data.getString("userName")
            req.path = getLaunchMiniProgramPath(env, data, callbackId)
            req.extData = data.optString("extData")
            req.miniprogramType = data.optInt("miniprogramType")
        } catch (e: JSONException) {
            Log.w(TAG, "launchMiniProgram params error : %s", e)
            env.callback(callbackId, makeReturnJson(String.format("fail:internal error %s", "launchMiniProgram params error")))
            return
        }
        val openWechatWithoutOpensdk = data.optBoolean("openWechatWithoutOpensdk")
        val callbackIdForOpenWechat = data.optString("callbackIdForOpenWechat")
        // This path opens WeChat keyed by callbackIdForOpenWechat, which is empty when absent. The
        // reply is always "ok" with the response fields.
        if (openWechatWithoutOpensdk) {
            Log.i(TAG, "openWechatWithoutOpensdk")
            OpenSDKApiClient.openWXAppWithCallback(callbackIdForOpenWechat) {
                Log.i(TAG, "openWechatWithoutOpensdk cb")
                appActiveStatusForOpenSdkQueue = 2
                val map = HashMap<String, Any>()
                map["extMsg"] = it.extMsg
                map["errStr"] = it.errStr
                map["errCode"] = it.errCode
                val ret = makeReturnJson("ok", map)
                env.callback(callbackId, ret)
            }

        } else {
            Log.i(TAG, "OpenSDKApiClient.sendNoTransactionRequest")
            // Keyed by the JS callbackId as a string; for example, 7 becomes "7". A null response
            // still sets the status but sends no reply to JS.
            OpenSDKApiClient.sendNoTransactionRequest("" + callbackId, req) {
                Log.i(TAG, "WXLaunchMiniProgram sendNoTransactionRequest cb")
                appActiveStatusForOpenSdkQueue = 2
                it?.let {
                    val map = HashMap<String, Any>()
                    map["extMsg"] = it.extMsg
                    map["errStr"] = it.errStr
                    map["errCode"] = it.errCode
                    val ret = makeReturnJson("ok", map)
                    env.callback(callbackId, ret)
                }
            }
        }
    }

    /**
     * templateId is the only field checked, and an empty or missing one fails before sending. The
     * key joins templateId and reserved with "---"; for example, "T1" and "abc" give "T1---abc".
     * The same key is handed to LuggageSubscribeTask after the request is sent. A null response
     * gets an internal-error reply.
     */
    private fun subscribe(env: AppBrandComponent, data: JSONObject, callbackId: Int) {
        val req = SubscribeMessage.Req()
        req.scene = data.optInt("scene")
        req.templateID = data.optString("templateId")
        req.transaction = getCurCallbackActivity(env)
        req.reserved = data.optString("reserved")
        if (req.templateID.isEmpty()) {
            env.callback(callbackId, makeReturnJson(String.format("fail:internal error %s", "templateID={${req}.reserved} invalid")))
            return
        }

        val noTransactionTag = "${data.optString("templateId")}---${data.optString("reserved")}"
        OpenSDKApiClient.sendNoTransactionRequest(noTransactionTag, req) {
            appActiveStatusForOpenSdkQueue = 2
            val ret = if (it != null) {
                val map = HashMap<String, Any>()
                map["errStr"] = it.errStr
                map["errCode"] = it.errCode
                map["templateId"] = it.templateID
                map["action"] = it.action
                map["reserved"] = it.reserved
                map["openId"] = it.openId
                makeReturnJson("ok", map)
            } else {
                makeReturnJson(String.format("fail:internal error %s", "subscribe fail"))
            }
            env.callback(callbackId, ret)
        }

        LuggageSubscribeTask(env.context.javaClass.name, noTransactionTag).execAsync()
    }

    /**
     * No caller passes the second argument, so the result is "cbActivity=" plus the context class
     * name, for example "cbActivity=com.example.MainActivity".
     */
    private fun getCurCallbackActivity(env: AppBrandComponent, callbackIdForOpenWechat: String = ""): String {
        return "cbActivity=" + env.context.javaClass.name + callbackIdForOpenWechat
    }

    /**
     * Appends bridge parameters, using "&" when the path already contains "?". For example, path
     * "pages/a?x=1" with callbackId 7 and context class C gives
     * "pages/a?x=1&isBridgedJsApi=1&callbackActivity=C&callbackId=7". An absent path gives
     * "?isBridgedJsApi=1&callbackActivity=C&callbackId=7".
     */
    private fun getLaunchMiniProgramPath(env: AppBrandComponent, data: JSONObject, callbackId: Int): String {
        var ret = data.optString("path")
        var delimeter = "?"
        if (ret.contains(delimeter)) {
            delimeter = "&"
        }
        ret += delimeter + "isBridgedJsApi=1" + "&callbackActivity=" + env.context.javaClass.name + "&callbackId=" + callbackId
        return ret
    }

}
