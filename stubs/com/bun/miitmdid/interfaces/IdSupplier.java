/* Stand-in for the MIIT OAID SDK's IdSupplier: the device's ids as the SDK found them. */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
