/*
 * Drives SaaAJsApiSendOpenReq through every request type. call invokes it with JSON and a fresh
 * callback id, and sent reads the request MessengerAppApi got last. answer hands a filled-in
 * answer to OpenSDKApiClient.onResp as the host app would, and result reads what came back for a
 * callback id. Types 1 to 6 send login, pay, mini program launch, share, subscribe and customer
 * service requests. The tests check the requests' fields, the results, the return to the calling
 * activity, resume messages and the error texts.
 */
package com.tencent.luggage.wxa.SaaA.jsapi

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap

import com.tencent.luggage.SaaAMgr.Cgi
import com.tencent.luggage.opensdk.OpenSDKApiClient
import com.tencent.luggage.wxa.SaaA.api.SaaAApiImpl
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.MessengerAppApi
import com.tencent.mm.plugin.appbrand.AppBrandLifeCycle
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent

import java.io.File

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import standin.CloudKeyCheckServer

@RunWith(RobolectricTestRunner::class)
class SaaAJsApiSendOpenReqTest {
    companion object {
        /**
         * Shared by all test instances, since JUnit makes one per test, so each test's component
         * gets its own app id.
         */
        private var apps = 0
    }

    @get:Rule
    val files = TemporaryFolder()

    private val cloud = CloudKeyCheckServer()
    private lateinit var env: AppBrandComponent
    /**
     * lazy, so it is made at the first call, after setUp has run init.
     */
    private val jsApi by lazy { SaaAJsApiSendOpenReq() }
    /**
     * Counts from 1 in each test, because each test has a new instance.
     */
    private var callbackIds = 0

    @Before
    fun setUp() {
        // Set before init, which starts the key check against this server.
        Cgi.baseUrl = cloud.url()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SaaAApiImpl.init(activity, "sdk-key", "sdk-secret", "wx-open-app")
        // The temporary folder is the component's root, where png writes the files that image
        // paths name.
        env = AppBrandComponent("app-${++apps}", activity, files.root)
    }

    @After
    fun tearDown() {
        cloud.close()
    }

    /**
     * Returns the callback id it used, for result to read later.
     */
    private fun call(data: String): Int = (++callbackIds).also { jsApi.invoke(env, JSONObject(data), it) }

    private fun result(callbackId: Int) = JSONObject(env.getCallbackResult(callbackId))

    /**
     * Reified, so the cast is checked: a request of another type throws ClassCastException.
     */
    private inline fun <reified T> sent(): T = MessengerAppApi.lastRequest() as T

    private fun <T : BaseResp> answer(resp: T, fill: T.() -> Unit) = OpenSDKApiClient.onResp(resp.apply(fill))

    private fun png(name: String): String {
        File(files.root, name).outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return name
    }

    /**
     * Polls for up to 5 seconds, since the activity is brought back from a work queue that itself
     * polls every 100 ms; returns null if nothing was started.
     */
    private fun broughtBack(): Intent? {
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun login() {
        val id = call("""{"type":1,"state":"st","extData":"ext"}""")
        val req = sent<SendAuth.Req>()
        assertEquals("snsapi_userinfo", req.scope)
        assertEquals("st", req.state)
        // The transaction names the activity to return to.
        assertEquals("cbActivity=android.app.Activity", req.transaction)
        // No result until the answer arrives through onResp.
        assertNull(env.getCallbackResult(id))

        // The answer echoes the request's transaction, by which onResp finds the callback.
        answer(SendAuth.Resp()) { transaction = req.transaction; code = "auth-code"; state = "st"; lang = "zh_CN" }
        val ret = result(id)
        assertEquals("ok", ret.getString("errMsg"))
        assertEquals("auth-code", ret.getString("code"))
        assertEquals("zh_CN", ret.getString("lang"))
    }

    @Test
    fun payBringsThePayingActivityBack() {
        val id = call("""{"type":2,"mchId":"m1","prepayId":"p1","package":"Sign=WXPay","nonceStr":"n","timeStamp":"1","sign":"s"}""")
        val req = sent<PayReq>()
        // The app id comes from init, not from the call's JSON.
        assertEquals("wx-open-app", req.appId)
        assertEquals("m1", req.partnerId)
        assertEquals("Sign=WXPay", req.packageValue)

        // The answer has no transaction, only the prepay id, and still reaches the waiting
        // callback.
        answer(PayResp()) { prepayId = "p1"; returnKey = "rk" }
        val ret = result(id)
        assertEquals("ok", ret.getString("errMsg"))
        assertEquals("rk", ret.getString("returnKey"))
        // After the answer, the activity the call came from is started again.
        assertEquals("android.app.Activity", broughtBack()?.component?.className)
    }

    @Test
    fun launchMiniProgram() {
        val id = call("""{"type":3,"userName":"gh_1","path":"pages/index?x=1","miniprogramType":1}""")
        val req = sent<WXLaunchMiniProgram.Req>()
        assertEquals("gh_1", req.userName)
        assertEquals(1, req.miniprogramType)
        // The bridge marker, the activity to return to and the callback id are appended after the
        // caller's own query.
        assertEquals("pages/index?x=1&isBridgedJsApi=1&callbackActivity=android.app.Activity&callbackId=$id", req.path)
        answer(WXLaunchMiniProgram.Resp()) { extMsg = "back" }
        assertEquals("back", result(id).getString("extMsg"))

        // With openWechatWithoutOpensdk the app is opened instead of being sent a request, which
        // openCount shows.
        val opens = MessengerAppApi.openCount()
        val byApp = call("""{"type":3,"userName":"gh_1","openWechatWithoutOpensdk":true,"callbackIdForOpenWechat":"cb"}""")
        assertEquals(opens + 1, MessengerAppApi.openCount())
        // The answer's transaction is the callbackIdForOpenWechat value, and the answer reaches
        // the second call.
        answer(WXLaunchMiniProgram.Resp()) { transaction = "cb"; extMsg = "opened" }
        assertEquals("opened", result(byApp).getString("extMsg"))
    }

    @Test
    fun share() {
        // shareType 0 sends text, and scene is passed through as given.
        val text = call("""{"type":4,"shareType":0,"text":"hello","scene":1}""")
        val textReq = sent<SendMessageToWX.Req>()
        assertEquals("hello", (textReq.message.mediaObject as WXTextObject).text)
        assertEquals(1, textReq.scene)
        answer(SendMessageToWX.Resp()) { transaction = textReq.transaction }
        assertEquals("ok", result(text).getString("errMsg"))

        val image = call("""{"type":4,"shareType":1,"imagePath":"${png("img.png")}","thumbPath":"${png("thumb.png")}"}""")
        val imageReq = sent<SendMessageToWX.Req>()
        assertTrue(imageReq.message.mediaObject is WXImageObject)
        // The thumbnail file becomes the message's thumbData.
        assertNotNull(imageReq.message.thumbData)
        // The answer's errCode reaches the mini program unchanged.
        answer(SendMessageToWX.Resp()) { transaction = imageReq.transaction; errCode = -2; errStr = "cancel" }
        assertEquals(-2, result(image).getInt("errCode"))

        val page = call("""{"type":4,"shareType":4,"webpageUrl":"https://example.com","title":"t","thumbPath":"${png("p.png")}"}""")
        val pageReq = sent<SendMessageToWX.Req>()
        assertEquals("https://example.com", (pageReq.message.mediaObject as WXWebpageObject).webpageUrl)
        assertEquals("t", pageReq.message.title)
        answer(SendMessageToWX.Resp()) { transaction = pageReq.transaction }
        assertEquals("ok", result(page).getString("errMsg"))
    }

    @Test
    fun subscribeBringsTheActivityBack() {
        val id = call("""{"type":5,"templateId":"T1","reserved":"abc","scene":3}""")
        val req = sent<SubscribeMessage.Req>()
        assertEquals("T1", req.templateID)
        assertEquals(3, req.scene)

        // The answer's action and openId are returned, then the activity is brought back, as for
        // pay.
        answer(SubscribeMessage.Resp()) { transaction = req.transaction; templateID = "T1"; reserved = "abc"; action = "confirm"; openId = "o1" }
        val ret = result(id)
        assertEquals("confirm", ret.getString("action"))
        assertEquals("o1", ret.getString("openId"))
        assertEquals("android.app.Activity", broughtBack()?.component?.className)
    }

    @Test
    fun customService() {
        val id = call("""{"type":6,"corpId":"corp","url":"https://work.example.com/kf"}""")
        assertEquals("corp", sent<WXOpenCustomerServiceChat.Req>().corpId)
        // The result is ok without any answer from the messenger app.
        assertEquals("ok", result(id).getString("errMsg"))
    }

    @Test
    fun resumeWhileARequestIsUnansweredTellsTheQueueOnce() {
        call("""{"type":1}""")
        // The login is still unanswered, and two resumes give only one app message.
        AppBrandLifeCycle.onResume(env.appId)
        AppBrandLifeCycle.onResume(env.appId)
        assertEquals(listOf("__appActiveBySystemForOpenSdkQueue__"), env.appMessages.map { it.getString("method") })

        call("""{"type":4,"shareType":0,"text":"hi"}""")
        answer(SendMessageToWX.Resp()) { transaction = sent<SendMessageToWX.Req>().transaction }
        // The login still waits, yet this third resume adds nothing, because the queue is told
        // once.
        AppBrandLifeCycle.onResume(env.appId)
        assertEquals(1, env.appMessages.size)
    }

    @Test
    fun errorPaths() {
        // The errMsg from the result of one call.
        fun errMsg(data: String) = result(call(data)).getString("errMsg")

        // An unknown type fails.
        assertEquals("fail:internal error open sdk call action is not found", errMsg("""{"type":99}"""))
        // Pay missing package, nonceStr, timeStamp and sign fails on its parameters.
        assertEquals("fail:internal error get appPay params error", errMsg("""{"type":2,"mchId":"m","prepayId":"p"}"""))
        // Subscribe without templateId fails with a message naming templateID.
        assertTrue(errMsg("""{"type":5,"reserved":"r"}""").startsWith("fail:internal error templateID="))
        // A path with no file under the root fails with a message naming the path.
        assertEquals("fail:internal error imagePath={none.png} invalid", errMsg("""{"type":4,"shareType":1,"imagePath":"none.png"}"""))
        // 33 kB is over the 32 kB limit; the bytes need not form an image to fail.
        File(files.root, "big.png").writeBytes(ByteArray(33 * 1024))
        assertEquals("fail:internal error image limit 32kb", errMsg("""{"type":4,"shareType":4,"webpageUrl":"https://e.com","thumbPath":"big.png"}"""))
        // An online image path is refused for shareType 5.
        assertEquals(
            "fail: check imagePath(https://e.com/a.png) fail. Please do not use online images!",
            errMsg("""{"type":4,"shareType":5,"userName":"gh","imagePath":"https://e.com/a.png"}""")
        )

        val pay = call("""{"type":2,"mchId":"m1","prepayId":"p2","package":"p","nonceStr":"n","timeStamp":"1","sign":"s"}""")
        // A pay answer with errCode -2 gives a plain fail.
        answer(PayResp()) { prepayId = "p2"; errCode = -2 }
        assertEquals("fail", result(pay).getString("errMsg"))

        // With the private api field cleared, login fails with a message asking for registerAppId
        // first.
        val api = OpenSDKApiClient::class.java.getDeclaredField("api").apply { isAccessible = true }
        api.set(null, null)
        assertEquals("fail:internal error should call registerAppId first", errMsg("""{"type":1}"""))
    }
}
