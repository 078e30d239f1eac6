/*
 * Gson builds this from the responses of getSelectedTaskDetail, getMyTaskDetail and
 * updateGameRole, matching each field by its JSON key name. The outer object holds the user task
 * and nests the task, which nests its sub-tasks. Only a sub-task's status has a setter, so a
 * caller can change that state in place after an action without parsing a new response. Any such
 * change stays local to this object.
 */
package com.ralrevel.module_play.bean;

import java.util.List;

/** A user's try-play task: the user task (id, role, status) and the task with its sub-tasks. */
public class TaskDetailBean {
    private int xy_id;
    private String xy_rname;
    private String xy_rlevel;
    private int xy_pay_money;
    /**
     * An int that Gson sets to 0 when the key is missing, so a missing status reads the same as
     * status 0.
     */
    private int xy_user_task_status;
    /**
     * Null when the response has no task object, so every getter on it needs that check first.
     */
    private XyTaskBean xy_task;

    public int getXy_id() {
        return xy_id;
    }

    public String getXy_rname() {
        return xy_rname;
    }

    public String getXy_rlevel() {
        return xy_rlevel;
    }

    public int getXy_pay_money() {
        return xy_pay_money;
    }

    public int getXy_user_task_status() {
        return xy_user_task_status;
    }

    public XyTaskBean getXy_task() {
        return xy_task;
    }

    public static class XyTaskBean {
        private String xy_mobile_buttom_img;
        private String xy_gname;
        private String xy_task_name;
        private int xy_task_remaining;
        private int xy_task_count;
        private String xy_gtype;
        private String xy_android_uri;
        private String xy_play_uri;
        /**
         * A plain string; the date format set on the Gson in PlayApi only applies to Date fields,
         * so this is never parsed.
         */
        private String xy_task_end;
        /**
         * Null rather than empty when the key is missing.
         */
        private List<XyTaskInfosBean> xy_task_infos;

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

        public String getXy_gtype() {
            return xy_gtype;
        }

        public String getXy_android_uri() {
            return xy_android_uri;
        }

        public String getXy_play_uri() {
            return xy_play_uri;
        }

        public String getXy_task_end() {
            return xy_task_end;
        }

        public List<XyTaskInfosBean> getXy_task_infos() {
            return xy_task_infos;
        }

        /** A sub-task: what to reach (type 0 level, 1 power, 2 recharge), its reward and state. */
        public static class XyTaskInfosBean {
            private int xy_id;
            private int xy_task_type;
            /**
             * Held as a string while the other sub-task numbers are ints, so compare it as text or
             * parse it first.
             */
            private String xy_task_complate;
            private int xy_reward_type;
            private int xy_reward;
            private int xy_status;

            public int getXy_id() {
                return xy_id;
            }

            public int getXy_task_type() {
                return xy_task_type;
            }

            public String getXy_task_complate() {
                return xy_task_complate;
            }

            public int getXy_reward_type() {
                return xy_reward_type;
            }

            public int getXy_reward() {
                return xy_reward;
            }

            public int getXy_status() {
                return xy_status;
            }

            /**
             * The only setter in the bean; it changes the object in memory only and sends nothing
             * to the server.
             */
            public void setXy_status(int xy_status) {
                this.xy_status = xy_status;
            }
        }
    }
}
