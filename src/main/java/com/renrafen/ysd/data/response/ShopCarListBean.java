/*
 * One cart page: entries, total count, an unpaid order id and the minimum order amount.
 */
package com.renrafen.ysd.data.response;

import java.math.BigDecimal;
import java.util.List;

public class ShopCarListBean {

    public List<ShopCarBean> list;
    public long total;
    //去支付订单Id
    public String noPayDiffOrderId;
    //起送价
    public BigDecimal orderRequireMoney;
}
