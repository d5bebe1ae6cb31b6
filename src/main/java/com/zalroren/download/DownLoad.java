/*
 * Posts a request object as JSON to the given url through a static client that runs
 * HostInterceptor on every call, and returns the whole response body in memory. The client is
 * shared by all instances. Because execute blocks, downloadPost cannot run on Android's main
 * thread, where network access is refused.
 */
package com.zalroren.download;

import com.google.gson.Gson;

import java.io.IOException;

import app.net.module.HostInterceptor;
import lib.base.core.log.ErrorLogger;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Fetches a finished photo: a synchronous POST of {app_key, file_name} as JSON, answered with the
 * image bytes. Runs on the caller's (io) thread.
 */
public class DownLoad {
    private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new HostInterceptor()).build();

    /**
     * Gson writes the field names as they are spelled here and by default leaves out null fields.
     */
    public static class Request {
        public String app_key;
        public String file_name;
    }

    /** The image bytes, or null when the server refuses or cannot be reached. */
    public byte[] downloadPost(String url, Request request) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        // try-with-resources closes the response on every path, including a non-200 answer.
        try (Response response = client.newCall(new okhttp3.Request.Builder().url(url).post(body).build()).execute()) {
            // Only exactly 200 counts, so 204 or 206 also give null. The bytes are read before the
            // response is closed.
            return response.code() == 200 ? response.body().bytes() : null;
        } catch (IOException e) {
            // Connection failures and a body that breaks off mid-read both end here as null, just
            // like a refusal.
            ErrorLogger.log(e);
            return null;
        }
    }
}
