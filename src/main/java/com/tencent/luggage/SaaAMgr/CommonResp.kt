/*
 * CommonResp pairs a result number with a message, and CheckResultRet names the numbers a key
 * check can end with.
 */
package com.tencent.luggage.SaaAMgr

data class CommonResp(val ret: Int, val msg: String = "")

/**
 * Results of the SDK key check: Succ is 0, each error is positive, NotStart is neither.
 */
enum class CheckResultRet(val value: Int) {
    NotStart(-1),
    Succ(0),
    SdkKeySecretNull(1),
    ContextErr(2),
    NetworkErr(3),
    GetAttrAuthCodeErr(4),
    GetAttrErr(5),
    GetAttrException(6)
}
