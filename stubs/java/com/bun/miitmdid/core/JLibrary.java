package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the MSA device-id SDK (not served): the SDK's entry point, which loads its native
 * part. Nothing to load here.
 */
public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
