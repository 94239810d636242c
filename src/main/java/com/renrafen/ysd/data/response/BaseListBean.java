/*
 * Generic response wrapper: a long total count plus one list of items of type T.
 */
package com.renrafen.ysd.data.response;

import java.util.ArrayList;

public class BaseListBean<T> {
    public long total;
    public ArrayList<T> list;
}
