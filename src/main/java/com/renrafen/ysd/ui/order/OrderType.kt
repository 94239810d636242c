/*
 * Pairs each order category with a string code and a display title; the codes are not sequential,
 * e.g. WAIT_COMMENT is "10".
 */
package com.renrafen.ysd.ui.order

/**
 * <pre>
 *     desc   : OrderType
 * </pre>
 */
enum class OrderType(var type: String, var title: CharSequence) {
    ALL("0", "全部订单"),
    WAIT_PAY("1", "待支付"),
    WAIT_SEND("2", "待配送"),
    DELIVERED("3", "已发货"),
    FINISH("4", "已完成"),
    WAIT_COMMENT("10", "待评价"),
    AFTER_SALE("-100", "售后订单"),
}
