/* Stand-in for the MIIT OAID SDK's listener: told whether ids are supported and given the supplier. */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
