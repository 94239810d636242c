// Stand-in for okhttputils' com.zhy.http.okhttp.OkHttpUtils: holds the OkHttpClient that the app's
// update checks are sent with.
package com.zhy.http.okhttp;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpUtils instance;

    private final OkHttpClient okHttpClient;

    private OkHttpUtils(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public static synchronized OkHttpUtils initClient(OkHttpClient okHttpClient) {
        instance = new OkHttpUtils(okHttpClient);
        return instance;
    }

    /** The instance made by initClient, or one with a plain client when it was not called. */
    public static synchronized OkHttpUtils getInstance() {
        return instance != null ? instance : initClient(new OkHttpClient());
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
