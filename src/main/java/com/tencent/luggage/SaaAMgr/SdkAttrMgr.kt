/*
 * Fetches a per-key attribute response from a cloud endpoint, caches it, records the outcome of
 * that check as a CommonResp, and lets callers wait for the outcome. The raw response, the sign
 * header and the user id are kept in a multi-process MMKV store under keys that include sdkKey.
 * Request headers and device info are built once in JSON and protobuf forms and then reused.
 * getAttr makes one blocking request and updates checkResult, attrResp, sdkSign and
 * currentAttrResponse. refreshAttr repeats that request on a serial work thread with backoff,
 * while waitForCheck and waitForInit poll every 100 ms. The companion exposes the most recently
 * constructed instance, so an instance must be constructed before instance() is called.
 */
package com.tencent.luggage.SaaAMgr

import android.content.pm.PackageManager
import android.os.Build

import com.tencent.luggage.login.account.WxaAccountManager
import com.tencent.mm.protocal.protobuf.CpaBaseRequest
import com.tencent.mm.protocal.protobuf.CpaDeviceInfo
import com.tencent.mm.sdk.platformtools.Log
import com.tencent.mm.sdk.platformtools.MMApplicationContext
import com.tencent.mm.sdk.platformtools.MultiProcessMMKV
import com.tencent.mm.sdk.platformtools.NetStatusUtil

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.serialization.json.Json

import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class SdkAttrMgr(private val sdkKey: String, private val sdkSecret: String) {
    private val TAG = "SaaAMgr.SdkAttrMgr"
    /**
     * Opened lazily on first use; when it is null, each getter below returns "" and each setter
     * does nothing.
     */
    private val mmkv: MultiProcessMMKV? by lazy {
        MultiProcessMMKV.getMMKV(TAG, 2)
    }
    /**
     * Because every key carries sdkKey, instances with different keys keep separate entries; each
     * setter commits at once.
     */
    var attrResp: String
        get() = mmkv?.getString("sdkAttrResp_$sdkKey", "") ?: ""
        set(value) {
            mmkv?.putString("sdkAttrResp_$sdkKey", value)
            mmkv?.commit()
        }
    var sdkSign: String
        get() = mmkv?.getString("sdkSign_$sdkKey", "") ?: ""
        set(value) {
            mmkv?.putString("sdkSign_$sdkKey", value)
            mmkv?.commit()
        }
    var userId: String
        get() = mmkv?.getString("userId_$sdkKey", "") ?: ""
        set(value) {
            mmkv?.putString("userId_$sdkKey", value)
            mmkv?.commit()
        }
    /**
     * Shared threshold for the context-failure path and the exception path in getAttr.
     */
    private val maxRetry = 2

    companion object {
        /**
         * If instance() runs before any SdkAttrMgr is constructed, reading this field throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var attrmgr: SdkAttrMgr

        private fun setInstance(sdkAttrMgr: SdkAttrMgr) {
            attrmgr = sdkAttrMgr
        }

        fun instance(): SdkAttrMgr {
            return attrmgr
        }
    }

    init {
        // Registering here means each newly constructed manager replaces the previous global
        // instance.
        Companion.setInstance(this)
    }

    /**
     * An empty key or secret is passed as the literal "null", although getAttr returns before
     * calling cgi when either one is empty.
     */
    val cgi by lazy {
        Cgi(
            if (sdkSecret != "") sdkSecret else "null",
            if (sdkKey != "") sdkKey else "null"
        )
    }

    /**
     * Starts at NotStart; many failure reports in getAttr fire only while the result is still
     * NotStart.
     */
    var checkResult = CommonResp(CheckResultRet.NotStart.value, "还未校验")

    fun getCheckedResult(): CommonResp {
        return this.checkResult
    }

    /**
     * True whenever a successful response is persisted, including one written by an earlier
     * process.
     */
    fun initialized(): Boolean {
        return attrResp.isNotEmpty()
    }

    var allowCloudUpdate = true

    private lateinit var cpaBaseRequestObj: JSONObject

    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    fun getCpaBaseRequest(): JSONObject {
        // Built once, so user_id is captured at build time and afterwards changes only through
        // setSaaAUserId.
        if (!::cpaBaseRequestObj.isInitialized) {
            cpaBaseRequestObj = JSONObject().also { obj ->
                obj.put("sdk_version", "1.2.7")
                obj.put("bundle_id", "")
                // If getPackageInfo throws, the field stays uninitialized and the next call builds
                // it again.
                var packageInfo =
                    MMApplicationContext.getContext().packageManager.getPackageInfo(
                        MMApplicationContext.getContext().packageName,
                        0
                    )
                obj.put("package_name", packageInfo.packageName)
                obj.put("app_version", packageInfo.versionName)
                obj.put("user_id", userId)
                obj.put("arch_version", 1)
            }
        }
        return cpaBaseRequestObj
    }

    private lateinit var cpaBaseRequestPbObj: CpaBaseRequest

    fun getCpaBaseRequestPb(): CpaBaseRequest {
        if (!::cpaBaseRequestPbObj.isInitialized) {
            var packageInfo = MMApplicationContext.getContext().packageManager.getPackageInfo(
                MMApplicationContext.getContext().packageName,
                0
            )
            cpaBaseRequestPbObj = CpaBaseRequest().also { obj ->
                obj.sdk_version = "1.2.7"
                obj.package_name = packageInfo.packageName
                obj.app_version = packageInfo.versionName
                obj.user_id = userId
            }
        }
        return cpaBaseRequestPbObj
    }

    private lateinit var deviceInfoObj: JSONObject

    @Throws(JSONException::class)
    fun getDeviceInfo(): JSONObject {
        // Device fields are read once and then cached for the life of the instance.
        if (!::deviceInfoObj.isInitialized) {
            deviceInfoObj = JSONObject().also { obj ->
                obj.put("device_model", Build.MODEL)
                obj.put("device_release", Build.VERSION.RELEASE)
                obj.put("device_type", "android-" + Build.VERSION.SDK_INT)
                obj.put("device_id", WxaAccountManager.getDeviceId())
            }
        }
        return deviceInfoObj
    }

    private lateinit var deviceInfoPbObj: CpaDeviceInfo

    fun getDeviceInfoPb(): CpaDeviceInfo {
        if (!::deviceInfoPbObj.isInitialized) {
            deviceInfoPbObj = CpaDeviceInfo().also { obj ->
                obj.device_id = WxaAccountManager.getDeviceId()
                obj.device_model = Build.MODEL
                obj.device_release = Build.VERSION.RELEASE
                obj.device_type = "android-" + Build.VERSION.SDK_INT
            }
        }
        return deviceInfoPbObj
    }

    /**
     * When a persisted response exists, it is decoded again on every read. Otherwise the last
     * in-memory response is used, and null is returned only when neither exists.
     */
    val currentAttr: Attr?
        get() {
            if (initialized()) {
                currentAttrResponse = Json { ignoreUnknownKeys = true }.decodeFromString(
                    AttrResponse.serializer(),
                    attrResp
                )
            } else if (currentAttrResponse == null) {
                return null
            }
            return currentAttrResponse!!.attr
        }

    /**
     * Counts consecutive failures; it is reset after any response that decodes.
     */
    private var failCount: Int = 0

    fun getAttr(last_attr_version: String? = ""): Attr? {
        // Missing credentials also clear the persisted response, so initialized() becomes false.
        if (sdkKey.isEmpty() || sdkSecret.isEmpty()) {
            if (checkResult.ret == CheckResultRet.NotStart.value) {
                SdkReport28026(
                    initSdkActionType = SdkReport28026ActionType.INIT_SDK_FAIL,
                    initErrCode = 0
                ).report()
            }
            checkResult =
                CommonResp(
                    CheckResultRet.SdkKeySecretNull.value,
                    "sdkkey 或 sdkSecret 为空"
                )
            attrResp = ""
            return null
        }
        val context = MMApplicationContext.getContext()
        if ((context == null) || (context.applicationContext == null)) {
            Log.w(TAG, "applicationContext is null")
            // The counter is incremented only in the else branch. ContextErr is set only once its
            // value before incrementing exceeds maxRetry.
            if (failCount == 0 && checkResult.ret == CheckResultRet.NotStart.value) {
                SdkReport28026(
                    initSdkActionType = SdkReport28026ActionType.INIT_SDK_FAIL,
                    requestError = "applicationContext is null",
                    sdkkey = sdkKey
                ).report()
            } else if (failCount++ > maxRetry) {
                checkResult =
                    CommonResp(CheckResultRet.ContextErr.value, "context null, 请重试")
            }
            return null
        }
        // No connection sets NetworkErr immediately. refreshAttr checks for that value to choose a
        // shorter backoff.
        if (!(NetStatusUtil.isConnected(context))) {
            if (checkResult.ret == CheckResultRet.NotStart.value) {
                SdkReport28026(
                    initSdkActionType = SdkReport28026ActionType.INIT_SDK_FAIL,
                    sdkkey = sdkKey,
                    initErrCode = 6
                ).report()
            }
            checkResult =
                CommonResp(CheckResultRet.NetworkErr.value, "网络连接失败，请检查你的网络设置")
            return null
        }
        // Set before the request so that refreshAttr skips a fetch while one is in flight; it is
        // cleared before getAttr returns.
        isRefresh.set(true)
        val reqObj = JSONObject()
        // Null or empty means no version is sent.
        if (!last_attr_version.isNullOrEmpty()) {
            reqObj.put("last_attr_version", last_attr_version)
        }
        reqObj.put("base_req", getCpaBaseRequest())
        reqObj.put("device_info", getDeviceInfo())

        Log.i(TAG, "reqObj: " + reqObj)

        val reqStartTime = System.currentTimeMillis()
        var msg = ""
        var respStr = ""
        var attr: Attr? = null
        try {
            val data: Response =
                cgi.callCloud(
                    "/crosspf/syncsdkattr",
                    reqObj,
                    hashMapOf(Pair("x-wx-donut-protocol-version", "2"))
                ).apply {
                    msg = message()
                }
            // A null body throws here and is handled by the catch below.
            respStr = data.body()!!.string()
            //校验 sdkkey sdkSecret 错误的时候会走这个值
            if (respStr == "base64Str != sAuthCode") {
                Log.e(TAG, "syncattr: " + respStr)
                if (checkResult.ret == CheckResultRet.NotStart.value) {
                    SdkReport28026(
                        initSdkActionType = SdkReport28026ActionType.INIT_SDK_FAIL,
                        requestError = respStr,
                        initErrCode = 1,
                        sdkkey = sdkKey
                    ).report()
                }
                // An earlier Succ is kept, so a later auth failure does not replace a result that
                // already succeeded; attrResp is left as it is.
                if (checkResult.ret != CheckResultRet.Succ.value) {
                    checkResult = CommonResp(
                        CheckResultRet.GetAttrAuthCodeErr.value,
                        "sdkkey sdkSecret 校验失败"
                    )
                }
                isRefresh.set(false)
                return null
            }
            Log.i(TAG, "respStr: " + respStr)
            // This local shadows the property and is stored at the property only when the response
            // succeeds.
            var sdkSign = data.header("x-wx-donut-sign") ?: ""
            val resp: AttrResponse =
                Json { ignoreUnknownKeys = true }.decodeFromString(AttrResponse.serializer(), respStr)
            if (0 != resp.baseResp.ret) {
                if (checkResult.ret == CheckResultRet.NotStart.value) {
                    SdkReport28026(
                        initSdkActionType = SdkReport28026ActionType.INIT_SDK_FAIL,
                        requestError = resp.baseResp.ret.toString() + " " + resp.baseResp.errmsg,
                        initErrCode = 1
                    ).report()
                }
                // The cached response is cleared only if no check has succeeded yet.
                if (checkResult.ret != CheckResultRet.Succ.value) {
                    checkResult = CommonResp(
                        CheckResultRet.GetAttrErr.value,
                        resp.baseResp.errmsg + ", ret ${resp.baseResp.ret}"
                    )
                    attrResp = ""
                }
            } else {
                attrResp = respStr
                this@SdkAttrMgr.sdkSign = sdkSign
                attr = resp.attr
                currentAttrResponse = resp
                if (checkResult.ret == CheckResultRet.NotStart.value) {
                    // On success the report carries the elapsed milliseconds in its initErrCode
                    // field.
                    var duration = (System.currentTimeMillis() - reqStartTime).toInt()
                    SdkReport28026(
                        initSdkActionType = SdkReport28026ActionType.INIT_SDK_SUCC,
                        initErrCode = duration
                    ).report()
                }
                checkResult = CommonResp(CheckResultRet.Succ.value)
            }
            failCount = 0
        } catch (e: Exception) {
            var errMsg =
                "post http request fail: " + e.toString() + ", sdkkey:" + sdkKey + ", resp: " + respStr + ", msg: " + msg
            Log.e(TAG, errMsg + ", stack=" + android.util.Log.getStackTraceString(e))
            android.util.Log.e(TAG, errMsg)
            if (failCount == 0 && checkResult.ret == CheckResultRet.NotStart.value) {
                SdkReport28026(
                    initSdkActionType = SdkReport28026ActionType.INIT_SDK_FAIL,
                    requestError = errMsg,
                    initErrCode = 1,
                    sdkkey = sdkKey
                ).report()
            }
            // The increment happens before the comparison. With maxRetry 2, the first exception
            // takes failCount from 0 to 1 with no change to the result, and the second takes it
            // from 1 to 2 and sets GetAttrException, unless the result is already Succ.
            if (++failCount >= maxRetry && checkResult.ret != CheckResultRet.Succ.value) {
                checkResult = CommonResp(
                    CheckResultRet.GetAttrException.value,
                    "sdkkey sdkSecret 校验失败"
                )
            }
        }
        isRefresh.set(false)
        return attr
    }

    private var currentAttrResponse: AttrResponse? = null
    private val REFRESH_SERIAL_TAG = "SdkAttrMgr-Refresh"
    private val isRefresh: AtomicBoolean = AtomicBoolean(false)

    /**
     * Each run reschedules itself on the same serial tag, so one call keeps refreshing for as long
     * as the key and secret are non-empty.
     */
    fun refreshAttr() {
        runOnWorkThread(object : Runnable {
            override fun run() {
                if (sdkKey.isNotEmpty() && sdkSecret.isNotEmpty()) {
                    if (!isRefresh.get()) {
                        // Passes the version from the last in-memory response, or null before any
                        // response exists.
                        if (null == getAttr(currentAttrResponse?.lastAttrVersion)) {
                            // For a network error the delay grows by 1 s per consecutive failure,
                            // up to 60 s. For other failures it grows by 10 s, up to maxRetryTime.
                            // Example: the third non-network failure gives min(300000, 3*10*1000)
                            // = 30000 ms.
                            var delay = if (checkResult.ret == CheckResultRet.NetworkErr.value) 60L * 1000L else maxRetryTime
                            errorCount += 1L
                            var retryDelay = Math.min(
                                delay,
                                (if (checkResult.ret == CheckResultRet.NetworkErr.value) errorCount else errorCount * 10) * 1000L
                            )
                            runOnWorkThread(this, retryDelay, REFRESH_SERIAL_TAG)
                            return
                        }
                        // A success resets the backoff and falls through to the regular schedule.
                        // When a fetch is already in flight, the run skips fetching and only
                        // reschedules.
                        errorCount = 0
                    }
                    runOnWorkThread(this, maxRetryTime, REFRESH_SERIAL_TAG)
                }
            }
        }, REFRESH_SERIAL_TAG)
    }

    /**
     * 300000 ms, used both as the regular refresh period and as the cap on non-network backoff.
     */
    private var maxRetryTime = 5 * 60 * 1000L
    private var errorCount = 0L

    /**
     * Persists the id and patches any request objects already built, so the next request carries
     * it without rebuilding them.
     */
    fun setSaaAUserId(userid: String) {
        userId = userid
        if (::cpaBaseRequestObj.isInitialized) {
            cpaBaseRequestObj.put("user_id", userId)
        }
        if (::cpaBaseRequestPbObj.isInitialized) {
            cpaBaseRequestPbObj.user_id = userId
        }
    }

    private val CHECK_SERIAL_TAG = "SdkAttrMgr-Check"
    private val INIT_SERIAL_TAG = "SdkAttrMgr-Init"

    fun waitForCheck(
        debug: Boolean,
        block: (CommonResp) -> Unit
    ) {
        // Evaluated again on each poll. In debug mode a result with ret above zero takes
        // precedence over the cache; otherwise a persisted response reports success even when the
        // latest check failed.
        val checkRet = {
            if (debug && checkResult.ret > 0) {
                checkResult
            } else if (initialized()) {
                CommonResp(CheckResultRet.Succ.value, "获取缓存成功")
            } else {
                checkResult
            }
        }
        // If the outcome is already known, block runs on the caller's thread; otherwise it later
        // runs on a work thread.
        val result = checkRet()
        if (result.ret != CheckResultRet.NotStart.value) {
            block(result)
        } else {
            val checkRunnable = object : Runnable {
                override fun run() {
                    val result = checkRet()
                    if (result.ret != CheckResultRet.NotStart.value) {
                        block(result)
                    } else {
                        // Follow-up polls are posted on INIT_SERIAL_TAG, the same tag that
                        // waitForInit polls on, not on CHECK_SERIAL_TAG.
                        runOnWorkThread(this, 100L, INIT_SERIAL_TAG)
                    }
                }
            }
            runOnWorkThread(checkRunnable, CHECK_SERIAL_TAG)
        }
    }

    /**
     * Waits only for a persisted response, so a failed check keeps this polling; the exception is
     * missing credentials.
     */
    fun waitForInit(block: () -> Unit) {
        var initialized = initialized()
        if (initialized) {
            block()
        } else {
            // Without a key and secret, getAttr never stores a response, so block runs at once
            // instead of polling forever.
            if (sdkKey.isEmpty() || sdkSecret.isEmpty()) {
                block()
                return
            }
            val checkRunnable = object : Runnable {
                override fun run() {
                    val isInit = this@SdkAttrMgr.initialized()
                    if (isInit) {
                        block()
                    } else {
                        runOnWorkThread(this, 100L, INIT_SERIAL_TAG)
                    }
                }
            }
            runOnWorkThread(checkRunnable, INIT_SERIAL_TAG)
        }
    }
}
