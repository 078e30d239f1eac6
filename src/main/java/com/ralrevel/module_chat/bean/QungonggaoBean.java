/*
 * Title and content of one group notice, as a list from the notice request. Gson fills the fields
 * whose names match the response keys.
 */
package com.ralrevel.module_chat.bean;

/**
 * A notice of a group.
 */
public class QungonggaoBean {
    private String xy_title;
    private String xy_content;

    public String getXy_title() {
        return xy_title;
    }

    public void setXy_title(String xy_title) {
        this.xy_title = xy_title;
    }

    public String getXy_content() {
        return xy_content;
    }

    public void setXy_content(String xy_content) {
        this.xy_content = xy_content;
    }
}
