package com.renrafen.ysd.data.response;

import java.util.ArrayList;

/**
 * A page of a list. The first page (pageIndex 1 or less) is a refresh; an empty first page is
 * reported by ResponseParser as error "99999".
 */
public class ApiPagerResponse<T> {
    public long total;
    public int pageIndex;
    public ArrayList<T> list;

    public boolean isRefresh() {
        return pageIndex <= 1;
    }

    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
