/*
 * Routes a dialog button press by kind: 0 opens the system app-details settings page for the
 * owning gallery activity, 1 stores the desktop shortcut guide acknowledgement in the same
 * preference file and key the gallery activity reads, and any other value opens the
 * overlay-permission settings page for a home fragment.
 */
package com.talvetor.wuyezhu.layer.widget

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.talvetor.wuyezhu.layer.home.HomeFragment

class DialogClickListener : DialogInterface.OnClickListener {
    val owner: Any
    val kind: Int
    /**
     * The owner must match the kind: a gallery activity for 0 or 1 and a HomeFragment for anything
     * else, otherwise the cast in onClick throws ClassCastException.
     */
    constructor(k: Int, v: Any) {
        owner = v
        kind = k
    }
    override fun onClick(di: DialogInterface, i: Int) {
        if (kind == 0) {
            val activity = owner as WidgetGalleryActivity<*, *, *, *, *>
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", activity.packageName, null)
            }
            activity.startActivity(intent)
        } else if (kind == 1) {
            val activity = owner as WidgetGalleryActivity<*, *, *, *, *>
            activity.getSharedPreferences("widget_shortcut_guide", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("user_ack_desktop_shortcut_guide", true)
                .apply()
        } else {
            val fragment = owner as HomeFragment
            // A detached fragment is skipped, since requireContext and startActivity would throw
            // there.
            if (fragment.isAdded) {
                val intent = Intent(
                    /* action = */ Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    /* uri = */ Uri.parse("package:" + fragment.requireContext().packageName)
                )
                fragment.startActivity(intent)
            }
        }
    }
}
