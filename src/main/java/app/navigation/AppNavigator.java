/*
 * Static app-wide state and helpers: a cached signed-in user read lazily from shared preferences,
 * the list of open activities, a wrapper that runs RxJava requests off the main thread and reports
 * back on it, and image saving into MediaStore. afterPaySucceeded uses the activity list to unwind
 * the screen stack after payment. saveImage writes a photo and records where it went.
 */
package app.navigation;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import com.bramerix.identificaitonphoto.ui.MainActivity;
import com.google.gson.Gson;
import com.zalroren.BaseApplication;
import com.zalroren.http.bean.res.LoginRes;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.net.callback.ApiCallback;
import app.net.callback.ErrorObserver;
import app.net.callback.IdentityMapper;
import app.net.callback.SuccessObserver;
import app.storage.AppStorage;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import lib.base.core.log.ErrorLogger;

public class AppNavigator {
    /** the signed-in user, loaded from the preferences "FILENAME_" / "KEY_LOGIN" */
    public static LoginRes loginRes;
    /**
     * Opened on the first getUser call if still null, then reused.
     */
    public static SharedPreferences prefs;
    /** the open screens built on BaseActivity, added in its onCreate and removed in its onDestroy */
    public static final List<Activity> activities = new ArrayList<>();

    /**
     * Runs the request on the io scheduler and hands its answer or error to the callback on the
     * main thread.
     */
    public static <T> Disposable subscribe(Observable<T> observable, ApiCallback<? super T> callback) {
        // Index 1 of a fresh stack trace is the method that called subscribe. Errors are therefore
        // logged with that caller's class, method and line rather than this helper's.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        // Subscribes on the io scheduler and observes on the main thread, so the callback runs
        // where it can update views.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new IdentityMapper())
                .subscribe(new SuccessObserver(callback), new ErrorObserver(caller.getClassName(),
                        caller.getMethodName(), String.valueOf(caller.getLineNumber()), callback));
    }

    public static LoginRes getUser() {
        // Returns the cached user once it is loaded. While it stays null, each call reads the
        // preferences again, so a missing entry yields null every time.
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

    /**
     * After a paid order: closes every open BaseActivity screen (the flow that made and paid the
     * photo), back to the main screen, which shows its Orders tab.
     */
    public static void afterPaySucceeded() {
        // Iterates over a copy so that removals from activities during the loop do not disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).showTab(MainActivity.TAB_ORDERS);
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Writes the photo's bytes (photoFile.tag) into the gallery's camera folder under
     * photoFile.path, puts that location into photoFile.extra and returns the gallery uri; null
     * when it cannot be written.
     */
    public static Uri saveImage(Context context, AppStorage.PhotoFile photoFile) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, photoFile.path);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, AppStorage.cameraPath);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // try-with-resources closes the stream even when the write fails. An IOException is logged
        // and yields null before extra is set.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            out.write((byte[]) photoFile.tag);
        } catch (IOException e) {
            ErrorLogger.log(e);
            return null;
        }
        photoFile.extra = AppStorage.cameraPath + File.separator + photoFile.path;
        return uri;
    }
}
