package com.renrafen.ysd.data.response;

/**
 * Prices and stock are strings here, unlike SpecListBean's int stock.
 */
public class SimpleGoodsBean {

    //商品ID
    public String id;
    //商品标题
    public String title;
    //商品封面图
    public String headImg;
    //摘要
    public String summary;
    //市场价
    public String marketPrice;
    //销售价
    public String salesPrice;
    //库存
    public String stock;
    //直降价
    public String limitPrice;
    //销售单位
    public String salesUnit;
}
