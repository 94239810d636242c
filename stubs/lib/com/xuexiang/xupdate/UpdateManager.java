// Stand-in for XUpdate's com.xuexiang.xupdate.UpdateManager: one version check. It posts the common
// params to the check URL through the IUpdateHttpService, hands the reply to the IUpdateParser, and
// when there is a newer version shows a plain prompt with its name and content. Downloading and
// installing the APK is the device's part: the download URL is handed to it with ACTION_VIEW.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

public class UpdateManager {

    private final Context context;
    private final String updateUrl;
    private final float promptWidthRatio;
    private final IUpdateParser parser;
    private final boolean autoMode;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder builder) {
        context = builder.context;
        updateUrl = builder.updateUrl;
        promptWidthRatio = builder.promptWidthRatio;
        parser = builder.parser;
        autoMode = builder.autoMode;
    }

    public void update() {
        XUpdate config = XUpdate.get();
        IUpdateHttpService service = config.getHttpService();
        // Here a GET check stops with CHECK_NET_REQUEST before anything is sent, unlike XUpdate,
        // whose IUpdateHttpService also has an asyncGet that carries GET checks.
        if (service == null || config.isGet()) {
            fail(UpdateError.CHECK_NET_REQUEST, "没有可用的版本检查请求方式");
            return;
        }
        if (config.isWifiOnly() && !onWifi()) {
            fail(UpdateError.CHECK_NO_WIFI, "当前不是Wi-Fi网络");
            return;
        }
        config.log("checking " + updateUrl);
        service.asyncPost(updateUrl, config.getParams(), new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                onMain(() -> parse(result));
            }

            @Override
            public void onError(Throwable error) {
                onMain(() -> fail(UpdateError.CHECK_NET_REQUEST, "查询版本更新失败: " + error.getMessage()));
            }
        });
    }

    private boolean onWifi() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private void parse(String json) {
        if (parser == null) {
            fail(UpdateError.CHECK_PARSE, "没有设置版本信息解析器");
            return;
        }
        try {
            if (parser.isAsyncParser()) {
                parser.parseJson(json, entity -> onMain(() -> onParsed(entity)));
            } else {
                onParsed(parser.parseJson(json));
            }
        } catch (Exception e) {
            fail(UpdateError.CHECK_PARSE, "解析版本信息失败: " + e.getMessage());
        }
    }

    private void onParsed(UpdateEntity entity) {
        if (entity == null) {
            fail(UpdateError.CHECK_PARSE, "没有版本信息");
        } else if (!entity.isHasUpdate()) {
            fail(UpdateError.CHECK_NO_NEW_VERSION, "已经是最新版本");
        } else if (autoMode) {
            // Auto mode skips the prompt but still only hands the download URL to the device with
            // ACTION_VIEW, where XUpdate itself downloads the APK in the app and then starts its
            // install.
            install(entity);
        } else {
            prompt(entity);
        }
    }

    private void prompt(UpdateEntity entity) {
        // A plain AlertDialog with only the version name and update text, where XUpdate shows its
        // own update dialog that also follows the download's progress.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("是否升级到" + entity.getVersionName() + "版本？")
                .setMessage(entity.getUpdateContent())
                .setPositiveButton("升级", (d, which) -> install(entity))
                .setNegativeButton("取消", null)
                .show();
        if (promptWidthRatio > 0 && dialog.getWindow() != null) {
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * promptWidthRatio);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void install(UpdateEntity entity) {
        if (TextUtils.isEmpty(entity.getDownloadUrl())) {
            fail(UpdateError.DOWNLOAD_FAILED, "没有新版本的下载地址");
            return;
        }
        Context starter = XUpdate.get().getContext() != null ? XUpdate.get().getContext() : context;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            starter.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            fail(UpdateError.DOWNLOAD_FAILED, "没有可以下载新版本的应用");
        }
    }

    private void fail(int code, String message) {
        XUpdate.get().onFailure(new UpdateError(code, message));
    }

    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main.post(runnable);
        }
    }

    public static class Builder {

        private final Context context;
        private String updateUrl;
        private float promptWidthRatio;
        private IUpdateParser parser;
        private boolean autoMode = XUpdate.get().isAutoMode();

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** The prompt's width as a share of the screen width. */
        public Builder promptWidthRatio(float promptWidthRatio) {
            this.promptWidthRatio = promptWidthRatio;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        /** True installs a newer version without asking first. */
        public Builder isAutoMode(boolean autoMode) {
            this.autoMode = autoMode;
            return this;
        }

        /** The download is the device's, so there is no in-app download to send to the background. */
        public Builder supportBackgroundUpdate(boolean supportBackgroundUpdate) {
            return this;
        }

        public void update() {
            new UpdateManager(this).update();
        }
    }
}
