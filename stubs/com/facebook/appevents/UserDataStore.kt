// Stand-in for the Facebook SDK: UserDataStore, user data held in memory.
package com.facebook.appevents

import android.os.Bundle
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object UserDataStore {
    /** Set once the store is initialised. */
    val c = AtomicBoolean(false)
    /** User data, and internal user data. */
    val d = ConcurrentHashMap<String, String>()
    val e = ConcurrentHashMap<String, String>()
    /** Entries written by e(key, value). */
    val stored = ConcurrentHashMap<String, String>()

    fun b() {
        c.set(true)
    }

    /** Keeps the bundle's string values. */
    fun d(data: Bundle) {
        for (key in data.keySet()) data.getString(key)?.let { d[key] = it }
    }

    fun e(key: String, value: String) {
        stored[key] = value
    }
}
