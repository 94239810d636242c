/*
 * Response holding a single id string; the no-argument constructor leaves it null.
 */
package com.renrafen.ysd.data.response;

public class IdBean {
    //订单id
    public String id;

    public IdBean() {
    }
}
