// Stand-in for XUpdate's com.xuexiang.xupdate.XUpdate: the app-wide update settings (common check
// params, failure listener, the IUpdateHttpService) and the entry to a version check.
package com.xuexiang.xupdate;

import android.content.Context;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.LinkedHashMap;
import java.util.Map;

public class XUpdate {

    private static final XUpdate INSTANCE = new XUpdate();

    private Context context;
    private boolean debug;
    private boolean wifiOnly;
    private boolean get;
    private boolean autoMode;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private OnUpdateFailureListener failureListener;
    private IUpdateHttpService httpService;

    public static XUpdate get() {
        return INSTANCE;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    /** Only posted checks are served (false); with true, checks fail: IUpdateHttpService only posts. */
    public XUpdate isGet(boolean get) {
        this.get = get;
        return this;
    }

    public XUpdate isAutoMode(boolean autoMode) {
        this.autoMode = autoMode;
        return this;
    }

    /** A param sent with every version check. */
    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    /** Installing is handed to the device, which asks the user; there is no silent install. */
    public XUpdate supportSilentInstall(boolean silentInstall) {
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService httpService) {
        this.httpService = httpService;
        return this;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    Context getContext() {
        return context;
    }

    boolean isWifiOnly() {
        return wifiOnly;
    }

    boolean isGet() {
        return get;
    }

    boolean isAutoMode() {
        return autoMode;
    }

    Map<String, Object> getParams() {
        return new LinkedHashMap<>(params);
    }

    IUpdateHttpService getHttpService() {
        return httpService;
    }

    void log(String message) {
        if (debug) {
            Log.d("XUpdate", message);
        }
    }

    void onFailure(UpdateError error) {
        log("update failed: " + error);
        if (failureListener != null) {
            failureListener.onFailure(error);
        }
    }
}
