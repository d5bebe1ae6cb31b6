/*
 * Observer for event uploads that discards each response it receives.
 */
package app.upload;

import app.net.callback.ApiCallback;

public class UploadSubscriber extends ApiCallback<Object> {
    public UploadSubscriber(EventReporter eventReporter) {
    }

    @Override
    public void onNext(Object data) {
    }
}
