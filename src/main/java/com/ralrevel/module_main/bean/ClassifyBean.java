package com.ralrevel.module_main.bean;

/**
 * A category of the classify tab and whether it is chosen.
 */
public class ClassifyBean {
    public String classify;
    public boolean isSelected;

    public ClassifyBean(String classify, boolean isSelected) {
        this.classify = classify;
        this.isSelected = isSelected;
    }
}
