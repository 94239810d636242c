/*
 * Response wrapper with a long total and the CategoryBean entries, each of which may hold child
 * categories.
 */
package com.renrafen.ysd.data.response;

import java.util.ArrayList;

public class CategoryList {
    public long total;
    public ArrayList<CategoryBean> list;
}
