/*
 * Receives errors from the READ_PHONE_STATE request in requestPhonePermission and passes each one
 * to ErrorLogger.
 */
package app.home.fragment;

import lib.base.core.log.ErrorLogger;

public class PermissionErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public PermissionErrorConsumer(HomeFragment fragment) {
    }

    @Override
    public void accept(Throwable throwable) {
        ErrorLogger.log(throwable);
    }
}
