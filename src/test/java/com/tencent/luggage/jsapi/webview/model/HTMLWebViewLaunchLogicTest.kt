/*
 * Checks both shouldOverrideUrlLoading overloads. An https link is left to the WebView with no
 * dialog, while the app link is taken over and confirmed first. Cancel starts nothing, and allow
 * starts an ACTION_VIEW intent for the link in a new task.
 */
package com.tencent.luggage.jsapi.webview.model

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class HTMLWebViewLaunchLogicTest {
    private val link = Uri.parse("weixin://dl/business/?t=x")

    /**
     * Runs the main looper's pending tasks after the click, so whatever the click posted has
     * happened before the asserts.
     */
    private fun click(button: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun weixinLinkOpensTheAppOnlyWhenAllowed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val logic = HTMLWebViewLaunchLogic(activity)

        // false leaves the page for the WebView to load.
        assertFalse(logic.shouldOverrideUrlLoading("https://example.com/page"))
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        assertTrue(logic.shouldOverrideUrlLoading(link.toString()))
        // The dialog's message is built from the app label as the package manager loads it.
        val appName = activity.applicationInfo.loadLabel(activity.packageManager)
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("即将离开${appName}，打开微信", shadowOf(dialog).message.toString())
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        click(DialogInterface.BUTTON_NEGATIVE)
        assertNull(shadowOf(activity).nextStartedActivity)

        // A hand-made request, so that the overload taking a WebResourceRequest sees the same
        // link.
        val request = object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(logic.shouldOverrideUrlLoading(WebView(activity), request))
        assertEquals("允许", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).text)
        click(DialogInterface.BUTTON_POSITIVE)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(link, intent.data)
        // Checked as a bit, since other flags may be set too.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
