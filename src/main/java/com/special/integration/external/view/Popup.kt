package com.special.integration.external.view

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

object Popup {
    /** The progress dialog shown last; its owner closes it. */
    var progressPostDialog: Dialog? = null

    /** A dialog with a spinner and [text] that the user cannot cancel. */
    fun showProgressPostDialog(activity: Activity, text: String) {
        val padding = (24 * activity.resources.displayMetrics.density).toInt()
        val content = LinearLayout(activity).apply {
            setPadding(padding, padding, padding, padding)
            gravity = Gravity.CENTER_VERTICAL
            addView(ProgressBar(activity))
            addView(TextView(activity).apply { this.text = text; setPadding(padding, 0, 0, 0) })
        }
        progressPostDialog = AlertDialog.Builder(activity).setView(content).setCancelable(false).show()
    }

    /** A toast: Toast knows only its short (2 s) and long (3.5 s) times, so [duration] picks one. */
    fun popupToast(activity: Activity, text: String, duration: Int) {
        Toast.makeText(activity, text, if (duration > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
