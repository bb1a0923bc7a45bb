/*
 * Runs SdkAttrMgr's key check against CloudKeyCheckServer, which each test reaches through
 * Cgi.baseUrl. checkedResult waits for a result through waitForCheck, awaitRet polls checkResult,
 * and failReports counts INIT_SDK_FAIL lines for one key. With these, the tests cover a key ending
 * in GetAttrAuthCodeErr, an empty key, no network, an unreachable server and retrying.
 */
package com.tencent.luggage.SaaAMgr

import android.content.Context
import android.net.ConnectivityManager

import com.tencent.mm.sdk.platformtools.MMApplicationContext

import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

import standin.CloudKeyCheckServer

@RunWith(RobolectricTestRunner::class)
class SdkAttrMgrTest {
    /**
     * Made for each test instance and closed in tearDown; JUnit makes a new instance for each
     * test.
     */
    private val cloud = CloudKeyCheckServer()
    private val app = RuntimeEnvironment.getApplication()
    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Before
    fun setUp() {
        // Cgi.baseUrl is static, so each test points it at its own server before any manager is
        // made.
        Cgi.baseUrl = cloud.url()
        MMApplicationContext.setContext(app)
    }

    @After
    fun tearDown() {
        cloud.close()
    }

    private fun failReports(sdkKey: String) =
        ShadowLog.getLogsForTag("SaaAMgr.SdkReport28026").count { "INIT_SDK_FAIL" in it.msg && "sdkkey=$sdkKey" in it.msg }

    /**
     * Returns null if no result comes within 10 seconds, which fails the assertion that reads it.
     */
    private fun checkedResult(mgr: SdkAttrMgr): CommonResp? {
        val latch = CountDownLatch(1)
        // Set on the callback's thread; countDown happens-before await returns, so the value is
        // seen here.
        var result: CommonResp? = null
        mgr.waitForCheck(true) {
            result = it
            latch.countDown()
        }
        latch.await(10, TimeUnit.SECONDS)
        return result
    }

    /**
     * Polls every 50 ms for up to 10 seconds, because the result comes from another thread without
     * a callback.
     */
    private fun awaitRet(mgr: SdkAttrMgr, ret: CheckResultRet): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (mgr.checkResult.ret != ret.value && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        return mgr.checkResult.ret == ret.value
    }

    @Test
    fun cloudRefusesTheKeyAndUserIdGoesIntoTheNextRequest() {
        val mgr = SdkAttrMgr("key-job", "secret")
        assertNull(mgr.getAttr())
        mgr.setSaaAUserId("user-42")
        // The user id is set after the first getAttr and still goes into the request logged later.
        assertNull(mgr.getAttr())

        assertEquals(CheckResultRet.GetAttrAuthCodeErr.value, checkedResult(mgr)?.ret)
        assertEquals(1, failReports("key-job"))
        assertFalse(mgr.initialized())
        assertNull(mgr.currentAttr)
        // Each request is logged as reqObj: followed by its JSON.
        val requests = ShadowLog.getLogsForTag("SaaAMgr.SdkAttrMgr").filter { it.msg.startsWith("reqObj: ") }
        assertTrue(requests.last().msg.contains("\"user_id\":\"user-42\""))
    }

    @Test
    fun errorPaths() {
        val emptyKey = SdkAttrMgr("", "secret")
        assertNull(emptyKey.getAttr())
        assertEquals(CheckResultRet.SdkKeySecretNull.value, checkedResult(emptyKey)?.ret)

        val network = connectivity.activeNetworkInfo
        // With no active network the check ends in NetworkErr; the saved network is put back for
        // the cases that follow.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = SdkAttrMgr("key-offline", "secret")
        assertNull(offline.getAttr())
        assertEquals(CheckResultRet.NetworkErr.value, checkedResult(offline)?.ret)
        shadowOf(connectivity).setActiveNetworkInfo(network)

        // Binds a free loopback port and closes it at once, so nothing listens there and the
        // request fails with GetAttrException.
        Cgi.baseUrl = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { "http://localhost:${it.localPort}" }
        val unreachable = SdkAttrMgr("key-unreachable", "secret")
        assertNull(unreachable.getAttr())
        assertEquals(CheckResultRet.NotStart.value, unreachable.checkResult.ret)
        assertNull(unreachable.getAttr())
        assertEquals(CheckResultRet.GetAttrException.value, checkedResult(unreachable)?.ret)
        // Only one failure report, although getAttr ran twice.
        assertEquals(1, failReports("key-unreachable"))
    }

    @Test
    fun refreshAttrRetriesOnItsOwnQueue() {
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val mgr = SdkAttrMgr("key-refresh", "secret")
        mgr.refreshAttr()
        assertTrue(awaitRet(mgr, CheckResultRet.NetworkErr))
        // refreshAttr works on the queue tagged SdkAttrMgr-Refresh, and WorkThread names that
        // queue's thread after the tag.
        assertTrue(Thread.getAllStackTraces().keys.any { it.name == "SdkAttrMgr-Refresh" })

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // With the network back, a later attempt reaches the server, so refreshAttr retries
        // without another call.
        assertTrue(awaitRet(mgr, CheckResultRet.GetAttrAuthCodeErr))
    }
}
