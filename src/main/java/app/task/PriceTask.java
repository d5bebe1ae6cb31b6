/*
 * Fetches the price table from the server and keeps the latest answer in a static field for
 * priceOf to read. The constructor gets the api from the Dagger component. run gathers device and
 * app details into request parameters and subscribes to the call. A successful response replaces
 * priceSetup; errors are only logged. Until a response arrives, priceOf returns 0 for every order
 * type.
 */
package app.task;

import android.os.Build;

import com.zalroren.BaseApplication;
import com.zalroren.http.bean.res.PriceSetupRes;

import app.device.info.DeviceInfo;
import app.net.component.DaggerAppComponent;
import app.info.AppInfo;
import lib.base.core.log.ErrorLogger;
import app.navigation.AppNavigator;
import app.net.api.ServerApi;
import app.net.callback.ApiCallback;
import app.net.module.NetworkModule;

import java.util.HashMap;

public class PriceTask extends Task {
    public ServerApi api;
    public static PriceSetupRes priceSetup;

    public PriceTask() {
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        // The network module is set on the builder directly before build.
        builder.networkModule = new NetworkModule();
        api = builder.build().serverApiProvider.get();
    }

    @Override
    public void run() {
        // Phone info is initialized on demand. If it is still missing afterwards, phoneId stays
        // empty and the request is sent anyway.
        if (DeviceInfo.phone == null) {
            DeviceInfo.initPhone(BaseApplication.application);
        }
        String phoneId = "";
        if (DeviceInfo.phone != null) {
            phoneId = DeviceInfo.phoneSignature();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("phoneId", phoneId);
        params.put("apkId", 2);
        // The request timestamp is in milliseconds since the epoch.
        params.put("_time", System.currentTimeMillis());
        params.put("phoneOs", 0);
        params.put("apkChannel", BaseApplication.getChannel(BaseApplication.application));
        params.put("apkVersionName", AppInfo.getVersionName(BaseApplication.application));
        params.put("apkVersionCode", AppInfo.getVersionCode(BaseApplication.application));
        params.put("phoneOsVersion", "" + Build.VERSION.RELEASE);
        params.put("phoneModel", Build.PRODUCT);
        params.put("phoneMaker", Build.MANUFACTURER);

        AppNavigator.subscribe(api.getPriceSetup(params), new ApiCallback() {
            @Override
            public void onNext(Object o) {
                PriceSetupRes res = (PriceSetupRes) o;
                // Each response overwrites the previous one. A later failed request leaves the
                // last good table in place.
                priceSetup = res;
            }

            @Override
            public void onError(Throwable t) {
                ErrorLogger.log(t);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    // Price for the given order type, 0 when unknown
    public static double priceOf(int orderType) {
        // A linear scan where the first entry with a matching type wins. For example, with entries
        // of types 1 and 2, priceOf(2) returns the second entry's price. An unknown type, or a
        // missing table, gives 0.
        if (priceSetup == null || priceSetup.getObj() == null) return 0;
        for (int i = 0, total = priceSetup.getObj().size(); i < total; i++) {
            if (priceSetup.getObj().get(i).getOrderType() == orderType) {
                return priceSetup.getObj().get(i).getPrice();
            }
        }
        return 0;
    }
}
