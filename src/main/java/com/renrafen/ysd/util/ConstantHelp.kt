/*
 * Exposes key, URL and cache-setting strings implemented in the native library esafe-constant,
 * which the init block loads when the object is first used.
 */
package com.renrafen.ysd.util

object ConstantHelp {
     init {
        System.loadLibrary("esafe-constant")
     }
    external fun getWxKey(): String
    external fun getWxKeyDefault(): String
    external fun getWxStateUrl(): String
    external fun getAppCacheEncrypt(): String
    external fun getAppCacheFileName(): String
    external fun getUserCacheEncrypt(): String
    external fun getUserCacheFileName(): String
}
