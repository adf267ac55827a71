/*
 * Shows the text as a short toast on the given activity.
 */
package com.special.synthesize.custom.view

import android.app.Activity
import android.widget.Toast

object Hint {
    @JvmStatic
    fun show(activity: Activity, text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }
}
