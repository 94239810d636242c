/*
 * Order record whose money fields mix BigDecimal and String; getOrderHintText turns the sign of
 * extSettleMoney and the value of extPayState into a status hint.
 */
package com.renrafen.ysd.data.response;

import java.math.BigDecimal;
import java.util.List;

public class OrderBean {
    public int id;
    //用户id
    public String userId;
    //订单号
    public String orderCode;
    //商品总价
    public BigDecimal totalMoney;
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
    public int payType;
    //创建时间
    public String createTime;
    //支付时间
    public String payTime;
    //支付流水号
    public String payTransNo;
    //差价支付状态0未付款1已付款2已退款
    public int extPayState;
    //差价支付时间
    public Object extPayTime;
    //差价原路退回支付流水号 订单取消时使用
    public String extRefundCode;
    //差价原路退回时间
    public Object extRefundTime;
    //差价结算（商品总价-最终结算金额）
    public BigDecimal extSettleMoney;
    //商品项
    public List<OrderGoodsBean> goodsList;
    public String stateText;
    //是否评价 0否1是
    public int isEvaluate;

    public String getOrderHintText() {
        // A null settle amount gives an empty hint instead of failing in compareTo.
        if (extSettleMoney == null) {
            return "";
        }
        // compareTo ignores scale, so 0 and 0.00 both count as zero and fall through to the empty
        // hint.
        int result = extSettleMoney.compareTo(BigDecimal.ZERO);//-1小于0 0等于0 1大于0
        // Negative settle money, e.g. -2.50: extPayState 0 gives the refund-in-progress text and
        // any other state the refunded text; positive values choose unpaid or paid the same way.
        if (result < 0) {
            if (extPayState == 0) {
                return "部分差价系统退款中";
            } else {
                return "部分差价系统已退款";
            }
        } else if (result > 0) {
            if (extPayState == 0) {
                return "差价订单未支付";
            } else {
                return "差价订单已支付";
            }
        }

        return "";
    }
}
