/*
 * Extra item attached to a product: id, name, price string, int quantity and image.
 */
package com.renrafen.ysd.data.response;

public class GoodsExtraBean {
    public String extraId;
    public String extraName;
    public String extraPrice;
    public int extraNum;
    public String extraImg;
}
