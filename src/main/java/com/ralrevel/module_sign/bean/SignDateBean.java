package com.ralrevel.module_sign.bean;

/** One cell of the sign-in calendar: its day ("0" for a blank), signed, and selected by a tap. */
public class SignDateBean {
    private String day;
    private boolean sign;
    private boolean selected;

    public SignDateBean(String day, boolean sign, boolean selected) {
        this.day = day;
        this.sign = sign;
        this.selected = selected;
    }

    public String getDay() {
        return day;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
