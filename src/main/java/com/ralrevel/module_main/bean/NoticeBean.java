package com.ralrevel.module_main.bean;

import java.io.Serializable;

/**
 * A notice: title and HTML content.
 */
public class NoticeBean implements Serializable {
    public String xy_title;
    public String xy_content;
    public String xy_createtime;
}
