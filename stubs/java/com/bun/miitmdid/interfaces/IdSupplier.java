package com.bun.miitmdid.interfaces;

/** Stand-in for the MSA device-id SDK (not served): the device's anonymous ids. */
public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
