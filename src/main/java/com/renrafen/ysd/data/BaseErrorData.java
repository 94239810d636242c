/*
 * Holds an error code and message; the one-argument constructor leaves msg null.
 */
package com.renrafen.ysd.data;

public class BaseErrorData {

    public int code;
    public String msg;

    public BaseErrorData(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public BaseErrorData(int code) {
        this.code = code;
    }
}
