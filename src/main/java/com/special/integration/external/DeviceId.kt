package com.special.integration.external

import android.content.Context
import android.provider.Settings

/** The device's Android id, or empty. */
fun getDeviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
