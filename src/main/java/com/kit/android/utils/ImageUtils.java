package com.kit.android.utils;

import android.content.Context;
import android.provider.Settings;

public class ImageUtils {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
