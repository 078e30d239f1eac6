package com.ralrevel.lib_base.rx;

import java.io.IOException;

/**
 * A server answer whose code is not success, as RxHelper.handleResult reports it.
 */
public class RxServerIOException extends IOException {
    private final String code;

    public RxServerIOException(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
