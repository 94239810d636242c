/*
 * Result event with an int outcome and a type: isWxPay tests for 0, isWxLogin for 1, and any other
 * type fails both; only the three-argument constructor sets code.
 */
package com.renrafen.ysd.data.event;

public class WxResult {
    public int result;
    public int type;//0支付，1授权登录
    public String code;

    public WxResult(int result, int type) {
        this.result = result;
        this.type = type;
    }

    public WxResult(String code, int result, int type) {
        this.result = result;
        this.code = code;
        this.type = type;
    }

    public boolean isWxPay() {
        return this.type == 0;
    }

    public boolean isWxLogin() {
        return this.type == 1;
    }
}
