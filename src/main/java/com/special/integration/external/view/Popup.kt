package com.special.integration.external.view

import android.app.Activity
import android.app.Dialog

// SKELETON (issue 6 fills it in)
object Popup {
    var progressPostDialog: Dialog? = null

    fun showProgresPostDialog(activity: Activity, text: String) {
    }

    fun popupToast(activity: Activity, text: String, duration: Int) {
    }
}
