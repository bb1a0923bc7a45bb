/*
 * Mutable holder of device fields, each of them null until set.
 */
package com.tencent.mm.protocal.protobuf

class CpaDeviceInfo {
    var device_id: String? = null
    var device_model: String? = null
    var device_release: String? = null
    var device_type: String? = null
}
