/*
 * Full product record whose spec list drives the stock shown: updateSpec fills an empty spec list
 * with one synthetic spec built from the product's own price and stock, and the stock helpers then
 * read the first spec. getBannerImg falls back to the cover image, so each call returns at least
 * one entry.
 */
package com.renrafen.ysd.data.response;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsBean {
    public String id;
    //分类id
    public String categoryId;
    //标题
    public String title;
    public String summary;
    //封面图片
    public String headImg;
    //banner图片组
    public List<String> bannerImg;
    //规格单位
    public String salesUnit;
    //销售价格
    public String salesPrice;
    //限时价格
    public String limitPrice;
    //限时截至日期
    public String limitTime;
    //累计销量
    public String salesNum;

    //库存
    public int stock;
    //备注
    public String remark;
    //商品产地 如山东
    public String producePlace;
    //商品毛重
    public String weightNum;
    //商品毛重单位
    public String weightUnit;
    //规格 1红富士 2黄元帅
    public String spec;
    //外观 1：无瑕疵 2有瑕疵
    public String appearance;
    //礼品盒 1：无包装 2有包装
    public String giftbox;
    //额外参数 扩展用
    public String extParams;
    //商品信息备注
    public List<String> detail;
    //商品规格列表
    public List<SpecListBean> specList;
    //是否显示规格
    public boolean needShowSpec = true;
    //商品含有的标签
    public List<GoodsExtraBean> extraList;

    public List<GoodsInfoBean> goodsInfo;

    public void updateSpec() {
        // Does nothing when specs already exist; otherwise adds one spec with id "0", an empty
        // name, salesPrice and stock, and sets needShowSpec false to mark that no real specs came
        // with the product.
        if (specList == null || specList.size() == 0) {
            SpecListBean specListBean = new SpecListBean();
            specListBean.id = "0";
            specListBean.goodsId = this.id;
            specListBean.specName = "";
            specListBean.price = this.salesPrice;
            specListBean.stock = this.stock;
            this.specList = new ArrayList<>();
            this.specList.add(specListBean);
            this.needShowSpec = false;
        }
    }

    public String getDefaultStockText() {
        // Without specs the text is "库存0" plus salesUnit, where a null unit shows as "null"; with
        // specs the first one formats the text.
        if (specList == null || specList.size() == 0) {
            return "库存0" + salesUnit;
        } else {
            return specList.get(0).getStockText(salesUnit);
        }
    }

    public int getDefaultStockNum() {
        if (specList == null || specList.size() == 0) {
            return 0;
        }
        return specList.get(0).stock;
    }

    //是否含有规格
    public boolean hasSpec(SpecListBean specListBean) {
        // Matching uses SpecListBean.equals on each held spec; a null or empty list never matches.
        if (specList == null || specList.size() == 0) {
            return false;
        }

        for (SpecListBean item : this.specList) {
            if (item.equals(specListBean)) {
                return true;
            }
        }
        return false;
    }

    public List<String> getBannerImg() {
        if (bannerImg == null) {
            bannerImg = new ArrayList<>();
        }

        // Lazily creates the list and, when empty, adds headImg into the field itself, so the
        // first call changes the stored bannerImg and a null headImg becomes a null entry.
        if (bannerImg.size() == 0) {
            bannerImg.add(headImg);
        }
        return bannerImg;
    }
}
