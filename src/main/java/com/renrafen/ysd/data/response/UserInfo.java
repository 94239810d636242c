package com.renrafen.ysd.data.response;

import java.math.BigDecimal;

/**
 * Money values here are BigDecimal, while SettleBean carries fruitCoin as a String. isVip and
 * state are strings, not booleans or ints.
 */
public class UserInfo {

    //用户ID
    public String id;
    //昵称
    public String nickName;
    //openid
    public String openid;
    //性别
    public String gender;
    //头像
    public String logo;
    //果币
    public BigDecimal fruitCoin;
    //手机
    public String mobile;
    //是否vip
    public String isVip;
    //积分
    public BigDecimal integral;
    //黄金特色标签等级
    public String goldSale;
    //邀请码
    public String inviteCode;

    //创建时间
    public String createTime;
    //最后一次登录
    public String lastLoginTime;

    //推送标识符
    public String pushId;
    //token
    public String token;
    //邀请人id
    public String inviteUserId;
    //未支付订单Id
    public String noPayOrder;
    //钱包余额
    public BigDecimal walletBalance;

    //状态
    public String state;

    public String userRole;

    public String updateTime;


}
