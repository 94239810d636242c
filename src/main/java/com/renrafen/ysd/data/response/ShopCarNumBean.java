/*
 * Cart item count as a boxed Integer, which unlike an int may be null.
 */
package com.renrafen.ysd.data.response;

public class ShopCarNumBean {
    public Integer total;
}
