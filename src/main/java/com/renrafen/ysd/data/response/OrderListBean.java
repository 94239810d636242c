/*
 * A page of orders: page index, total count, and an end flag that starts false.
 */
package com.renrafen.ysd.data.response;

import java.util.List;

public class OrderListBean {

    //当前页
    public int pageIndex;

    //总条数
    public int total;

    public boolean isEnd = false;

    public List<OrderBean> list;
}
