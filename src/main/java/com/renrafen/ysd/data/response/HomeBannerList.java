/*
 * Response wrapper with a long total and the BannerBean entries.
 */
package com.renrafen.ysd.data.response;

import java.util.ArrayList;

public class HomeBannerList {
    public long total;
    public ArrayList<BannerBean> list;
}
