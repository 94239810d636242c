// Stand-in for XUpdate's com.xuexiang.xupdate.entity.UpdateError: why a version check or update
// stopped, with its code.
package com.xuexiang.xupdate.entity;

public class UpdateError {

    /** The check request could not be sent or got no reply. */
    public static final int CHECK_NET_REQUEST = 2000;
    /** Checks are restricted to Wi-Fi and the device is on another network. */
    public static final int CHECK_NO_WIFI = 2001;
    /** The reply says there is no newer version. */
    public static final int CHECK_NO_NEW_VERSION = 2004;
    /** The reply could not be turned into an UpdateEntity. */
    public static final int CHECK_PARSE = 2006;
    /** The new version could not be handed on for download. */
    public static final int DOWNLOAD_FAILED = 4000;

    private final int code;
    private final String message;

    public UpdateError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message + " (" + code + ")";
    }
}
