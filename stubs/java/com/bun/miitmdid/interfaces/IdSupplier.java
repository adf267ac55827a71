/*
 * Stand-in for the MSA OAID SDK (not served here): the device's ids.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
