/*
 * Sends one signed JSON POST per call and blocks until the reply arrives. The body is turned into
 * a string once, so the bytes that are signed are the bytes that are sent, and the key, the auth
 * code and any extra headers go with it. One OkHttpClient with 10-second connect and read timeouts
 * serves every instance.
 */
package com.tencent.luggage.SaaAMgr

import java.util.Base64
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONObject

/**
 * Calls the cloud: POSTs a JSON body to baseUrl + path. The key travels in a header, with an auth
 * code (Base64 of the body's HMAC-SHA256 under the secret) by which the cloud checks the pair.
 */
class Cgi(private val secret: String, private val key: String) {
    companion object {
        /** The cloud's base URL, such as http://localhost:8080; the system property sdk.cloud.url. */
        @JvmStatic
        var baseUrl: String = System.getProperty("sdk.cloud.url", "")

        private val JSON_TYPE = MediaType.get("application/json; charset=utf-8")
        private val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    fun callCloud(path: String, body: JSONObject, headers: HashMap<String, String>): Response {
        val bodyStr = body.toString()
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret.toByteArray(), "HmacSHA256"))
        val authCode = Base64.getEncoder().encodeToString(mac.doFinal(bodyStr.toByteArray()))
        val builder = Request.Builder()
            .url(baseUrl + path)
            .post(RequestBody.create(JSON_TYPE, bodyStr))
            .header("x-sdk-key", key)
            .header("x-auth-code", authCode)
        // header replaces any value of the same name, so an extra header can override the key or
        // the auth code.
        headers.forEach { (name, value) -> builder.header(name, value) }
        // The caller owns the Response and must close it; a failed connection or a timeout throws
        // IOException.
        return client.newCall(builder.build()).execute()
    }
}
