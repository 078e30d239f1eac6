/*
 * Gson fills these fields by name from the getSelectedTaskList response, so renaming a field
 * breaks the mapping without any error. There are no setters, so instances are read-only once
 * parsed.
 */
package com.ralrevel.module_play.bean;

import java.util.List;

/** A try-play task the user can take. */
public class SelectedTaskBean {
    private int xy_id;
    private String xy_mobile_buttom_img;
    private String xy_gname;
    private String xy_task_name;
    private int xy_task_remaining;
    private int xy_task_count;
    /**
     * Gson leaves this null, not empty, when the key is missing, so iterate only after a null
     * check.
     */
    private List<XyTaskInfosBean> xy_task_infos;

    public int getXy_id() {
        return xy_id;
    }

    public String getXy_mobile_buttom_img() {
        return xy_mobile_buttom_img;
    }

    public String getXy_gname() {
        return xy_gname;
    }

    public String getXy_task_name() {
        return xy_task_name;
    }

    public int getXy_task_remaining() {
        return xy_task_remaining;
    }

    public int getXy_task_count() {
        return xy_task_count;
    }

    public List<XyTaskInfosBean> getXy_task_infos() {
        return xy_task_infos;
    }

    /** A sub-task's reward: its type (0 元宝, 1 金币, 2 点券) and amount. */
    public static class XyTaskInfosBean {
        private int xy_reward_type;
        /**
         * Gson gives 0 when the key is absent, which cannot be told apart from a real zero reward.
         */
        private int xy_reward;

        public int getXy_reward_type() {
            return xy_reward_type;
        }

        public int getXy_reward() {
            return xy_reward;
        }
    }
}
