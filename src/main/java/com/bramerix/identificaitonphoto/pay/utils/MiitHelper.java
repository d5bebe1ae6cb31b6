/*
 * Starts the MSA identifier SDK with this object as its listener. When the SDK answers through
 * OnSupport, the support flag and the three ids are joined into one text and passed to the
 * AppIdsUpdater given at construction. getDeviceIds must be called before any answer can arrive.
 */
package com.bramerix.identificaitonphoto.pay.utils;

import android.content.Context;

import com.bramerix.identificaitonphoto.pay.entity.Phone;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * Reads the device ids (OAID, VAID, AAID) from the MSA SDK and hands them on as one text,
 * "support: ..\nOAID: ..\nVAID: ..\nAAID: ..\n".
 */
public class MiitHelper implements IIdentifierListener {

    public interface AppIdsUpdater {
        /**
         * The Phone this returns is ignored by OnSupport.
         */
        Phone onIdsAvailable(String ids);
    }

    private final AppIdsUpdater listener;

    public MiitHelper(AppIdsUpdater listener) {
        this.listener = listener;
    }

    public void getDeviceIds(Context context) {
        // Passing this as the listener makes the SDK's answer come back through OnSupport below.
        MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // Without a supplier there are no ids to read, so the listener is not called at all.
        if (supplier == null) {
            return;
        }
        // Each id is concatenated as the supplier returns it, so a null id appears as the text
        // "null".
        String ids = "support: " + isSupport + "\nOAID: " + supplier.getOAID()
                + "\nVAID: " + supplier.getVAID() + "\nAAID: " + supplier.getAAID() + "\n";
        if (listener != null) {
            listener.onIdsAvailable(ids);
        }
    }
}
