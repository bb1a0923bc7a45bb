/*
 * Keeps one random UUID in the app's private preferences: the first call makes and stores it, and
 * later calls read it back.
 */
package com.tencent.luggage.login.account

import android.content.Context

import com.tencent.mm.sdk.platformtools.MMApplicationContext

import java.util.UUID

object WxaAccountManager {
    private const val PREFS = "WxaAccountManager"
    private const val KEY_DEVICE_ID = "device_id"

    /** A random id made on first use and kept in the app's preferences across restarts. */
    @Synchronized
    fun getDeviceId(): String {
        val prefs = MMApplicationContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Synchronized and written with commit, so two first calls in one process cannot store
        // different ids, and a restart reads the stored one.
        return prefs.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_DEVICE_ID, it).commit()
        }
    }
}
