/*
 * Response wrapper pairing a total count with a list of after-sale line items.
 */
package com.renrafen.ysd.data.response;

import java.util.ArrayList;

public class ApplyAfterSaleListBean {
    public int total;
    public ArrayList<ApplyAfterSaleBean> list;
}
