/*
 * Holds the result of placing an order: order identifiers, whether it is paid, a pay URL or type,
 * an error message, and the signed app-payment fields.
 */
package com.renrafen.ysd.data.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimpleOrderBean implements Serializable {

    public SimpleOrderBean() {
    }

    /**
     * Builds a result that carries only an error message.
     */
    public SimpleOrderBean(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String orderId;
    public String orderCode;
    public boolean hasPay;
    public String payUrl;
    public String errorMsg;
    public int payType;

    public String appid;
    public String noncestr;
    /**
     * Maps the JSON key "package", a Java keyword, onto packageX.
     */
    @SerializedName("package")
    public String packageX;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;

}
