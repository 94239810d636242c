/*
 * Response wrapper with an int total and the CommentBean entries.
 */
package com.renrafen.ysd.data.response;

import java.util.List;

public class CommentListBean {
    public int total;
    public List<CommentBean> list;

}
