package com.special.integration.external

import android.app.Activity

// SKELETON (issue 4 fills it in)
class OAIDHelper(private val updater: AppIdsUpdater, private val cert: String) {
    interface AppIdsUpdater {
        fun onIdsValid(oaid: String?)
    }

    fun getDeviceIds(activity: Activity) {
        updater.onIdsValid("")
    }
}
