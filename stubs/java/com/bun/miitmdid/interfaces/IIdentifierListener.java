/*
 * Stand-in for the MSA OAID SDK (not served here): the SDK's answer with the device's ids.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
