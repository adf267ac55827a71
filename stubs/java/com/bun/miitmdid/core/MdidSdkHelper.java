/*
 * Stand-in for the MSA OAID SDK (not served here). On this host there is no device that offers an
 * OAID: the SDK answers so, as it does on a device without one.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    /** Whether a certificate was given (none can be verified here). */
    public static boolean InitCert(Context context, String cert) {
        return cert != null && !cert.isEmpty();
    }

    /** Returns the SDK's result code; the listener hears nothing, as no OAID will come. */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return InfoCode.INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
