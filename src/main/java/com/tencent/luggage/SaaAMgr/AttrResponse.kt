/*
 * Defaults let a reply that lacks base_resp, attr or last_attr_version still decode, and
 * SerialName maps the JSON's snake_case names onto the properties.
 */
package com.tencent.luggage.SaaAMgr

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The cloud's answer to /crosspf/syncsdkattr.
 */
@Serializable
class AttrResponse(
    @SerialName("base_resp") val baseResp: BaseResp = BaseResp(),
    val attr: Attr? = null,
    @SerialName("last_attr_version") val lastAttrVersion: String = ""
) {
    @Serializable
    class BaseResp(val ret: Int = 0, val errmsg: String = "")
}

@Serializable
class Attr
