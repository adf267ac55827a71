/*
 * Forwards to Tool.setStatusBarStyle, which gives a transparent bar with dark icons when dark is
 * true.
 */
package com.special.synthesize.layer.alayer.assist

import android.app.Activity
import com.special.synthesize.common.Tool

object CoreUtils {
    @JvmStatic
    fun applyStatusBar(activity: Activity, dark: Boolean) {
        Tool.setStatusBarStyle(activity, dark)
    }
}
