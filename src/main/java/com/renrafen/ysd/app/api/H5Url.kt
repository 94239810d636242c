/*
 * Web page addresses, all built by string templates on one shared prefix. Most end in "token=", so
 * the caller appends the token value to reach a page. The service terms and privacy policy entries
 * carry no token and resolve to the same path. Frame, order and after-sale pages are separate
 * constants that differ only in their path.
 */
package com.renrafen.ysd.app.api

/**
 * H5地址汇总
 */
object H5Url
{
    // Every constant below interpolates this prefix when compiled, so changing it moves every
    // page. For example, H5_URL_SEARCH becomes the prefix followed by "/search?token=".
    const val H5_PREFIX = "https://h5.mallapp.example"

    /**
     * 新品更多
     */
    const val H5_URL_NEW_GOODS_MORE = "$H5_PREFIX/new/goods?token="

    /**
     * 限时购更多
     */
    const val H5_URL_LIMIT_MORE = "$H5_PREFIX/activity?token="

    /**
     * 水果中心
     */
    const val H5_URL_FRUIT_CENTER = "$H5_PREFIX/fruitcenter?token="

    /**
     * 工作台
     */
    const val H5_URL_WORKBENCH = "$H5_PREFIX/workbench/list?token="

    /**
     * 相框
     */
    const val H5_URL_FRAME_AFTER = "$H5_PREFIX/frame/after?token="


    /**
     * 象币
     */
    const val H5_URL_MY_COIN = "$H5_PREFIX/meIntegral?token="

    /**
     * 服务条款
     */
    const val H5_URL_SERVICE_TREATY = "$H5_PREFIX/protocol"

    /**
     * 隐私政策
     */
    const val H5_URL_SECRET_TREATY = "$H5_PREFIX/protocol"

    /**
     * 积分商城
     */
    const val H5_URL_POINTS_MALL = "$H5_PREFIX/points/list?token="

    /**
     * 我的钱包
     */
    const val H5_URL_MY_WALLET = "$H5_PREFIX/mywallet?token="

    /**
     * 我发起的兑换
     */
    const val H5_URL_MY_CHANGE = "$H5_PREFIX/mychange?token="

    /**
     * 邀请好友
     */
    const val H5_URL_FRIENDS_LIST = "$H5_PREFIX/invite?token="

    /**
     * 意见反馈
     */
    const val H5_URL_SUGGEST = "$H5_PREFIX/suggest?token="

    /**
     * 订单详情
     */
    const val H5_URL_ORDER_DETAILS = "$H5_PREFIX/order/details?token="

    /**
     * 相框列表
     */
    const val H5_URL_MY_FRAME = "$H5_PREFIX/frame/list?token="

    /**
     * 售后列表
     */
    const val H5_URL_AFTER_SALE_LIST = "$H5_PREFIX/afterSale?token="

    /**
     * 售后详情
     */
    const val H5_URL_DRIVE_AFTER_SALE = "$H5_PREFIX/afterSale/item?token="

    /**
     * 订单评价列表
     */
    const val H5_URL_COMMENT_LIST = "$H5_PREFIX/evaluate?token="

    /**
     * 待支付订单列表
     */
    const val H5_URL_ORDER_WAIT_PAY = "$H5_PREFIX/order/pay?token="

    /**
     * 搜索
     */
    const val H5_URL_SEARCH = "$H5_PREFIX/search?token="
}
