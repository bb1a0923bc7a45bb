/*
 * Only SUCCESS is defined, and its code 0 means no error.
 */
package com.tencent.luggage.wxa.SaaA.jsapi

/** The open SDK's answer codes. */
enum class ErrCode(val code: Int) {
    SUCCESS(0)
}
