package com.renrafen.ysd.data.response;

/**
 * The server's reply envelope: code (NetUrl.SUCCESS_CODE on success), message and data.
 */
public class ApiResponse<T> {
    public int code;
    public String message;
    public T data;
}
