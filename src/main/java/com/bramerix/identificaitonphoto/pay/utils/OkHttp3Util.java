/*
 * Lazily creates one shared holder for an OkHttp client that runs HostInterceptor on every
 * request, plus one Handler on the main looper. Both getters are synchronized, so concurrent first
 * calls still create only one of each.
 */
package com.bramerix.identificaitonphoto.pay.utils;

import android.os.Handler;
import android.os.Looper;

import app.net.module.HostInterceptor;
import okhttp3.OkHttpClient;

/**
 * One OkHttp client for the pay requests, and a handler that posts their results to the main thread.
 */
public class OkHttp3Util {
    private static OkHttp3Util instance;
    private static Handler handler;
    /**
     * Built once per instance; because getInstance keeps a single instance, every caller shares
     * this client and its connection pool.
     */
    public final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HostInterceptor()).build();

    public static synchronized OkHttp3Util getInstance() {
        if (instance == null) {
            instance = new OkHttp3Util();
        }
        return instance;
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            // Bound to the main looper, so runnables posted here run on the UI thread, whichever
            // thread posts them.
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
