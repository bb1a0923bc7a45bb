package example

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper

import com.tencent.luggage.SaaAMgr.Cgi
import com.tencent.luggage.jsapi.webview.model.HTMLWebViewLaunchLogic
import com.tencent.luggage.opensdk.OpenSDKApiClient
import com.tencent.luggage.wxa.SaaA.api.SaaAApiImpl
import com.tencent.luggage.wxa.SaaA.jsapi.SaaAJsApiSendOpenReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.MessengerAppApi
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent

import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

import standin.CloudKeyCheckServer

/**
 * The host app's part, run under Robolectric: `mvn -B test -Dtest=SdkExample`. It prints, and
 * asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class SdkExample {
    @Test
    fun run() {
        CloudKeyCheckServer().use { cloud ->
            Cgi.baseUrl = cloud.url()
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val attrMgr = SaaAApiImpl.init(activity, "demo-sdk-key", "demo-sdk-secret", "wx-demo-app")
            val checked = CountDownLatch(1)
            attrMgr.waitForCheck(true) {
                println("waitForCheck: $it")
                checked.countDown()
            }
            // The result of await is ignored, so after 30 seconds the run goes on even if the
            // callback never came.
            checked.await(30, TimeUnit.SECONDS)

            val miniProgram = AppBrandComponent("demo-mini-program", activity, Files.createTempDirectory("mp").toFile())
            val sendOpenReq = SaaAJsApiSendOpenReq()

            sendOpenReq.invoke(miniProgram, JSONObject("""{"type":1,"state":"demo-state"}"""), 1)
            // This fails if no request arrived or the last one is of another kind.
            val auth = MessengerAppApi.lastRequest() as SendAuth.Req
            println("login reached the app: scope=${auth.scope}, state=${auth.state}")
            // The answer reuses the request's transaction and state, the pairing that BaseReq and
            // BaseResp describe.
            OpenSDKApiClient.onResp(SendAuth.Resp().apply {
                transaction = auth.transaction
                code = "code-from-app"
                state = auth.state
            })
            // This prints null if the JS API has not yet called back with id 1.
            println("login JS callback: ${miniProgram.getCallbackResult(1)}")

            sendOpenReq.invoke(miniProgram, JSONObject("""{"type":4,"shareType":0,"text":"hello","scene":0}"""), 2)
            val share = MessengerAppApi.lastRequest() as SendMessageToWX.Req
            println("share reached the app: type=${share.message.type}, description=${share.message.description}")
            OpenSDKApiClient.onResp(SendMessageToWX.Resp().apply { transaction = share.transaction })
            println("share JS callback: ${miniProgram.getCallbackResult(2)}")

            HTMLWebViewLaunchLogic(activity).shouldOverrideUrlLoading("weixin://dl/business/?t=demo")
            // This is null if no dialog was shown, and then the next line fails.
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            println("dialog: ${shadowOf(dialog).message}")
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Running the main looper's queued work lets anything the click posted finish before
            // the started activity is read.
            shadowOf(Looper.getMainLooper()).idle()
            println("started: ${shadowOf(activity).nextStartedActivity}")
        }
    }
}
