/*
 * Decides whether a WebView navigation should leave the app through an external scheme and, if so,
 * asks the user before firing an ACTION_VIEW intent. Both shouldOverrideUrlLoading overloads check
 * the scheme against VALID_SCHEMES. They return false so the WebView loads the page itself, or
 * return true after handing the Uri to launchExternalApp. That method shows a confirm dialog built
 * from the app's label and the scheme's display name, and only its positive button starts the
 * activity.
 */
package com.tencent.luggage.jsapi.webview.model

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.tencent.mm.sdk.platformtools.Log
import com.tencent.mm.ui.widget.dialog.MMConfirmDialog
import java.util.regex.Pattern

class HTMLWebViewLaunchLogic constructor(
    private val context: Context
) {
    companion object {
        const val JS_API_FILE: String = "file:///android_asset/jsapi/wxjs.js"

        val SCHEME_WEIXIN: String = "weixin"
        /**
         * Both overloads consult this allow-list, and matching is exact, case included, so
         * "WEIXIN" is not accepted.
         */
        val VALID_SCHEMES: List<String> = listOf(SCHEME_WEIXIN)
        val SCHEME_NAME: Map<String, String> = mapOf(SCHEME_WEIXIN to "微信")
        private val weChatRedirectPattern: Pattern = Pattern.compile(".*#.*wechat_redirect")

        @JvmStatic
        fun checkCanLaunchExternalApp(request: WebResourceRequest?): Boolean {
            // A null request, or a Uri whose scheme is null, gives false because null is not in
            // the list.
            val canLaunch = request != null && request.url.scheme in VALID_SCHEMES
            Log.i(TAG, "checkCanLaunchExternalApp url:${request?.url?.toString()}, canLaunch:$canLaunch")
            return canLaunch
        }

        private const val TAG: String = "Luggage.HTMLWebViewLaunchLogic"
    }

    private fun getAppName(): String {
        val packageName = context.packageName
        val pm = context.packageManager
        val info = pm.getApplicationInfo(packageName, 0)
        return pm.getApplicationLabel(info).toString()
    }

    private fun launchExternalApp(url: Uri, scheme: String?) {
        // A scheme missing from SCHEME_NAME puts the text "null" into the message.
        val confirmMessage = "即将离开" + getAppName() + "，打开" + SCHEME_NAME[scheme]

        try {
            MMConfirmDialog.Builder(context)
                .message(String.format(confirmMessage))
                .positiveText("允许")
                .negativeText("取消")
                .positiveClick(object : MMConfirmDialog.IOnDialogClick {
                    override fun onDialogClick(bOk: Boolean, text: String) {
                        val intent = Intent(Intent.ACTION_VIEW, url)
                        // NEW_TASK lets the activity start even when context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        try {
                            com.tencent.luggage.wxa.bt.b.a(context, intent)
                            context.startActivity(intent)
                        } catch (caught: Exception) {
                            Log.e(TAG, "$caught")
                        }
                    }
                })
                .negativeClick(
                    MMConfirmDialog.IOnDialogClick { bOk, text ->
                        Log.i(TAG, "$text $bOk")
                    }
                ).show()
        } catch (caught: Exception) {
            Log.e(TAG, "$caught")
        }
    }

    fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        val scheme = url.scheme

        if (!checkCanLaunchExternalApp(request))
            return false

        launchExternalApp(url, scheme)
        return true
    }

    fun shouldOverrideUrlLoading(urlStr: String): Boolean {
        // Takes the text before the first "://"; a string without it yields the whole string,
        // which passes only if it equals a listed scheme, such as "weixin".
        val scheme = urlStr.split("://")[0]

        if (scheme !in VALID_SCHEMES) {
            Log.i(TAG, "$urlStr scheme $scheme not valid")
            return false
        }

        val url = Uri.parse(urlStr)
        launchExternalApp(url, scheme)
        return true
    }
}
