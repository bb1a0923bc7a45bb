/*
 * Hands each message to every receiver added, in the order they were added, on the sender's
 * thread; the copy-on-write list lets receivers be added during a send.
 */
package com.tencent.luggage.wxa.SaaA.utils

import org.json.JSONObject

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands messages from the SDK to the mini program's side, that is to each receiver registered here.
 */
object AppMsgManager {
    fun interface Receiver {
        fun onMessage(msg: JSONObject)
    }

    private val receivers = CopyOnWriteArrayList<Receiver>()

    @JvmStatic
    fun addReceiver(receiver: Receiver) {
        receivers.add(receiver)
    }

    @JvmStatic
    fun send(msg: JSONObject) {
        receivers.forEach { it.onMessage(msg) }
    }
}
