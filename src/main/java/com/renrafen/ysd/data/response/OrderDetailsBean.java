package com.renrafen.ysd.data.response;

import java.math.BigDecimal;
import java.util.List;

/**
 * In this class payType, extPayState and isEvaluate are strings, unlike in OrderBean.
 */
public class OrderDetailsBean {
    public String id;
    //用户id
    public String userId;
    //订单号
    public String orderCode;
    //商品总价
    public String totalMoney;
    //商品总数量
    public String totalNum;
    //售后状态
    public String aftersaleState;
    //实际付款
    public String realMoney;
    //实际商品数量
    public String realNum;
    //最终结算价格
    public String finalSettleMoney;
    //备注
    public String remark;
    //1待付款2已付款待发货3已配货待取货4司机已取货待配送5已确认收6已完成7已取消
    public String state;
    //收货地址id
    public String addressId;
    //送货时间
    public String deliveryDate;
    //司机送货时间
    public String deliveryDateInner;
    //总退款金额
    public String totalRefundMoney;
    //支付方式 1支付宝 2微信 3果币
    public String payType;
    //创建时间
    public String createTime;
    //支付时间
    public String payTime;
    //支付流水号
    public String payTransNo;
    //差价支付状态0未付款1已付款
    public String extPayState;
    //差价支付时间
    public String extPayTime;
    //差价原路退回支付流水号 订单取消时使用
    public String extRefundCode;
    //差价原路退回时间
    public Object extRefundTime;
    //差价结算（商品总价-最终结算金额）
    public BigDecimal extSettleMoney;
    //商品项
    public List<OrderGoodsBean> goodsList;
    public String sendTime;
    //收货地址信息
    public AddressBean address;
    public String stateText;

    /**
     * 是否评价（0否  1是）
     */
    public String isEvaluate;

    public String nickName;


    /**
     * payType must not be null, since a switch on a null String throws NullPointerException. Any
     * value other than "1" or "2" is shown as 果币支付.
     */
    public String getPayTypeString() {
        switch (payType) {
            case "1":
                return "支付宝";
            case "2":
                return "微信支付";
            default:
                return "果币支付";
        }
    }
}
