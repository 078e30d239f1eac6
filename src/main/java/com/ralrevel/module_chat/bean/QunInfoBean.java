/*
 * Read-only holder for one group's details. It has getters but no setters, so only the response
 * parser sets its fields. Its member list has the element type that the member adapters show.
 */
package com.ralrevel.module_chat.bean;

import java.util.List;

/**
 * A group: name, picture, notice, when it was made and its members.
 */
public class QunInfoBean {
    private int xy_id;
    private String xy_name;
    private String xy_img;
    private String xy_notice;
    private String xy_createtime;
    /**
     * Gson leaves this null when the response has no such key, so check it before building an
     * adapter on it.
     */
    private List<QunPeopleBean> xy_people;

    public int getXy_id() {
        return xy_id;
    }

    public String getXy_name() {
        return xy_name;
    }

    public String getXy_img() {
        return xy_img;
    }

    public String getXy_notice() {
        return xy_notice;
    }

    public String getXy_createtime() {
        return xy_createtime;
    }

    public List<QunPeopleBean> getXy_people() {
        return xy_people;
    }
}
