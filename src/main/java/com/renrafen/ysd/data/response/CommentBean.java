/*
 * Single comment with the author's nickname and avatar, the text, the creation time and a list of
 * image strings.
 */
package com.renrafen.ysd.data.response;

import java.util.List;

public class CommentBean {
    public String id;
    //用户昵称
    public String nickName;
    //头像
    public String logo;
    //评论内容
    public String content;
    //创建时间
    public String createTime;
    //图片
    public List<String> imgs;
}
