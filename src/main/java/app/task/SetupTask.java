/*
 * Fetches the setup config and keeps it in the static setup field. needLogin and filterSpecs are
 * queries over that field. The request parameters are built the same way as for the price request.
 * Before any response arrives, needLogin returns false and filterSpecs returns an empty list.
 */
package app.task;

import android.os.Build;

import com.zalroren.BaseApplication;
import com.zalroren.http.bean.res.SetupRes;
import com.zalroren.http.bean.res.Spec;

import app.device.info.DeviceInfo;
import app.net.component.DaggerAppComponent;
import app.info.AppInfo;
import lib.base.core.log.ErrorLogger;
import app.navigation.AppNavigator;
import app.net.api.ServerApi;
import app.net.callback.ApiCallback;
import app.net.module.NetworkModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SetupTask extends Task {
    public ServerApi api;
    public static SetupRes setup;

    public SetupTask() {
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        // The network module is assigned on the builder before the component is built and asked
        // for the api.
        builder.networkModule = new NetworkModule();
        api = builder.build().serverApiProvider.get();
    }

    @Override
    public void run() {
        // If phone info is still missing after init, phoneId stays empty rather than stopping the
        // request.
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
        params.put("_time", System.currentTimeMillis());
        params.put("phoneOs", 0);
        params.put("apkChannel", BaseApplication.getChannel(BaseApplication.application));
        params.put("apkVersionName", AppInfo.getVersionName(BaseApplication.application));
        params.put("apkVersionCode", AppInfo.getVersionCode(BaseApplication.application));
        params.put("phoneOsVersion", "" + Build.VERSION.RELEASE);
        params.put("phoneModel", Build.PRODUCT);
        params.put("phoneMaker", Build.MANUFACTURER);

        AppNavigator.subscribe(api.fetchSetupConfig(params), new ApiCallback() {
            @Override
            public void onNext(Object o) {
                SetupRes res = (SetupRes) o;
                // A newer response replaces the stored config. On error the old config stays.
                setup = res;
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

    /**
     * True only when the server flag is exactly the string "1" and no user is signed in. A missing
     * config, any other flag value or a signed-in user gives false.
     */
    public static boolean needLogin() {
        return setup != null && setup.getObj() != null
                && "1".equals(setup.getObj().getNeedLogin())
                && AppNavigator.getUser() == null;
    }


    // Commonly used specs matching the filter first, then the other matching specs without duplicates
    public static List<Spec> filterSpecs(String filterText) {
        // The category lists are appended in a fixed order, accountant through language. That
        // order becomes the order of the result after the commonly used specs.
        List<Spec> filtered = new ArrayList<>();
        List<Spec> commonlyUsedSpecs = new ArrayList<>();
        // Without a config, both lists stay empty and an empty list is returned.
        if (setup != null && setup.getObj() != null) {
            if (setup.getObj().getCommonlyUsed() != null) {
                commonlyUsedSpecs.addAll(setup.getObj().getCommonlyUsed());
            }

            if (setup.getObj().getAccountant() != null) {
                filtered.addAll(setup.getObj().getAccountant());
            }

            if (setup.getObj().getCareers() != null) {
                filtered.addAll(setup.getObj().getCareers());
            }

            if (setup.getObj().getCertificate() != null) {
                filtered.addAll(setup.getObj().getCertificate());
            }

            if (setup.getObj().getConstruct() != null) {
                filtered.addAll(setup.getObj().getConstruct());
            }


            if (setup.getObj().getEducation() != null) {
                filtered.addAll(setup.getObj().getEducation());
            }


            if (setup.getObj().getItSpec() != null) {
                filtered.addAll(setup.getObj().getItSpec());
            }


            if (setup.getObj().getOneSize() != null) {
                filtered.addAll(setup.getObj().getOneSize());
            }


            if (setup.getObj().getProfession() != null) {
                filtered.addAll(setup.getObj().getProfession());
            }

            if (setup.getObj().getLanguage() != null) {
                filtered.addAll(setup.getObj().getLanguage());
            }


            // After a removal, i is decremented so the element that shifted into slot i is
            // checked; without that the next element would be skipped. contains is case-sensitive,
            // and an empty filterText keeps every spec.
            for (int i = 0; i < commonlyUsedSpecs.size(); i++) {
                if (!commonlyUsedSpecs.get(i).getSpec_name().contains(filterText)) {
                    commonlyUsedSpecs.remove(i);
                    i--;
                }
            }


            // Drops category specs that do not match the filter, and also those whose name equals
            // a kept common spec. For example, with filter "Photo", common "Photo A", and
            // categories "Photo A" and "Photo B", the result is "Photo A", "Photo B". Duplicates
            // across two categories are not removed.
            for (int i = 0; i < filtered.size(); i++) {
                if (!filtered.get(i).getSpec_name().contains(filterText)) {
                    filtered.remove(i);
                    i--;
                } else {
                    for (int j = 0; j < commonlyUsedSpecs.size(); j++) {
                        if (commonlyUsedSpecs.get(j).getSpec_name().equals(filtered.get(i).getSpec_name())) {
                            filtered.remove(i);
                            i--;
                            break;
                        }
                    }
                }
            }
            // The result lists common matches first, then category matches.
            commonlyUsedSpecs.addAll(filtered);
        }


        return commonlyUsedSpecs;
    }
}
