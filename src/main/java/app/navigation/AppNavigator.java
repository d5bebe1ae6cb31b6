package app.navigation;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalroren.BaseApplication;
import com.zalroren.http.bean.res.LoginRes;

import app.net.callback.ApiCallback;
import app.net.callback.ErrorObserver;
import app.net.callback.IdentityMapper;
import app.net.callback.SuccessObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AppNavigator {
    /** the signed-in user, loaded from the preferences "FILENAME_" / "KEY_LOGIN" */
    public static LoginRes loginRes;
    public static SharedPreferences prefs;

    /**
     * Runs the request on the io scheduler and hands its answer or error to the callback on the
     * main thread.
     */
    public static <T> Disposable subscribe(Observable<T> observable, ApiCallback<? super T> callback) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new IdentityMapper())
                .subscribe(new SuccessObserver(callback), new ErrorObserver(caller.getClassName(),
                        caller.getMethodName(), String.valueOf(caller.getLineNumber()), callback));
    }

    public static LoginRes getUser() {
        if (loginRes == null) {
            if (prefs == null) {
                prefs = BaseApplication.application.getSharedPreferences("FILENAME_", Activity.MODE_PRIVATE);
            }
            String json = prefs.getString("KEY_LOGIN", null);
            if (json != null) {
                loginRes = new Gson().fromJson(json, LoginRes.class);
            }
        }
        return loginRes;
    }
}
