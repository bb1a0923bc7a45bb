/*
 * Holds how the SDK's start ended and writes it as one info line under tag SaaAMgr.SdkReport28026,
 * which is the line the tests count to check that a failure was reported.
 */
package com.tencent.luggage.SaaAMgr

import com.tencent.mm.sdk.platformtools.Log

enum class SdkReport28026ActionType {
    INIT_SDK_FAIL,
    INIT_SDK_SUCC
}

/**
 * The report of how the SDK's init went. There is no stat server: it goes to the log as one line.
 */
class SdkReport28026(
    val initSdkActionType: SdkReport28026ActionType,
    val initErrCode: Int = 0,
    val requestError: String = "",
    val sdkkey: String = ""
) {
    fun report() {
        Log.i(
            "SaaAMgr.SdkReport28026", "28026 action=%s errCode=%d sdkkey=%s requestError=%s",
            initSdkActionType, initErrCode, sdkkey, requestError
        )
    }
}
