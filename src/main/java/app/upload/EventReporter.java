/*
 * Reports a button click to the server: reportButtonClick ignores a null id, wraps the id in an
 * upload request and passes the call to AppNavigator.subscribe with an UploadSubscriber as its
 * observer.
 */
package app.upload;

import com.zalroren.http.bean.res.RequestEventUpload;

import app.net.api.ServerApi;
import app.net.component.DaggerAppComponent;
import app.net.module.NetworkModule;
import app.navigation.AppNavigator;

/**
 * 按钮事件上报
 */
public class EventReporter {
    public ServerApi api;

    public EventReporter() {
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.networkModule = new NetworkModule();
        api = builder.build().serverApiProvider.get();
    }

    public void reportButtonClick(String btnId) {
        if(btnId == null) return;

        RequestEventUpload req = new RequestEventUpload();
        req.setBtnId(btnId);

        AppNavigator.subscribe( api.uploadOperationLog(req), new UploadSubscriber(this));
    }
}
