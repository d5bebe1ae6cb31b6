/*
 * Turns an OkHttp response body into an object of the subclass's type argument with Gson, then
 * posts it to onUi, or a network failure to onFailed, on a Handler taken from OkHttp3Util. T is
 * read back from the generic superclass at run time, so a subclass such as new
 * GsonObjectCallback<MchidBean>() { ... } must name it concretely.
 */
package com.bramerix.identificaitonphoto.pay.entity;

import android.os.Handler;

import com.bramerix.identificaitonphoto.pay.utils.OkHttp3Util;

import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GsonObjectCallback<T> implements Callback {

    private Handler handler;

    public GsonObjectCallback() {

        OkHttp3Util.getInstance();
        // Read once here, so every onUi and onFailed call of this instance is posted to this same
        // handler.
        handler = OkHttp3Util.getHandler();
    }

    public abstract void onUi(T t);

    public abstract void onFailed(Call call, IOException e);

    @Override
    public void onFailure(final Call call, final IOException e) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                onFailed(call, e);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {

        try {

            // A null body, a failed cast when T is not a concrete type argument, or unparsable
            // JSON all land in the catch below and reach onUi(null), never onFailed.
            String result = response.body().string();
            Type[] types = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
            // The result is unchecked because T is erased, so a mismatched type only surfaces where
            // onUi uses the value.
            final T        bean  = new Gson().fromJson(result, types[0]);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onUi(bean);
                }
            });
        } catch (Exception e) {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    onUi(null);
                }
            });
        }

    }
}
