/*
 * Turns the server's update-check JSON into an XUpdate UpdateEntity. It flags an update when the
 * installed version code is lower than the server's versionNum. As a side effect it caches the
 * remote version number and name. The direct and callback parse methods both go through
 * getParseResult, and the update is always marked as not ignorable.
 */
package com.renrafen.ysd.app.update;

import com.renrafen.library.base.Ktx;
import com.renrafen.ysd.data.response.UpdateBean;
import com.renrafen.ysd.util.AppCache;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

import rxhttp.wrapper.utils.GsonUtil;

/**
 *本地版本比服务器版本小时 更新
 */

public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    /**
     * 获取解析结果
     */
    private UpdateEntity getParseResult(String json) {
        // A missing bean or missing data leads to the null return below instead of an entity.
        UpdateBean bean = GsonUtil.fromJson(json, UpdateBean.class);
        if (bean != null && bean.data != null) {
            UpdateBean.DataBean dataBean= bean.data;
            //比较版本号
            boolean hasUpdate = UpdateUtils.getVersionCode(Ktx.app) < dataBean.versionNum;
            // The cache is written on every successful parse, whether or not there is an update.
            AppCache.saveRemoteVersion(dataBean.versionNum);
            AppCache.saveRemoteVersionName(dataBean.getVersionNameOrEmpty());
            //封装最新版本数据
            return new UpdateEntity()
                    .setHasUpdate(hasUpdate)
                    .setIsIgnorable(false)
                    .setVersionCode(dataBean.versionNum)
                    .setVersionName(dataBean.getVersionName())
                    .setUpdateContent(dataBean.upgradeDesc)
                    .setDownloadUrl(dataBean.upgradeUrl)
                    .setSize(0);
        }
        return null;
    }

    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        // The callback also receives null when the JSON has no data.
        callback.onParseResult(getParseResult(json));
    }

    @Override
    public boolean isAsyncParser() {
        // False tells the library to use the direct parseJson rather than the callback form.
        return false;
    }
}
