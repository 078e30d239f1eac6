package com.ralrevel.lib_base.bean;

/**
 * The server's envelope: {"code": "1", "msg": "...", "data": ...}; code "1" means success.
 */
public class Result<T> {
    public String code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return "1".equals(code);
    }
}
