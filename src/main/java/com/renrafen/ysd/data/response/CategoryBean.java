package com.renrafen.ysd.data.response;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A category node with its children and the goods list paged in for it.
 */
public class CategoryBean {
    public String id;
    public String categoryName;
    public String icon;
    public String pid;
    public String state;
    public String sort;

    public String createTime;
    public ArrayList<CategoryBean> childList;
    //记录滚动时的最后一次index
    public int lastIndex = 0;
    //商品
    public GoodsList goodsListBean;

    /**
     * Starts paging over at page 1 and replaces any goods held so far, ended or not. A null page, or
     * one shorter than pageSize, marks the list as ended.
     */
    public void addNewGoodsList(GoodsList listBean, int pageSize) {
        if (this.goodsListBean != null && this.goodsListBean.list != null) {
            this.goodsListBean.list.clear();
        } else {
            this.goodsListBean = new GoodsList();
            this.goodsListBean.list = new ArrayList<>();
        }
        this.goodsListBean.pageIndex = 1;
        this.goodsListBean.isEnd = false;
        if (listBean == null || listBean.list == null) {
            this.goodsListBean.isEnd = true;
        } else {
            this.goodsListBean.list.addAll(listBean.list);
            if (listBean.list.size() < pageSize) {
                this.goodsListBean.isEnd = true;
            }
        }
    }

    /**
     * Appends one page. pageIndex moves forward for every page that brings goods; with pageSize 20,
     * a 7-item page also sets isEnd.
     */
    public void addGoodsList(GoodsList listBean, int pageIndex, int pageSize) {
        if (this.goodsListBean == null || this.goodsListBean.list == null) {
            this.goodsListBean = new GoodsList();
            this.goodsListBean.list = new ArrayList<>();
        }
        if (listBean == null || listBean.list == null) {
            this.goodsListBean.isEnd = true;
        } else {
            this.goodsListBean.list.addAll(listBean.list);
            if (!listBean.list.isEmpty()) {
                this.goodsListBean.pageIndex = pageIndex;
            }
            if (listBean.list.size() < pageSize) {
                this.goodsListBean.isEnd = true;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CategoryBean that = (CategoryBean) o;
        return Objects.equals(id, that.id) && Objects.equals(categoryName, that.categoryName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, categoryName);
    }
}
