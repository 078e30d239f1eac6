package com.ralrevel.lib_base.rx;

/**
 * An error answer of the server, with its code.
 */
public class RxServerException extends Exception {
    private final String code;

    public RxServerException(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
