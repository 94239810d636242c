/*
 * Plain banner record with id, url, remark, createTime and hrefId, all kept as strings.
 */
package com.renrafen.ysd.data.response;

public class BannerBean {
    public String id;
    public String url;
    public String remark;

    public String createTime;
    public String hrefId;
}
