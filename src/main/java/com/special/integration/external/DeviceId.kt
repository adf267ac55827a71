package com.special.integration.external

import android.content.Context

// SKELETON (issue 4 fills it in)
fun getDeviceId(context: Context): String = ""
