/*
 * Page of SimpleGoodsBean items plus the paging state, pageIndex and isEnd, that CategoryBean's
 * add methods update.
 */
package com.renrafen.ysd.data.response;

import java.util.ArrayList;

public class GoodsList {
    public long total;
    public int pageIndex;
    public ArrayList<SimpleGoodsBean> list;
    public boolean isEnd = false;
}
