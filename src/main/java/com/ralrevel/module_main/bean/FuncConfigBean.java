package com.ralrevel.module_main.bean;

/**
 * One feature switch or address of the server's config.
 */
public class FuncConfigBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
