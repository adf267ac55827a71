package com.special.integration.external

import android.app.Activity
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier

/**
 * The device's OAID through the MSA SDK (its native library is loaded by the caller); [updater]
 * receives it, or an empty id when the device offers none.
 */
class OAIDHelper(private val updater: AppIdsUpdater, private val cert: String) : IIdentifierListener {
    interface AppIdsUpdater {
        fun onIdsValid(oaid: String?)
    }

    fun getDeviceIds(activity: Activity) {
        MdidSdkHelper.InitSdk(activity, cert, this)
    }

    override fun onSupport(supplier: IdSupplier?) {
        updater.onIdsValid(if (supplier != null && supplier.isSupported) supplier.oaid else "")
    }
}
