package com.renrafen.ysd.data.local

import com.renrafen.ysd.R
import com.yanzhenjie.permission.runtime.Permission

/**
 * A permission offered on the splash screen: its name, why it is needed, its icon, whether the
 * user keeps it selected, and the Android permissions it asks for.
 */
class PermissionBean(
    val name: String,
    val explain: String,
    val iconId: Int,
    val permission: Array<String>,
    var select: Boolean = true
)

/**
 * The permissions the splash screen offers; selection is kept on these shared beans.
 */
val appPermissionList: ArrayList<PermissionBean> = arrayListOf(
    PermissionBean(
        "存储权限",
        "用于保存和选择图片、上传头像及售后凭证",
        R.mipmap.icon_per_storage,
        arrayOf(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
    ),
    PermissionBean(
        "相机权限",
        "用于拍照上传头像、评价及售后图片",
        R.mipmap.icon_per_camera,
        arrayOf(Permission.CAMERA)
    ),
    PermissionBean(
        "位置权限",
        "用于搜索并连接蓝牙打印机",
        R.mipmap.icon_per_location,
        arrayOf(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
    )
)
