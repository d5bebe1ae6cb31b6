package app.home.fragment;

import app.device.info.DeviceInfo;

/**
 * Reads phone info when the permission request reports its outcome.
 */
public class PhoneGrantedConsumer implements io.reactivex.functions.Consumer<Boolean> {
    public final HomeFragment fragment;

    public PhoneGrantedConsumer(HomeFragment fragment) {
        this.fragment = fragment;
    }

    // reads the phone info once the permission request has completed
    @Override
    public void accept(Boolean granted) {
        // The flag is not checked; initPhone runs for true and for false.
        DeviceInfo.initPhone(fragment.getContext());
    }
}
