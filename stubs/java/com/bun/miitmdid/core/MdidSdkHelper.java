/*
 * Stand-in for the MSA OAID SDK (not served here). On this host no device offers an OAID: the SDK
 * answers at once with ids that are not supported, as it does on a device without one.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    /** Asks for the device's ids with the app's certificate [cert]; [listener] gets them. */
    public static void InitSdk(Context context, String cert, IIdentifierListener listener) {
        listener.onSupport(new IdSupplier() {
            @Override
            public boolean isSupported() {
                return false;
            }

            @Override
            public String getOAID() {
                return "";
            }
        });
    }
}
