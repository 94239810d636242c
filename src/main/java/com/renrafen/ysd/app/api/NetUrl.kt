/*
 * Server paths, status codes and the base address for the network layer. Most paths are relative
 * and resolve against DEV_URL, which InitNetWork makes RxHttp's default domain. DOWNLOAD_URL and
 * UPLOAD_URL are full addresses on other hosts. HOME_LIST is a format pattern whose %1$d takes one
 * integer. NEED_LOGIN_CODE and SUCCESS_CODE are the values that ResponseParser and
 * ResultInterceptor compare responses against.
 */
package com.renrafen.ysd.app.api

/**
 * Relative paths have no leading slash and DEV_URL ends with one, so CATEGORY_LIST resolves to
 * DEV_URL followed by app/goods/category/list. NEED_LOGIN_CODE is matched against the business
 * code in ResponseParser but against the HTTP status in ResultInterceptor, so a 403 of either kind
 * sends the user back to login.
 */
object NetUrl
{
    /**
     * App Update
     */
    const val APK_UPDATE = "app/version/check"

    /**
     * App升级包下载地址
     */
    const val DOWNLOAD_URL = "http://update.9158.com/miaolive/Miaolive.apk"

    /**
     * 文件上传地址
     */
    const val UPLOAD_URL = "http://t.xinhuo.com/index.php/Api/Pic/uploadPic"

    /**
     * 分类列表
     */
    const val CATEGORY_LIST = "app/goods/category/list"

    /**
     * 商品详情
     */
    const val GOODS_DETAILS = "app/goods/detail"

    /**
     * 商品列表
     */
    const val GOODS_LIST = "app/goods/list"

    /**
     * 商品评论列表
     */
    const val GOODS_COMMENT_LIST = "app/goods/evaluate"

    /**
     * 热门商品
     */
    const val GOODS_HOT = "app/goods/hot"

    /**
     * 新品商品
     */
    const val GOODS_NEW = "app/goods/new"

    /**
     * 限时购商品
     */
    const val GOODS_LIMIT = "app/goods/limit/time"

    /**
     * 购物车列表
     */
    const val SHOP_CAR_LIST = "app/shopcart/list"

    /**
     * 购物车数量
     */
    const val SHOP_CAR_NUM = "app/shopcart/totalNum"

    /**
     * 添加购物车地址
     */
    const val ADD_TO_CAR = "app/shopcart/add"

    /**
     * 删除购物车
     */
    const val DELETE_SHOP_CAR = "app/shopcart/delete"

    /**
     * 修改购物车数量
     */
    const val UPDATE_SHOP_CAR_NUM = "app/shopcart/update"

    /**
     * 购物车结算
     */
    const val SETTLE_INFO = "app/order/confirm/query"

    /**
     * 下单
     */
    const val SUBMIT_ORDER = "app/order/create"

    /**
     * 获得订单列表
     */
    const val ORDER_LIST = "app/order/list"

    /**
     * 订单详情
     */
    const val ORDER_DETAILS = "app/order/detail"

    /**
     * 我的数量
     */
    const val MINE_NUM = "app/order/hintNum"

    /**
     * 用户退款
     */
    const val APPLY_AFTER_ORDER = "app/order/aftersale/selectGoods"

    /**
     * 提交退款申请
     */
    const val COMMIT_AFTER_ORDER = "app/order/aftersale/submit"

    /**
     * 提交评价
     */
    const val COMMIT_EVALUATE = "app/order/evaluate/submit"

    /**
     * 获取地址列表
     */
    const val GET_ADDRESS_LIST = "app/address/list"

    /**
     * 添加地址
     */
    const val ADD_ADDRESS = "app/address/add"

    /**
     * 更新地址信息
     */
    const val UPDATE_ADDRESS = "app/address/update"

    /**
     * 删除地址
     */
    const val DELETE_ADDRESS = "app/address/delete"

    /**
     * 图片上传
     */
    const val UPLOAD_IMAGE = "app/common/upload/form"

    /**
     * 用户个人信息
     */
    const val USERINFO = "app/user/info"

    /**
     * 用户个人信息修改
     */
    const val SAVE_USER_INFO = "app/user/setInfo"

    /**
     * 商品历史价格
     */
    const val GOODS_HISTORY_PRICE = "app/goods/price/history"

    /**
     * 注销用户账号
     */
    const val DESTROY_ACCOUNT = "app/user/logout"

    /**
     * 首页banner列表
     */
    const val HOME_BANNER = "app/banner/list"

    /**
     * 微信登录
     */
    const val LOGIN_BY_WX = "app/user/login/wechat/byCode"

    /**
     * 登录
     */
    const val LOGIN = "app/user/login"

    /**
     * 绑定手机号
     */
    const val BIND_PHONE = "app/user/login/wechat/bindMobile"

    /**
     * 发送验证码
     */
    const val SEND_CODE = "app/user/login/sms"

    /**
     * 获取单项配置
     */
    const val CONFIG_SINGLE = "app/config/single"

    /**
     * 首页列表
     */
    const val HOME_LIST = "article/list/%1\$d/json"

    /**
     * 需要重新登录的业务错误码
     */
    const val NEED_LOGIN_CODE = 403

    /**---------------------- code --------------------*/
    /**
     * 成功业务错误码
     */
    const val SUCCESS_CODE = 200

    /**---------------------- url --------------------*/
    /**
     * 开发主要网络请求地址
     */
    const val DEV_URL = "http://api.mallapp.example/"
}
