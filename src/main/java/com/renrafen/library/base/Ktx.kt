package com.renrafen.library.base

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.renrafen.library.ext.ActivityStack

/**
 * 持有 Application：作为 ContentProvider 在主进程启动时（Application.onCreate 之前）设置 app，
 * 并开始记录活动的 Activity；其他进程由 App 自己设置 app
 */
class Ktx : ContentProvider() {

    companion object {
        lateinit var app: Application
    }

    override fun onCreate(): Boolean {
        app = context!!.applicationContext as Application
        app.registerActivityLifecycleCallbacks(ActivityStack)
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}

fun getAppContext(): Application = Ktx.app
