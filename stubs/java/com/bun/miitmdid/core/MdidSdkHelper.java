package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

/**
 * Stand-in for the MSA device-id SDK (not served). The device's anonymous ids are random UUIDs,
 * made once and kept in the app's storage, as a device keeps its OAID; they are reported at once.
 */
public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("msa_ids", Context.MODE_PRIVATE);
        String oaid = prefs.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", oaid).putString("vaid", UUID.randomUUID().toString())
                    .putString("aaid", UUID.randomUUID().toString()).apply();
        }
        final String o = oaid, v = prefs.getString("vaid", ""), a = prefs.getString("aaid", "");
        // The listener always hears that ids are supported, synchronously inside InitSdk, and 0 is
        // returned; the MSA SDK returns an error code on unsupported devices.
        listener.OnSupport(true, new IdSupplier() {
            @Override public String getOAID() { return o; }
            @Override public String getVAID() { return v; }
            @Override public String getAAID() { return a; }
        });
        return 0;
    }
}
