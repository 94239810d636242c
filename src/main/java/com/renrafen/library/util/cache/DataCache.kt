package com.renrafen.library.util.cache

import android.content.Context
import android.content.SharedPreferences

/**
 * 键值缓存：每个 id 一个 SharedPreferences 文件
 */
class DataCache private constructor(private val prefs: SharedPreferences) {

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun initialize(context: Context) {
            this.context = context.applicationContext
        }

        /** 按 [id] 取缓存；[mode]、[cryptKey] 不使用，数据存在应用私有的 SharedPreferences 中 */
        @JvmStatic
        fun withID(id: String, mode: Int, cryptKey: String): DataCache =
            DataCache(context.getSharedPreferences(id, Context.MODE_PRIVATE))
    }

    fun getStringData(key: String, default: String?): String? = prefs.getString(key, default)

    fun getBooleanData(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun getIntData(key: String, default: Int): Int = prefs.getInt(key, default)

    /** value 为 null 时删除该键 */
    fun putData(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun putData(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun putData(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }
}
