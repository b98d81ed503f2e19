package com.landario.common_conmon.commomn_http.entity;

/**
 * The envelope of every server answer: code (SUCCESS when the call worked), msg and the payload data.
 */
public class BaseResponse<T> {
    public static final int SUCCESS = 200;

    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
