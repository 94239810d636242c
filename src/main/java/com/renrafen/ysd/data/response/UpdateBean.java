/*
 * Wraps an app-update response: a status envelope of code, message, success flag and trace id
 * around DataBean. DataBean holds the platform, release description, download URL, version name
 * and version number.
 */
package com.renrafen.ysd.data.response;

import android.text.TextUtils;

public class UpdateBean {

    public int code;
    public String message;
    public boolean success;
    public String traceId;
    public DataBean data;

    public static class DataBean {
        public String createTime;
        //平台
        public int platform;
        public String upgradeDesc;
        public String upgradeUrl;
        public String versionName;
        public int versionNum;

        /**
         * Writes "新" into versionName when it is empty, so a later getVersionNameOrEmpty returns "新"
         * rather than "".
         */
        public String getVersionName() {
            if (TextUtils.isEmpty(versionName)){
                versionName = "新";
            }
            return versionName;
        }

        /**
         * Unlike getVersionName, returns "" for a null or empty name and leaves the field
         * unchanged.
         */
        public String getVersionNameOrEmpty() {
            if (TextUtils.isEmpty(versionName)){
                return "";
            }
            return versionName;
        }
    }
}
