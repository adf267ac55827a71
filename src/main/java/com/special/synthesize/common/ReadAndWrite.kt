/*
 * Stores strings in the private preferences file "Data". A null context makes read return null and
 * write do nothing.
 */
package com.special.synthesize.common

import android.content.Context

/**
 * The app's key-value store (SharedPreferences "Data").
 */
object ReadAndWrite {
    private const val NAME = "Data"

    @JvmStatic
    fun read(context: Context?, key: String): String? =
        context?.getSharedPreferences(NAME, Context.MODE_PRIVATE)?.getString(key, null)

    @JvmStatic
    fun write(context: Context?, key: String, value: String?) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after a write already sees the new value.
        context?.getSharedPreferences(NAME, Context.MODE_PRIVATE)?.edit()?.putString(key, value)?.apply()
    }
}
