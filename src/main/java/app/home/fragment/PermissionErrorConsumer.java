package app.home.fragment;

import lib.base.core.log.ErrorLogger;

/**
 * Logs a failed permission request; the fragment argument is not stored.
 */
public class PermissionErrorConsumer implements f.a.l.b_2<Throwable> {
    public PermissionErrorConsumer(HomeFragment fragment) {
    }

    @Override
    public void a(Throwable throwable) {
        ErrorLogger.log(throwable);
    }
}
