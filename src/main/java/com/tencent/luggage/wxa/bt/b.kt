/*
 * Writes one info line with the intent and the starting context's class name under tag
 * Luggage.ExternalIntent; it never starts the intent.
 */
package com.tencent.luggage.wxa.bt

import android.content.Context
import android.content.Intent

import com.tencent.mm.sdk.platformtools.Log

/**
 * Called just before an intent leaves the app; it logs the intent, and the caller starts it.
 */
object b {
    @JvmStatic
    fun a(context: Context, intent: Intent) {
        Log.i("Luggage.ExternalIntent", "start %s from %s", intent, context.javaClass.name)
    }
}
