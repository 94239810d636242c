/*
 * Stores and reads app-wide settings through a DataCache: privacy consent, a Wx app id, and a
 * remote version code and name. Every accessor calls getCache() again, so each read or write asks
 * DataCache.withID for the cache named and keyed by the values ConstantHelp returns from native
 * code.
 */
package com.renrafen.ysd.util

import com.renrafen.library.base.Ktx
import com.renrafen.library.util.cache.DataCache
import com.xuexiang.xupdate.utils.UpdateUtils

object AppCache {

    fun getCache(): DataCache {
        return DataCache.withID(ConstantHelp.getAppCacheFileName(), 2, ConstantHelp.getAppCacheEncrypt())
    }

    fun saveAgreePrivacy(isAgree: Boolean) {
        getCache().putData("is_agree_privacy", isAgree)
    }

    fun isAgreePrivacy(): Boolean {
        return getCache().getBooleanData("is_agree_privacy", false)
    }

    fun saveWxAppId(appId: String) {
        getCache().putData(ConstantHelp.getWxKey(), appId)
    }

    @JvmStatic
    val wxAppId: String
        get() = getCache().getStringData(ConstantHelp.getWxKey(), ConstantHelp.getWxKeyDefault())!!

    @JvmStatic
    fun saveRemoteVersion(version: Int) {
        getCache().putData("apk_version", version)
    }

    @JvmStatic
    fun getRemoteVersion(): Int {
        // With nothing saved, this returns the installed app's own version code, so remote and
        // installed versions are equal until saveRemoteVersion is called.
        return getCache().getIntData("apk_version", UpdateUtils.getVersionCode(Ktx.app))
    }

    @JvmStatic
    fun saveRemoteVersionName(version: String){
        getCache().putData("apk_version_name",version)
    }

    @JvmStatic
    fun getRemoteVersionName(): String {
        // Returns an empty string when no name was saved.
        return getCache().getStringData("apk_version_name","")!!
    }

}
