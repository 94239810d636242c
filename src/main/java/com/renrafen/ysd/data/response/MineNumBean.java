/*
 * Set of int counters, one per order or delivery status, for a user summary; any field not filled
 * in stays 0.
 */
package com.renrafen.ysd.data.response;

public class MineNumBean {
    public int noPay;
    public int noSend;
    public int noEvaluate;
    public int aftersale;

    public int havePacked;
    public int driverNoSend;
    public int driverNoFetch;
    public int driverExtraNoFetch;
    /**
     * 已完成（用户已确认收货）
     */
    public int haveFinish;
}
