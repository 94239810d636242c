/*
 * One key/value string pair of product information.
 */
package com.renrafen.ysd.data.response;

public class GoodsInfoBean {
    public String key;
    public String value;
}
