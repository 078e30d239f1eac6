package com.ralrevel.module_main.bean;

/**
 * The box's newest version and the address of its package.
 */
public class BoxBean {
    public String number;
    public String address;
}
