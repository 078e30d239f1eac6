/*
 * Holds one payment method as a name and code pair, plus a selection flag. Every accessor is a
 * plain field read or write with no checks.
 */
package com.ralrevel.module_vip.bean;

public class PayTypeBean {
    /**
     * The field is named isSelected but is exposed as isSelected()/setSelected(), so bean-accessor
     * tools see the property as selected.
     */
    private boolean isSelected;
    private String method_name;
    private String method_code;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getMethod_name() {
        return method_name;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }

    public String getMethod_code() {
        return method_code;
    }

    public void setMethod_code(String method_code) {
        this.method_code = method_code;
    }
}
