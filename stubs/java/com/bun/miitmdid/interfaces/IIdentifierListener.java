package com.bun.miitmdid.interfaces;

/** Stand-in for the MSA device-id SDK (not served): receives the device ids. */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
