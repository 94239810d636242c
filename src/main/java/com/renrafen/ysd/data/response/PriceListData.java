/*
 * An overall average price plus the list of dated price entries.
 */
package com.renrafen.ysd.data.response;

import java.math.BigDecimal;
import java.util.List;

public class PriceListData {

    //平均均价
    public BigDecimal avg;
    public List<PriceBean> list;
}
