/*
 * Checks that SaaAApiImpl.init sets the context, registers the open SDK and keeps the app id. It
 * also checks that init makes the manager SdkAttrMgr.instance() returns and starts its key check.
 */
package com.tencent.luggage.wxa.SaaA.api

import com.tencent.luggage.SaaAMgr.Cgi
import com.tencent.luggage.SaaAMgr.CheckResultRet
import com.tencent.luggage.SaaAMgr.CommonResp
import com.tencent.luggage.SaaAMgr.SdkAttrMgr
import com.tencent.luggage.opensdk.OpenSDKApiClient
import com.tencent.mm.sdk.platformtools.MMApplicationContext

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import standin.CloudKeyCheckServer

@RunWith(RobolectricTestRunner::class)
class SaaAApiImplTest {
    @Test
    fun startSetsThePartsGoing() {
        CloudKeyCheckServer().use { cloud ->
            Cgi.baseUrl = cloud.url()
            // Context and api are cleared first, so the assertions show what init itself set.
            MMApplicationContext.setContext(null)
            // api is private, so reflection clears it.
            OpenSDKApiClient::class.java.getDeclaredField("api").apply { isAccessible = true }.set(null, null)
            assertFalse(OpenSDKApiClient.initialized())
            val app = RuntimeEnvironment.getApplication()

            val mgr = SaaAApiImpl.init(app, "start-key", "start-secret", "wx-start-app")
            assertSame(app, MMApplicationContext.getContext())
            assertTrue(OpenSDKApiClient.initialized())
            assertEquals("wx-start-app", SaaAApiImpl.Global.getWxOpenAppID())
            assertSame(mgr, SdkAttrMgr.instance())
            // refreshAttr has started the check without another call.
            val results = LinkedBlockingQueue<CommonResp>()
            // The queue carries the result from the callback's thread; poll gives null after 10
            // seconds, which fails the assertion.
            mgr.waitForCheck(true) { results.add(it) }
            assertEquals(CheckResultRet.GetAttrAuthCodeErr.value, results.poll(10, TimeUnit.SECONDS)?.ret)
        }
    }
}
