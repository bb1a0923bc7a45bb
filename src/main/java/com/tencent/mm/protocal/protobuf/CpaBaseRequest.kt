/*
 * Mutable holder of request fields, each of them null until set.
 */
package com.tencent.mm.protocal.protobuf

class CpaBaseRequest {
    var sdk_version: String? = null
    var package_name: String? = null
    var app_version: String? = null
    var user_id: String? = null
}
