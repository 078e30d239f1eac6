/*
 * Holds one result sorted into four lists: conduct, over, expired and under. Each list holds
 * entries that are built the same way but are separate classes. Each entry is a top-level record
 * with ints, Strings and loosely typed Object fields. It also holds one nested task record, which
 * carries its own id record and a list of info records. Nothing here checks, copies or computes a
 * value: data goes in through setters and comes back out of getters as it was stored, so no method
 * needs to be called before another.
 */
package com.ralrevel.module_play.bean;

import java.util.List;

/**
 * Root holder for the four groups. Each field is a reference that stays null until its setter
 * runs, so callers that iterate a group must handle null as well as an empty list.
 */
public class MyTask {

    /**
     * Entries of the conduct group. The list type is ConductBean, so entries of the other three
     * groups cannot be added here even though they have the same fields.
     */
    private List<ConductBean> conduct;
    /**
     * Entries of the over group, typed to OverBean. The same null default applies until setOver is
     * called.
     */
    private List<OverBean> over;
    /**
     * Entries of the expired group, typed to ExpiredBean.
     */
    private List<ExpiredBean> expired;
    /**
     * Entries of the under group, typed to UnderBean.
     */
    private List<UnderBean> under;

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * what every later call sees. The result is null if setConduct was never called.
     */
    public List<ConductBean> getConduct() {
        return conduct;
    }

    /**
     * Keeps the passed reference as is, including null. Later changes the caller makes to that
     * same list show through getConduct.
     */
    public void setConduct(List<ConductBean> conduct) {
        this.conduct = conduct;
    }

    /**
     * Same reference semantics as getConduct: the live list, or null when unset.
     */
    public List<OverBean> getOver() {
        return over;
    }

    /**
     * Replaces the over group wholesale. The old list is simply dropped from this holder, not
     * cleared.
     */
    public void setOver(List<OverBean> over) {
        this.over = over;
    }

    /**
     * Returns the live expired list, or null if none was set.
     */
    public List<ExpiredBean> getExpired() {
        return expired;
    }

    /**
     * Stores the given list reference without copying or checking it.
     */
    public void setExpired(List<ExpiredBean> expired) {
        this.expired = expired;
    }

    /**
     * Returns the live under list, or null if none was set.
     */
    public List<UnderBean> getUnder() {
        return under;
    }

    /**
     * Stores the given list reference. Passing null makes getUnder return null again.
     */
    public void setUnder(List<UnderBean> under) {
        this.under = under;
    }

    /**
     * One entry of the conduct group. Its fields match OverBean, ExpiredBean and UnderBean one for
     * one, but the classes are unrelated. Moving an entry into another group therefore means
     * building a new instance of that group's class and copying every field, including the nested
     * Id and task objects, which are separate types too. No class here overrides equals or
     * hashCode, so two entries with identical values are still unequal and hash apart in sets and
     * maps.
     */
    public static class ConductBean {
        /**
         * The field is named with a capital I, while the accessors are getId and setId. JavaBeans
         * introspection therefore reports the property as id, not Id. The value is null until set.
         */
        private IdBean Id;
        /**
         * An int defaults to 0, so an entry never given this value cannot be told apart from one
         * explicitly set to 0.
         */
        private int xy_id;
        private int xy_uid;
        private String xy_uname;
        /**
         * A bare int code. The class defines no named values or range for it, and the setter
         * accepts any int.
         */
        private int xy_user_task_status;
        /**
         * Typed as Object, so it can hold a value of any type or null. Readers must check with
         * instanceof before casting, or a wrong guess fails with ClassCastException.
         */
        private Object xy_rname;
        private Object xy_rlevel;
        /**
         * An int, so it holds whole values only, within the signed 32-bit range from -2147483648
         * to 2147483647.
         */
        private int xy_pay_money;
        private Object xy_game_type;
        /**
         * Here the field is Object, while the nested task bean declares a field of the same name
         * as String. The two are stored separately, so setting one leaves the other unchanged.
         */
        private Object xy_android_uri;
        private Object xy_ios_uri;
        private Object xy_play_uri;
        /**
         * The nested task record. When it is unset, a chained call such as
         * getXy_task().getXy_task_infos() throws NullPointerException, so callers must test it
         * first.
         */
        private XyTaskBean xy_task;
        /**
         * Stored as raw text. Nothing here parses it, so sorting these values compares characters,
         * not points in time.
         */
        private String xy_create;
        /**
         * Also raw text, and unrelated to xy_create. No rule ties the update value to come after
         * the create value.
         */
        private String xy_update_time;

        /**
         * Returns the stored id object itself, so changes made through the result alter this
         * entry.
         */
        public IdBean getId() {
            return Id;
        }

        /**
         * Accepts only ConductBean.IdBean. The same-shaped IdBean classes nested in the other
         * entry types will not compile here.
         */
        public void setId(IdBean Id) {
            this.Id = Id;
        }

        public int getXy_id() {
            return xy_id;
        }

        public void setXy_id(int xy_id) {
            this.xy_id = xy_id;
        }

        public int getXy_uid() {
            return xy_uid;
        }

        public void setXy_uid(int xy_uid) {
            this.xy_uid = xy_uid;
        }

        public String getXy_uname() {
            return xy_uname;
        }

        public void setXy_uname(String xy_uname) {
            this.xy_uname = xy_uname;
        }

        public int getXy_user_task_status() {
            return xy_user_task_status;
        }

        public void setXy_user_task_status(int xy_user_task_status) {
            this.xy_user_task_status = xy_user_task_status;
        }

        /**
         * Returns the Object as stored. Its runtime type depends entirely on what was last passed
         * to setXy_rname.
         */
        public Object getXy_rname() {
            return xy_rname;
        }

        /**
         * Any object or null is accepted, with no type check.
         */
        public void setXy_rname(Object xy_rname) {
            this.xy_rname = xy_rname;
        }

        public Object getXy_rlevel() {
            return xy_rlevel;
        }

        public void setXy_rlevel(Object xy_rlevel) {
            this.xy_rlevel = xy_rlevel;
        }

        public int getXy_pay_money() {
            return xy_pay_money;
        }

        public void setXy_pay_money(int xy_pay_money) {
            this.xy_pay_money = xy_pay_money;
        }

        public Object getXy_game_type() {
            return xy_game_type;
        }

        public void setXy_game_type(Object xy_game_type) {
            this.xy_game_type = xy_game_type;
        }

        public Object getXy_android_uri() {
            return xy_android_uri;
        }

        public void setXy_android_uri(Object xy_android_uri) {
            this.xy_android_uri = xy_android_uri;
        }

        public Object getXy_ios_uri() {
            return xy_ios_uri;
        }

        public void setXy_ios_uri(Object xy_ios_uri) {
            this.xy_ios_uri = xy_ios_uri;
        }

        public Object getXy_play_uri() {
            return xy_play_uri;
        }

        public void setXy_play_uri(Object xy_play_uri) {
            this.xy_play_uri = xy_play_uri;
        }

        /**
         * Returns the live nested task record, or null.
         */
        public XyTaskBean getXy_task() {
            return xy_task;
        }

        /**
         * Links the given task record by reference. One record set on two entries is shared, so an
         * edit through one shows in both.
         */
        public void setXy_task(XyTaskBean xy_task) {
            this.xy_task = xy_task;
        }

        public String getXy_create() {
            return xy_create;
        }

        public void setXy_create(String xy_create) {
            this.xy_create = xy_create;
        }

        public String getXy_update_time() {
            return xy_update_time;
        }

        public void setXy_update_time(String xy_update_time) {
            this.xy_update_time = xy_update_time;
        }

        /**
         * Composite id for a conduct entry: one String and four ints. It has no equals override,
         * so comparing two ids means comparing each field by hand.
         */
        public static class IdBean {
            /**
             * Kept as a String. Nothing converts it to or checks it against the int Timestamp
             * field.
             */
            private String CreationTime;
            /**
             * A signed 32-bit int, so it cannot hold values above 2147483647.
             */
            private int Timestamp;
            private int Machine;
            private int Pid;
            private int Increment;

            public String getCreationTime() {
                return CreationTime;
            }

            public void setCreationTime(String CreationTime) {
                this.CreationTime = CreationTime;
            }

            public int getTimestamp() {
                return Timestamp;
            }

            public void setTimestamp(int Timestamp) {
                this.Timestamp = Timestamp;
            }

            public int getMachine() {
                return Machine;
            }

            public void setMachine(int Machine) {
                this.Machine = Machine;
            }

            public int getPid() {
                return Pid;
            }

            public void setPid(int Pid) {
                this.Pid = Pid;
            }

            public int getIncrement() {
                return Increment;
            }

            public void setIncrement(int Increment) {
                this.Increment = Increment;
            }
        }

        /**
         * The task record nested in a conduct entry. It holds descriptive Strings, several int
         * counters and codes, and a list of info records. Setters accept any values, so no
         * relation among the counters, dates or status is enforced.
         */
        public static class XyTaskBean {
            /**
             * Typed to IdBeanX, a class separate from the entry-level IdBean, so the two id
             * objects cannot be swapped even though they have the same fields.
             */
            private IdBeanX Id;
            private int xy_id;
            private String xy_task_name;
            private String xy_task_description;
            private String xy_mobile_buttom_img;
            private String xy_pc_buttom_img;
            private String xy_detail_img;
            private int xy_gid;
            private String xy_gname;
            private String xy_gtype;
            /**
             * A String here, unlike the Object field of the same name on the enclosing entry, so
             * it can be read without a cast.
             */
            private String xy_android_uri;
            private String xy_ios_uri;
            private String xy_play_uri;
            private int xy_sid;
            private String xy_sname;
            /**
             * Start and end are independent Strings. Nothing checks that start comes before end or
             * that either is in a given format.
             */
            private String xy_task_start;
            private String xy_task_end;
            /**
             * Plain int with no bounds. A negative value is stored as given.
             */
            private int xy_task_consume;
            private int xy_task_range;
            /**
             * No link to xy_task_remaining is enforced. For example, count 5 and remaining 9 are
             * both accepted, so code that computes count minus remaining can get a negative
             * result, here -4.
             */
            private int xy_task_count;
            private int xy_task_remaining;
            /**
             * An int that defaults to 0. Nothing here checks it against the size of any list.
             */
            private int xy_task_index;
            private int xy_task_status;
            private String xy_create;
            /**
             * Info records for this task. The list is null until set, and an empty list and a null
             * list are different states that callers must handle separately.
             */
            private List<XyTaskInfosBean> xy_task_infos;

            public IdBeanX getId() {
                return Id;
            }

            public void setId(IdBeanX Id) {
                this.Id = Id;
            }

            public int getXy_id() {
                return xy_id;
            }

            public void setXy_id(int xy_id) {
                this.xy_id = xy_id;
            }

            public String getXy_task_name() {
                return xy_task_name;
            }

            public void setXy_task_name(String xy_task_name) {
                this.xy_task_name = xy_task_name;
            }

            public String getXy_task_description() {
                return xy_task_description;
            }

            public void setXy_task_description(String xy_task_description) {
                this.xy_task_description = xy_task_description;
            }

            public String getXy_mobile_buttom_img() {
                return xy_mobile_buttom_img;
            }

            public void setXy_mobile_buttom_img(String xy_mobile_buttom_img) {
                this.xy_mobile_buttom_img = xy_mobile_buttom_img;
            }

            public String getXy_pc_buttom_img() {
                return xy_pc_buttom_img;
            }

            public void setXy_pc_buttom_img(String xy_pc_buttom_img) {
                this.xy_pc_buttom_img = xy_pc_buttom_img;
            }

            public String getXy_detail_img() {
                return xy_detail_img;
            }

            public void setXy_detail_img(String xy_detail_img) {
                this.xy_detail_img = xy_detail_img;
            }

            public int getXy_gid() {
                return xy_gid;
            }

            public void setXy_gid(int xy_gid) {
                this.xy_gid = xy_gid;
            }

            public String getXy_gname() {
                return xy_gname;
            }

            public void setXy_gname(String xy_gname) {
                this.xy_gname = xy_gname;
            }

            public String getXy_gtype() {
                return xy_gtype;
            }

            public void setXy_gtype(String xy_gtype) {
                this.xy_gtype = xy_gtype;
            }

            public String getXy_android_uri() {
                return xy_android_uri;
            }

            public void setXy_android_uri(String xy_android_uri) {
                this.xy_android_uri = xy_android_uri;
            }

            public String getXy_ios_uri() {
                return xy_ios_uri;
            }

            public void setXy_ios_uri(String xy_ios_uri) {
                this.xy_ios_uri = xy_ios_uri;
            }

            public String getXy_play_uri() {
                return xy_play_uri;
            }

            public void setXy_play_uri(String xy_play_uri) {
                this.xy_play_uri = xy_play_uri;
            }

            public int getXy_sid() {
                return xy_sid;
            }

            public void setXy_sid(int xy_sid) {
                this.xy_sid = xy_sid;
            }

            public String getXy_sname() {
                return xy_sname;
            }

            public void setXy_sname(String xy_sname) {
                this.xy_sname = xy_sname;
            }

            public String getXy_task_start() {
                return xy_task_start;
            }

            public void setXy_task_start(String xy_task_start) {
                this.xy_task_start = xy_task_start;
            }

            public String getXy_task_end() {
                return xy_task_end;
            }

            public void setXy_task_end(String xy_task_end) {
                this.xy_task_end = xy_task_end;
            }

            public int getXy_task_consume() {
                return xy_task_consume;
            }

            public void setXy_task_consume(int xy_task_consume) {
                this.xy_task_consume = xy_task_consume;
            }

            public int getXy_task_range() {
                return xy_task_range;
            }

            public void setXy_task_range(int xy_task_range) {
                this.xy_task_range = xy_task_range;
            }

            public int getXy_task_count() {
                return xy_task_count;
            }

            public void setXy_task_count(int xy_task_count) {
                this.xy_task_count = xy_task_count;
            }

            public int getXy_task_remaining() {
                return xy_task_remaining;
            }

            public void setXy_task_remaining(int xy_task_remaining) {
                this.xy_task_remaining = xy_task_remaining;
            }

            public int getXy_task_index() {
                return xy_task_index;
            }

            public void setXy_task_index(int xy_task_index) {
                this.xy_task_index = xy_task_index;
            }

            public int getXy_task_status() {
                return xy_task_status;
            }

            public void setXy_task_status(int xy_task_status) {
                this.xy_task_status = xy_task_status;
            }

            public String getXy_create() {
                return xy_create;
            }

            public void setXy_create(String xy_create) {
                this.xy_create = xy_create;
            }

            /**
             * Returns the live list, so appending to it changes this task record directly.
             */
            public List<XyTaskInfosBean> getXy_task_infos() {
                return xy_task_infos;
            }

            /**
             * Stores the reference given, with no copy and no null check.
             */
            public void setXy_task_infos(List<XyTaskInfosBean> xy_task_infos) {
                this.xy_task_infos = xy_task_infos;
            }

            /**
             * Id class for the nested task. It mirrors IdBean field for field, but as its own
             * type, so values must be copied one by one to move between them.
             */
            public static class IdBeanX {
                private String CreationTime;
                private int Timestamp;
                private int Machine;
                private int Pid;
                private int Increment;

                public String getCreationTime() {
                    return CreationTime;
                }

                public void setCreationTime(String CreationTime) {
                    this.CreationTime = CreationTime;
                }

                public int getTimestamp() {
                    return Timestamp;
                }

                public void setTimestamp(int Timestamp) {
                    this.Timestamp = Timestamp;
                }

                public int getMachine() {
                    return Machine;
                }

                public void setMachine(int Machine) {
                    this.Machine = Machine;
                }

                public int getPid() {
                    return Pid;
                }

                public void setPid(int Pid) {
                    this.Pid = Pid;
                }

                public int getIncrement() {
                    return Increment;
                }

                public void setIncrement(int Increment) {
                    this.Increment = Increment;
                }
            }

            /**
             * One info record inside a task. It holds four int codes or amounts and two String
             * fields, with no checks on any of them.
             */
            public static class XyTaskInfosBean {
                private int xy_id;
                private int xy_task_type;
                /**
                 * Kept as a String, while the neighbouring codes are ints. Nothing converts
                 * between them.
                 */
                private String xy_task_complate;
                private int xy_reward_type;
                /**
                 * A bare int with no declared unit. It defaults to 0 when unset, which cannot be
                 * told apart from an explicit 0.
                 */
                private int xy_reward;
                private int xy_status;
                /**
                 * Raw text with no parsing. It stays null unless set.
                 */
                private String xy_reward_time;

                public int getXy_id() {
                    return xy_id;
                }

                public void setXy_id(int xy_id) {
                    this.xy_id = xy_id;
                }

                public int getXy_task_type() {
                    return xy_task_type;
                }

                public void setXy_task_type(int xy_task_type) {
                    this.xy_task_type = xy_task_type;
                }

                public String getXy_task_complate() {
                    return xy_task_complate;
                }

                public void setXy_task_complate(String xy_task_complate) {
                    this.xy_task_complate = xy_task_complate;
                }

                public int getXy_reward_type() {
                    return xy_reward_type;
                }

                public void setXy_reward_type(int xy_reward_type) {
                    this.xy_reward_type = xy_reward_type;
                }

                public int getXy_reward() {
                    return xy_reward;
                }

                public void setXy_reward(int xy_reward) {
                    this.xy_reward = xy_reward;
                }

                public int getXy_status() {
                    return xy_status;
                }

                public void setXy_status(int xy_status) {
                    this.xy_status = xy_status;
                }

                public String getXy_reward_time() {
                    return xy_reward_time;
                }

                public void setXy_reward_time(String xy_reward_time) {
                    this.xy_reward_time = xy_reward_time;
                }
            }
        }
    }

    /**
     * One entry of the over group. It has the same layout as ConductBean but its own nested IdBean
     * and XyTaskBean types, so objects from a conduct entry cannot be assigned to it without
     * field-by-field copying.
     */
    public static class OverBean {
        /**
         * Accessed through getId and setId, which introspection reports as the property id. The
         * value is null until set.
         */
        private IdBean Id;
        private int xy_id;
        private int xy_uid;
        private String xy_uname;
        /**
         * An int code that defaults to 0. The setter accepts any value.
         */
        private int xy_user_task_status;
        /**
         * Object-typed, so callers must test its runtime type before casting.
         */
        private Object xy_rname;
        private Object xy_rlevel;
        private int xy_pay_money;
        private Object xy_game_type;
        private Object xy_android_uri;
        private Object xy_ios_uri;
        private Object xy_play_uri;
        /**
         * Typed to OverBean.XyTaskBean. It is null until set, so guard before chaining calls into
         * it.
         */
        private XyTaskBean xy_task;
        /**
         * Text that is stored as given, not parsed.
         */
        private String xy_create;
        private String xy_update_time;

        /**
         * Returns the stored id reference, not a copy.
         */
        public IdBean getId() {
            return Id;
        }

        public void setId(IdBean Id) {
            this.Id = Id;
        }

        public int getXy_id() {
            return xy_id;
        }

        public void setXy_id(int xy_id) {
            this.xy_id = xy_id;
        }

        public int getXy_uid() {
            return xy_uid;
        }

        public void setXy_uid(int xy_uid) {
            this.xy_uid = xy_uid;
        }

        public String getXy_uname() {
            return xy_uname;
        }

        public void setXy_uname(String xy_uname) {
            this.xy_uname = xy_uname;
        }

        public int getXy_user_task_status() {
            return xy_user_task_status;
        }

        public void setXy_user_task_status(int xy_user_task_status) {
            this.xy_user_task_status = xy_user_task_status;
        }

        /**
         * Returns whatever object was last stored, possibly null.
         */
        public Object getXy_rname() {
            return xy_rname;
        }

        public void setXy_rname(Object xy_rname) {
            this.xy_rname = xy_rname;
        }

        public Object getXy_rlevel() {
            return xy_rlevel;
        }

        public void setXy_rlevel(Object xy_rlevel) {
            this.xy_rlevel = xy_rlevel;
        }

        public int getXy_pay_money() {
            return xy_pay_money;
        }

        public void setXy_pay_money(int xy_pay_money) {
            this.xy_pay_money = xy_pay_money;
        }

        public Object getXy_game_type() {
            return xy_game_type;
        }

        public void setXy_game_type(Object xy_game_type) {
            this.xy_game_type = xy_game_type;
        }

        public Object getXy_android_uri() {
            return xy_android_uri;
        }

        public void setXy_android_uri(Object xy_android_uri) {
            this.xy_android_uri = xy_android_uri;
        }

        public Object getXy_ios_uri() {
            return xy_ios_uri;
        }

        public void setXy_ios_uri(Object xy_ios_uri) {
            this.xy_ios_uri = xy_ios_uri;
        }

        public Object getXy_play_uri() {
            return xy_play_uri;
        }

        public void setXy_play_uri(Object xy_play_uri) {
            this.xy_play_uri = xy_play_uri;
        }

        /**
         * Returns the nested task by reference, so edits through it change this entry.
         */
        public XyTaskBean getXy_task() {
            return xy_task;
        }

        /**
         * Only an OverBean.XyTaskBean fits here. A task record from another group needs to be
         * rebuilt.
         */
        public void setXy_task(XyTaskBean xy_task) {
            this.xy_task = xy_task;
        }

        public String getXy_create() {
            return xy_create;
        }

        public void setXy_create(String xy_create) {
            this.xy_create = xy_create;
        }

        public String getXy_update_time() {
            return xy_update_time;
        }

        public void setXy_update_time(String xy_update_time) {
            this.xy_update_time = xy_update_time;
        }

        /**
         * Id for an over entry: a String and four ints, with identity-based equality from Object.
         */
        public static class IdBean {
            private String CreationTime;
            /**
             * A signed 32-bit value with a maximum of 2147483647.
             */
            private int Timestamp;
            private int Machine;
            private int Pid;
            private int Increment;

            public String getCreationTime() {
                return CreationTime;
            }

            public void setCreationTime(String CreationTime) {
                this.CreationTime = CreationTime;
            }

            public int getTimestamp() {
                return Timestamp;
            }

            public void setTimestamp(int Timestamp) {
                this.Timestamp = Timestamp;
            }

            public int getMachine() {
                return Machine;
            }

            public void setMachine(int Machine) {
                this.Machine = Machine;
            }

            public int getPid() {
                return Pid;
            }

            public void setPid(int Pid) {
                this.Pid = Pid;
            }

            public int getIncrement() {
                return Increment;
            }

            public void setIncrement(int Increment) {
                this.Increment = Increment;
            }
        }

        /**
         * Task record nested in an over entry. Its counters, dates and status are stored exactly
         * as set, with no cross-checks.
         */
        public static class XyTaskBean {
            /**
             * Typed to the sibling IdBeanX, not to OverBean.IdBean.
             */
            private IdBeanX Id;
            private int xy_id;
            private String xy_task_name;
            private String xy_task_description;
            private String xy_mobile_buttom_img;
            private String xy_pc_buttom_img;
            private String xy_detail_img;
            private int xy_gid;
            private String xy_gname;
            private String xy_gtype;
            /**
             * A String at this level, unlike the Object field of the same name on OverBean.
             */
            private String xy_android_uri;
            private String xy_ios_uri;
            private String xy_play_uri;
            private int xy_sid;
            private String xy_sname;
            /**
             * Free text, with no ordering check against xy_task_end.
             */
            private String xy_task_start;
            private String xy_task_end;
            private int xy_task_consume;
            private int xy_task_range;
            /**
             * Independent of xy_task_remaining. Any pair of ints is accepted.
             */
            private int xy_task_count;
            private int xy_task_remaining;
            private int xy_task_index;
            private int xy_task_status;
            private String xy_create;
            /**
             * Null until set. Its getter returns the live list.
             */
            private List<XyTaskInfosBean> xy_task_infos;

            public IdBeanX getId() {
                return Id;
            }

            public void setId(IdBeanX Id) {
                this.Id = Id;
            }

            public int getXy_id() {
                return xy_id;
            }

            public void setXy_id(int xy_id) {
                this.xy_id = xy_id;
            }

            public String getXy_task_name() {
                return xy_task_name;
            }

            public void setXy_task_name(String xy_task_name) {
                this.xy_task_name = xy_task_name;
            }

            public String getXy_task_description() {
                return xy_task_description;
            }

            public void setXy_task_description(String xy_task_description) {
                this.xy_task_description = xy_task_description;
            }

            public String getXy_mobile_buttom_img() {
                return xy_mobile_buttom_img;
            }

            public void setXy_mobile_buttom_img(String xy_mobile_buttom_img) {
                this.xy_mobile_buttom_img = xy_mobile_buttom_img;
            }

            public String getXy_pc_buttom_img() {
                return xy_pc_buttom_img;
            }

            public void setXy_pc_buttom_img(String xy_pc_buttom_img) {
                this.xy_pc_buttom_img = xy_pc_buttom_img;
            }

            public String getXy_detail_img() {
                return xy_detail_img;
            }

            public void setXy_detail_img(String xy_detail_img) {
                this.xy_detail_img = xy_detail_img;
            }

            public int getXy_gid() {
                return xy_gid;
            }

            public void setXy_gid(int xy_gid) {
                this.xy_gid = xy_gid;
            }

            public String getXy_gname() {
                return xy_gname;
            }

            public void setXy_gname(String xy_gname) {
                this.xy_gname = xy_gname;
            }

            public String getXy_gtype() {
                return xy_gtype;
            }

            public void setXy_gtype(String xy_gtype) {
                this.xy_gtype = xy_gtype;
            }

            public String getXy_android_uri() {
                return xy_android_uri;
            }

            public void setXy_android_uri(String xy_android_uri) {
                this.xy_android_uri = xy_android_uri;
            }

            public String getXy_ios_uri() {
                return xy_ios_uri;
            }

            public void setXy_ios_uri(String xy_ios_uri) {
                this.xy_ios_uri = xy_ios_uri;
            }

            public String getXy_play_uri() {
                return xy_play_uri;
            }

            public void setXy_play_uri(String xy_play_uri) {
                this.xy_play_uri = xy_play_uri;
            }

            public int getXy_sid() {
                return xy_sid;
            }

            public void setXy_sid(int xy_sid) {
                this.xy_sid = xy_sid;
            }

            public String getXy_sname() {
                return xy_sname;
            }

            public void setXy_sname(String xy_sname) {
                this.xy_sname = xy_sname;
            }

            public String getXy_task_start() {
                return xy_task_start;
            }

            public void setXy_task_start(String xy_task_start) {
                this.xy_task_start = xy_task_start;
            }

            public String getXy_task_end() {
                return xy_task_end;
            }

            public void setXy_task_end(String xy_task_end) {
                this.xy_task_end = xy_task_end;
            }

            public int getXy_task_consume() {
                return xy_task_consume;
            }

            public void setXy_task_consume(int xy_task_consume) {
                this.xy_task_consume = xy_task_consume;
            }

            public int getXy_task_range() {
                return xy_task_range;
            }

            public void setXy_task_range(int xy_task_range) {
                this.xy_task_range = xy_task_range;
            }

            public int getXy_task_count() {
                return xy_task_count;
            }

            public void setXy_task_count(int xy_task_count) {
                this.xy_task_count = xy_task_count;
            }

            public int getXy_task_remaining() {
                return xy_task_remaining;
            }

            public void setXy_task_remaining(int xy_task_remaining) {
                this.xy_task_remaining = xy_task_remaining;
            }

            public int getXy_task_index() {
                return xy_task_index;
            }

            public void setXy_task_index(int xy_task_index) {
                this.xy_task_index = xy_task_index;
            }

            public int getXy_task_status() {
                return xy_task_status;
            }

            public void setXy_task_status(int xy_task_status) {
                this.xy_task_status = xy_task_status;
            }

            public String getXy_create() {
                return xy_create;
            }

            public void setXy_create(String xy_create) {
                this.xy_create = xy_create;
            }

            /**
             * Returns the stored list itself, so changes through it persist.
             */
            public List<XyTaskInfosBean> getXy_task_infos() {
                return xy_task_infos;
            }

            public void setXy_task_infos(List<XyTaskInfosBean> xy_task_infos) {
                this.xy_task_infos = xy_task_infos;
            }

            /**
             * Id class for the over task. It has the same fields as OverBean.IdBean but is a
             * distinct type.
             */
            public static class IdBeanX {
                private String CreationTime;
                private int Timestamp;
                private int Machine;
                private int Pid;
                private int Increment;

                public String getCreationTime() {
                    return CreationTime;
                }

                public void setCreationTime(String CreationTime) {
                    this.CreationTime = CreationTime;
                }

                public int getTimestamp() {
                    return Timestamp;
                }

                public void setTimestamp(int Timestamp) {
                    this.Timestamp = Timestamp;
                }

                public int getMachine() {
                    return Machine;
                }

                public void setMachine(int Machine) {
                    this.Machine = Machine;
                }

                public int getPid() {
                    return Pid;
                }

                public void setPid(int Pid) {
                    this.Pid = Pid;
                }

                public int getIncrement() {
                    return Increment;
                }

                public void setIncrement(int Increment) {
                    this.Increment = Increment;
                }
            }

            /**
             * Info record inside an over task. It has four ints and two Strings, all unchecked.
             */
            public static class XyTaskInfosBean {
                private int xy_id;
                private int xy_task_type;
                /**
                 * A String beside int codes, with no conversion done here.
                 */
                private String xy_task_complate;
                private int xy_reward_type;
                /**
                 * An int with no bounds or unit attached.
                 */
                private int xy_reward;
                private int xy_status;
                private String xy_reward_time;

                public int getXy_id() {
                    return xy_id;
                }

                public void setXy_id(int xy_id) {
                    this.xy_id = xy_id;
                }

                public int getXy_task_type() {
                    return xy_task_type;
                }

                public void setXy_task_type(int xy_task_type) {
                    this.xy_task_type = xy_task_type;
                }

                public String getXy_task_complate() {
                    return xy_task_complate;
                }

                public void setXy_task_complate(String xy_task_complate) {
                    this.xy_task_complate = xy_task_complate;
                }

                public int getXy_reward_type() {
                    return xy_reward_type;
                }

                public void setXy_reward_type(int xy_reward_type) {
                    this.xy_reward_type = xy_reward_type;
                }

                public int getXy_reward() {
                    return xy_reward;
                }

                public void setXy_reward(int xy_reward) {
                    this.xy_reward = xy_reward;
                }

                public int getXy_status() {
                    return xy_status;
                }

                public void setXy_status(int xy_status) {
                    this.xy_status = xy_status;
                }

                public String getXy_reward_time() {
                    return xy_reward_time;
                }

                public void setXy_reward_time(String xy_reward_time) {
                    this.xy_reward_time = xy_reward_time;
                }
            }
        }
    }

    /**
     * One entry of the expired group. It has the same layout as the other three entry classes but
     * is unrelated to them, so moving an entry here from another group means building a new
     * instance and copying every field.
     */
    public static class ExpiredBean {
        /**
         * Null until setId runs. Introspection names the property id.
         */
        private IdBean Id;
        private int xy_id;
        private int xy_uid;
        private String xy_uname;
        /**
         * An int code, 0 by default. No set of allowed values is defined here.
         */
        private int xy_user_task_status;
        /**
         * Holds any object. Check its type before casting.
         */
        private Object xy_rname;
        private Object xy_rlevel;
        /**
         * An int, so only whole values within the 32-bit range fit.
         */
        private int xy_pay_money;
        private Object xy_game_type;
        /**
         * An Object, unlike the String field of the same name on the nested task. The two values
         * are stored separately.
         */
        private Object xy_android_uri;
        private Object xy_ios_uri;
        private Object xy_play_uri;
        /**
         * Null until set, so guard before reading task fields through it.
         */
        private XyTaskBean xy_task;
        private String xy_create;
        /**
         * Raw text, with nothing tying it to xy_create.
         */
        private String xy_update_time;

        /**
         * Returns the stored id object, not a copy.
         */
        public IdBean getId() {
            return Id;
        }

        public void setId(IdBean Id) {
            this.Id = Id;
        }

        public int getXy_id() {
            return xy_id;
        }

        public void setXy_id(int xy_id) {
            this.xy_id = xy_id;
        }

        public int getXy_uid() {
            return xy_uid;
        }

        public void setXy_uid(int xy_uid) {
            this.xy_uid = xy_uid;
        }

        public String getXy_uname() {
            return xy_uname;
        }

        public void setXy_uname(String xy_uname) {
            this.xy_uname = xy_uname;
        }

        public int getXy_user_task_status() {
            return xy_user_task_status;
        }

        public void setXy_user_task_status(int xy_user_task_status) {
            this.xy_user_task_status = xy_user_task_status;
        }

        /**
         * Returns the stored Object, which may be null.
         */
        public Object getXy_rname() {
            return xy_rname;
        }

        public void setXy_rname(Object xy_rname) {
            this.xy_rname = xy_rname;
        }

        public Object getXy_rlevel() {
            return xy_rlevel;
        }

        public void setXy_rlevel(Object xy_rlevel) {
            this.xy_rlevel = xy_rlevel;
        }

        public int getXy_pay_money() {
            return xy_pay_money;
        }

        public void setXy_pay_money(int xy_pay_money) {
            this.xy_pay_money = xy_pay_money;
        }

        public Object getXy_game_type() {
            return xy_game_type;
        }

        public void setXy_game_type(Object xy_game_type) {
            this.xy_game_type = xy_game_type;
        }

        public Object getXy_android_uri() {
            return xy_android_uri;
        }

        public void setXy_android_uri(Object xy_android_uri) {
            this.xy_android_uri = xy_android_uri;
        }

        public Object getXy_ios_uri() {
            return xy_ios_uri;
        }

        public void setXy_ios_uri(Object xy_ios_uri) {
            this.xy_ios_uri = xy_ios_uri;
        }

        public Object getXy_play_uri() {
            return xy_play_uri;
        }

        public void setXy_play_uri(Object xy_play_uri) {
            this.xy_play_uri = xy_play_uri;
        }

        /**
         * Returns the live nested task record.
         */
        public XyTaskBean getXy_task() {
            return xy_task;
        }

        /**
         * Accepts only ExpiredBean.XyTaskBean. The same-shaped classes from other groups do not
         * fit.
         */
        public void setXy_task(XyTaskBean xy_task) {
            this.xy_task = xy_task;
        }

        public String getXy_create() {
            return xy_create;
        }

        public void setXy_create(String xy_create) {
            this.xy_create = xy_create;
        }

        public String getXy_update_time() {
            return xy_update_time;
        }

        public void setXy_update_time(String xy_update_time) {
            this.xy_update_time = xy_update_time;
        }

        /**
         * Id for an expired entry. It does not override equals, so equal field values do not make
         * two ids equal.
         */
        public static class IdBean {
            private String CreationTime;
            /**
             * A signed 32-bit int with an upper limit of 2147483647.
             */
            private int Timestamp;
            private int Machine;
            private int Pid;
            private int Increment;

            public String getCreationTime() {
                return CreationTime;
            }

            public void setCreationTime(String CreationTime) {
                this.CreationTime = CreationTime;
            }

            public int getTimestamp() {
                return Timestamp;
            }

            public void setTimestamp(int Timestamp) {
                this.Timestamp = Timestamp;
            }

            public int getMachine() {
                return Machine;
            }

            public void setMachine(int Machine) {
                this.Machine = Machine;
            }

            public int getPid() {
                return Pid;
            }

            public void setPid(int Pid) {
                this.Pid = Pid;
            }

            public int getIncrement() {
                return Increment;
            }

            public void setIncrement(int Increment) {
                this.Increment = Increment;
            }
        }

        /**
         * Task record nested in an expired entry. Its setters store values unchanged and do not
         * relate start, end, count or remaining to each other.
         */
        public static class XyTaskBean {
            /**
             * Uses the sibling IdBeanX type, separate from ExpiredBean.IdBean.
             */
            private IdBeanX Id;
            private int xy_id;
            private String xy_task_name;
            private String xy_task_description;
            private String xy_mobile_buttom_img;
            private String xy_pc_buttom_img;
            private String xy_detail_img;
            private int xy_gid;
            private String xy_gname;
            private String xy_gtype;
            /**
             * A String here, readable without the cast the entry-level Object field needs.
             */
            private String xy_android_uri;
            private String xy_ios_uri;
            private String xy_play_uri;
            private int xy_sid;
            private String xy_sname;
            /**
             * Not compared with xy_task_end, and not parsed.
             */
            private String xy_task_start;
            private String xy_task_end;
            private int xy_task_consume;
            private int xy_task_range;
            /**
             * No link to remaining is enforced. A remaining value larger than count is stored as
             * given.
             */
            private int xy_task_count;
            private int xy_task_remaining;
            private int xy_task_index;
            private int xy_task_status;
            private String xy_create;
            /**
             * Null until set. An empty list and null mean different things to a caller iterating
             * it.
             */
            private List<XyTaskInfosBean> xy_task_infos;

            public IdBeanX getId() {
                return Id;
            }

            public void setId(IdBeanX Id) {
                this.Id = Id;
            }

            public int getXy_id() {
                return xy_id;
            }

            public void setXy_id(int xy_id) {
                this.xy_id = xy_id;
            }

            public String getXy_task_name() {
                return xy_task_name;
            }

            public void setXy_task_name(String xy_task_name) {
                this.xy_task_name = xy_task_name;
            }

            public String getXy_task_description() {
                return xy_task_description;
            }

            public void setXy_task_description(String xy_task_description) {
                this.xy_task_description = xy_task_description;
            }

            public String getXy_mobile_buttom_img() {
                return xy_mobile_buttom_img;
            }

            public void setXy_mobile_buttom_img(String xy_mobile_buttom_img) {
                this.xy_mobile_buttom_img = xy_mobile_buttom_img;
            }

            public String getXy_pc_buttom_img() {
                return xy_pc_buttom_img;
            }

            public void setXy_pc_buttom_img(String xy_pc_buttom_img) {
                this.xy_pc_buttom_img = xy_pc_buttom_img;
            }

            public String getXy_detail_img() {
                return xy_detail_img;
            }

            public void setXy_detail_img(String xy_detail_img) {
                this.xy_detail_img = xy_detail_img;
            }

            public int getXy_gid() {
                return xy_gid;
            }

            public void setXy_gid(int xy_gid) {
                this.xy_gid = xy_gid;
            }

            public String getXy_gname() {
                return xy_gname;
            }

            public void setXy_gname(String xy_gname) {
                this.xy_gname = xy_gname;
            }

            public String getXy_gtype() {
                return xy_gtype;
            }

            public void setXy_gtype(String xy_gtype) {
                this.xy_gtype = xy_gtype;
            }

            public String getXy_android_uri() {
                return xy_android_uri;
            }

            public void setXy_android_uri(String xy_android_uri) {
                this.xy_android_uri = xy_android_uri;
            }

            public String getXy_ios_uri() {
                return xy_ios_uri;
            }

            public void setXy_ios_uri(String xy_ios_uri) {
                this.xy_ios_uri = xy_ios_uri;
            }

            public String getXy_play_uri() {
                return xy_play_uri;
            }

            public void setXy_play_uri(String xy_play_uri) {
                this.xy_play_uri = xy_play_uri;
            }

            public int getXy_sid() {
                return xy_sid;
            }

            public void setXy_sid(int xy_sid) {
                this.xy_sid = xy_sid;
            }

            public String getXy_sname() {
                return xy_sname;
            }

            public void setXy_sname(String xy_sname) {
                this.xy_sname = xy_sname;
            }

            public String getXy_task_start() {
                return xy_task_start;
            }

            public void setXy_task_start(String xy_task_start) {
                this.xy_task_start = xy_task_start;
            }

            public String getXy_task_end() {
                return xy_task_end;
            }

            public void setXy_task_end(String xy_task_end) {
                this.xy_task_end = xy_task_end;
            }

            public int getXy_task_consume() {
                return xy_task_consume;
            }

            public void setXy_task_consume(int xy_task_consume) {
                this.xy_task_consume = xy_task_consume;
            }

            public int getXy_task_range() {
                return xy_task_range;
            }

            public void setXy_task_range(int xy_task_range) {
                this.xy_task_range = xy_task_range;
            }

            public int getXy_task_count() {
                return xy_task_count;
            }

            public void setXy_task_count(int xy_task_count) {
                this.xy_task_count = xy_task_count;
            }

            public int getXy_task_remaining() {
                return xy_task_remaining;
            }

            public void setXy_task_remaining(int xy_task_remaining) {
                this.xy_task_remaining = xy_task_remaining;
            }

            public int getXy_task_index() {
                return xy_task_index;
            }

            public void setXy_task_index(int xy_task_index) {
                this.xy_task_index = xy_task_index;
            }

            public int getXy_task_status() {
                return xy_task_status;
            }

            public void setXy_task_status(int xy_task_status) {
                this.xy_task_status = xy_task_status;
            }

            public String getXy_create() {
                return xy_create;
            }

            public void setXy_create(String xy_create) {
                this.xy_create = xy_create;
            }

            /**
             * Returns the live list, so changes through it affect this record.
             */
            public List<XyTaskInfosBean> getXy_task_infos() {
                return xy_task_infos;
            }

            public void setXy_task_infos(List<XyTaskInfosBean> xy_task_infos) {
                this.xy_task_infos = xy_task_infos;
            }

            /**
             * Id class for the expired task. It mirrors ExpiredBean.IdBean but is not
             * interchangeable with it.
             */
            public static class IdBeanX {
                private String CreationTime;
                private int Timestamp;
                private int Machine;
                private int Pid;
                private int Increment;

                public String getCreationTime() {
                    return CreationTime;
                }

                public void setCreationTime(String CreationTime) {
                    this.CreationTime = CreationTime;
                }

                public int getTimestamp() {
                    return Timestamp;
                }

                public void setTimestamp(int Timestamp) {
                    this.Timestamp = Timestamp;
                }

                public int getMachine() {
                    return Machine;
                }

                public void setMachine(int Machine) {
                    this.Machine = Machine;
                }

                public int getPid() {
                    return Pid;
                }

                public void setPid(int Pid) {
                    this.Pid = Pid;
                }

                public int getIncrement() {
                    return Increment;
                }

                public void setIncrement(int Increment) {
                    this.Increment = Increment;
                }
            }

            /**
             * Info record inside an expired task. It has four ints and two Strings with no
             * validation.
             */
            public static class XyTaskInfosBean {
                private int xy_id;
                private int xy_task_type;
                /**
                 * Text rather than an int, with no conversion done in this class.
                 */
                private String xy_task_complate;
                private int xy_reward_type;
                /**
                 * An unbounded int. It reads 0 if never set.
                 */
                private int xy_reward;
                private int xy_status;
                private String xy_reward_time;

                public int getXy_id() {
                    return xy_id;
                }

                public void setXy_id(int xy_id) {
                    this.xy_id = xy_id;
                }

                public int getXy_task_type() {
                    return xy_task_type;
                }

                public void setXy_task_type(int xy_task_type) {
                    this.xy_task_type = xy_task_type;
                }

                public String getXy_task_complate() {
                    return xy_task_complate;
                }

                public void setXy_task_complate(String xy_task_complate) {
                    this.xy_task_complate = xy_task_complate;
                }

                public int getXy_reward_type() {
                    return xy_reward_type;
                }

                public void setXy_reward_type(int xy_reward_type) {
                    this.xy_reward_type = xy_reward_type;
                }

                public int getXy_reward() {
                    return xy_reward;
                }

                public void setXy_reward(int xy_reward) {
                    this.xy_reward = xy_reward;
                }

                public int getXy_status() {
                    return xy_status;
                }

                public void setXy_status(int xy_status) {
                    this.xy_status = xy_status;
                }

                public String getXy_reward_time() {
                    return xy_reward_time;
                }

                public void setXy_reward_time(String xy_reward_time) {
                    this.xy_reward_time = xy_reward_time;
                }
            }
        }
    }

    /**
     * One entry of the under group. It has the same layout as the other entry classes but its own
     * nested types, so converting between groups means copying each field by hand.
     */
    public static class UnderBean {
        /**
         * Null until setId runs. The accessors expose it as the property id.
         */
        private IdBean Id;
        private int xy_id;
        private int xy_uid;
        private String xy_uname;
        /**
         * An int code defaulting to 0. Any value is accepted.
         */
        private int xy_user_task_status;
        /**
         * Holds any object or null, so callers must check the type before casting.
         */
        private Object xy_rname;
        private Object xy_rlevel;
        /**
         * A whole-number int limited to the 32-bit range.
         */
        private int xy_pay_money;
        private Object xy_game_type;
        /**
         * An Object here, while the nested task keeps a separate String of the same name.
         */
        private Object xy_android_uri;
        private Object xy_ios_uri;
        private Object xy_play_uri;
        /**
         * Null until set. Check it before chaining into the task's fields.
         */
        private XyTaskBean xy_task;
        /**
         * Stored as text, never parsed.
         */
        private String xy_create;
        /**
         * Independent of xy_create, with no ordering enforced.
         */
        private String xy_update_time;

        /**
         * Returns the stored id reference, so changes through it stick.
         */
        public IdBean getId() {
            return Id;
        }

        public void setId(IdBean Id) {
            this.Id = Id;
        }

        public int getXy_id() {
            return xy_id;
        }

        public void setXy_id(int xy_id) {
            this.xy_id = xy_id;
        }

        public int getXy_uid() {
            return xy_uid;
        }

        public void setXy_uid(int xy_uid) {
            this.xy_uid = xy_uid;
        }

        public String getXy_uname() {
            return xy_uname;
        }

        public void setXy_uname(String xy_uname) {
            this.xy_uname = xy_uname;
        }

        public int getXy_user_task_status() {
            return xy_user_task_status;
        }

        public void setXy_user_task_status(int xy_user_task_status) {
            this.xy_user_task_status = xy_user_task_status;
        }

        /**
         * Returns the stored Object as is.
         */
        public Object getXy_rname() {
            return xy_rname;
        }

        public void setXy_rname(Object xy_rname) {
            this.xy_rname = xy_rname;
        }

        public Object getXy_rlevel() {
            return xy_rlevel;
        }

        public void setXy_rlevel(Object xy_rlevel) {
            this.xy_rlevel = xy_rlevel;
        }

        public int getXy_pay_money() {
            return xy_pay_money;
        }

        public void setXy_pay_money(int xy_pay_money) {
            this.xy_pay_money = xy_pay_money;
        }

        public Object getXy_game_type() {
            return xy_game_type;
        }

        public void setXy_game_type(Object xy_game_type) {
            this.xy_game_type = xy_game_type;
        }

        public Object getXy_android_uri() {
            return xy_android_uri;
        }

        public void setXy_android_uri(Object xy_android_uri) {
            this.xy_android_uri = xy_android_uri;
        }

        public Object getXy_ios_uri() {
            return xy_ios_uri;
        }

        public void setXy_ios_uri(Object xy_ios_uri) {
            this.xy_ios_uri = xy_ios_uri;
        }

        public Object getXy_play_uri() {
            return xy_play_uri;
        }

        public void setXy_play_uri(Object xy_play_uri) {
            this.xy_play_uri = xy_play_uri;
        }

        /**
         * Returns the live nested task, not a copy.
         */
        public XyTaskBean getXy_task() {
            return xy_task;
        }

        /**
         * Accepts only UnderBean.XyTaskBean, and stores the given reference.
         */
        public void setXy_task(XyTaskBean xy_task) {
            this.xy_task = xy_task;
        }

        public String getXy_create() {
            return xy_create;
        }

        public void setXy_create(String xy_create) {
            this.xy_create = xy_create;
        }

        public String getXy_update_time() {
            return xy_update_time;
        }

        public void setXy_update_time(String xy_update_time) {
            this.xy_update_time = xy_update_time;
        }

        /**
         * Id for an under entry: one String and four ints, compared by identity unless a caller
         * compares the fields.
         */
        public static class IdBean {
            private String CreationTime;
            /**
             * A 32-bit signed value that cannot exceed 2147483647.
             */
            private int Timestamp;
            private int Machine;
            private int Pid;
            private int Increment;

            public String getCreationTime() {
                return CreationTime;
            }

            public void setCreationTime(String CreationTime) {
                this.CreationTime = CreationTime;
            }

            public int getTimestamp() {
                return Timestamp;
            }

            public void setTimestamp(int Timestamp) {
                this.Timestamp = Timestamp;
            }

            public int getMachine() {
                return Machine;
            }

            public void setMachine(int Machine) {
                this.Machine = Machine;
            }

            public int getPid() {
                return Pid;
            }

            public void setPid(int Pid) {
                this.Pid = Pid;
            }

            public int getIncrement() {
                return Increment;
            }

            public void setIncrement(int Increment) {
                this.Increment = Increment;
            }
        }

        /**
         * Task record nested in an under entry. It stores counters, codes and date text exactly as
         * set, with no checks among them.
         */
        public static class XyTaskBean {
            /**
             * Typed to the sibling IdBeanX, separate from UnderBean.IdBean.
             */
            private IdBeanX Id;
            private int xy_id;
            private String xy_task_name;
            private String xy_task_description;
            private String xy_mobile_buttom_img;
            private String xy_pc_buttom_img;
            private String xy_detail_img;
            private int xy_gid;
            private String xy_gname;
            private String xy_gtype;
            /**
             * A String, unlike the Object-typed field with this name on UnderBean.
             */
            private String xy_android_uri;
            private String xy_ios_uri;
            private String xy_play_uri;
            private int xy_sid;
            private String xy_sname;
            /**
             * Free text, not checked against xy_task_end.
             */
            private String xy_task_start;
            private String xy_task_end;
            private int xy_task_consume;
            private int xy_task_range;
            /**
             * Not tied to xy_task_remaining. For example, count 3 with remaining 7 is accepted.
             */
            private int xy_task_count;
            private int xy_task_remaining;
            private int xy_task_index;
            private int xy_task_status;
            private String xy_create;
            /**
             * Null until set. Its getter returns the live list.
             */
            private List<XyTaskInfosBean> xy_task_infos;

            public IdBeanX getId() {
                return Id;
            }

            public void setId(IdBeanX Id) {
                this.Id = Id;
            }

            public int getXy_id() {
                return xy_id;
            }

            public void setXy_id(int xy_id) {
                this.xy_id = xy_id;
            }

            public String getXy_task_name() {
                return xy_task_name;
            }

            public void setXy_task_name(String xy_task_name) {
                this.xy_task_name = xy_task_name;
            }

            public String getXy_task_description() {
                return xy_task_description;
            }

            public void setXy_task_description(String xy_task_description) {
                this.xy_task_description = xy_task_description;
            }

            public String getXy_mobile_buttom_img() {
                return xy_mobile_buttom_img;
            }

            public void setXy_mobile_buttom_img(String xy_mobile_buttom_img) {
                this.xy_mobile_buttom_img = xy_mobile_buttom_img;
            }

            public String getXy_pc_buttom_img() {
                return xy_pc_buttom_img;
            }

            public void setXy_pc_buttom_img(String xy_pc_buttom_img) {
                this.xy_pc_buttom_img = xy_pc_buttom_img;
            }

            public String getXy_detail_img() {
                return xy_detail_img;
            }

            public void setXy_detail_img(String xy_detail_img) {
                this.xy_detail_img = xy_detail_img;
            }

            public int getXy_gid() {
                return xy_gid;
            }

            public void setXy_gid(int xy_gid) {
                this.xy_gid = xy_gid;
            }

            public String getXy_gname() {
                return xy_gname;
            }

            public void setXy_gname(String xy_gname) {
                this.xy_gname = xy_gname;
            }

            public String getXy_gtype() {
                return xy_gtype;
            }

            public void setXy_gtype(String xy_gtype) {
                this.xy_gtype = xy_gtype;
            }

            public String getXy_android_uri() {
                return xy_android_uri;
            }

            public void setXy_android_uri(String xy_android_uri) {
                this.xy_android_uri = xy_android_uri;
            }

            public String getXy_ios_uri() {
                return xy_ios_uri;
            }

            public void setXy_ios_uri(String xy_ios_uri) {
                this.xy_ios_uri = xy_ios_uri;
            }

            public String getXy_play_uri() {
                return xy_play_uri;
            }

            public void setXy_play_uri(String xy_play_uri) {
                this.xy_play_uri = xy_play_uri;
            }

            public int getXy_sid() {
                return xy_sid;
            }

            public void setXy_sid(int xy_sid) {
                this.xy_sid = xy_sid;
            }

            public String getXy_sname() {
                return xy_sname;
            }

            public void setXy_sname(String xy_sname) {
                this.xy_sname = xy_sname;
            }

            public String getXy_task_start() {
                return xy_task_start;
            }

            public void setXy_task_start(String xy_task_start) {
                this.xy_task_start = xy_task_start;
            }

            public String getXy_task_end() {
                return xy_task_end;
            }

            public void setXy_task_end(String xy_task_end) {
                this.xy_task_end = xy_task_end;
            }

            public int getXy_task_consume() {
                return xy_task_consume;
            }

            public void setXy_task_consume(int xy_task_consume) {
                this.xy_task_consume = xy_task_consume;
            }

            public int getXy_task_range() {
                return xy_task_range;
            }

            public void setXy_task_range(int xy_task_range) {
                this.xy_task_range = xy_task_range;
            }

            public int getXy_task_count() {
                return xy_task_count;
            }

            public void setXy_task_count(int xy_task_count) {
                this.xy_task_count = xy_task_count;
            }

            public int getXy_task_remaining() {
                return xy_task_remaining;
            }

            public void setXy_task_remaining(int xy_task_remaining) {
                this.xy_task_remaining = xy_task_remaining;
            }

            public int getXy_task_index() {
                return xy_task_index;
            }

            public void setXy_task_index(int xy_task_index) {
                this.xy_task_index = xy_task_index;
            }

            public int getXy_task_status() {
                return xy_task_status;
            }

            public void setXy_task_status(int xy_task_status) {
                this.xy_task_status = xy_task_status;
            }

            public String getXy_create() {
                return xy_create;
            }

            public void setXy_create(String xy_create) {
                this.xy_create = xy_create;
            }

            /**
             * Returns the stored list itself, so appends through it persist.
             */
            public List<XyTaskInfosBean> getXy_task_infos() {
                return xy_task_infos;
            }

            /**
             * Stores the given list reference unchanged, with null allowed.
             */
            public void setXy_task_infos(List<XyTaskInfosBean> xy_task_infos) {
                this.xy_task_infos = xy_task_infos;
            }

            /**
             * Id class for the under task. It has the same fields as UnderBean.IdBean but a
             * distinct type.
             */
            public static class IdBeanX {
                private String CreationTime;
                private int Timestamp;
                private int Machine;
                private int Pid;
                private int Increment;

                public String getCreationTime() {
                    return CreationTime;
                }

                public void setCreationTime(String CreationTime) {
                    this.CreationTime = CreationTime;
                }

                public int getTimestamp() {
                    return Timestamp;
                }

                public void setTimestamp(int Timestamp) {
                    this.Timestamp = Timestamp;
                }

                public int getMachine() {
                    return Machine;
                }

                public void setMachine(int Machine) {
                    this.Machine = Machine;
                }

                public int getPid() {
                    return Pid;
                }

                public void setPid(int Pid) {
                    this.Pid = Pid;
                }

                public int getIncrement() {
                    return Increment;
                }

                public void setIncrement(int Increment) {
                    this.Increment = Increment;
                }
            }

            /**
             * Info record inside an under task. It has four ints and two Strings, none of them
             * validated.
             */
            public static class XyTaskInfosBean {
                private int xy_id;
                private int xy_task_type;
                /**
                 * A String value beside int codes. This class does not convert it.
                 */
                private String xy_task_complate;
                private int xy_reward_type;
                /**
                 * A bare int with no declared unit. It reads 0 when never set.
                 */
                private int xy_reward;
                private int xy_status;
                /**
                 * Raw text that stays null unless set.
                 */
                private String xy_reward_time;

                public int getXy_id() {
                    return xy_id;
                }

                public void setXy_id(int xy_id) {
                    this.xy_id = xy_id;
                }

                public int getXy_task_type() {
                    return xy_task_type;
                }

                public void setXy_task_type(int xy_task_type) {
                    this.xy_task_type = xy_task_type;
                }

                public String getXy_task_complate() {
                    return xy_task_complate;
                }

                public void setXy_task_complate(String xy_task_complate) {
                    this.xy_task_complate = xy_task_complate;
                }

                public int getXy_reward_type() {
                    return xy_reward_type;
                }

                public void setXy_reward_type(int xy_reward_type) {
                    this.xy_reward_type = xy_reward_type;
                }

                public int getXy_reward() {
                    return xy_reward;
                }

                public void setXy_reward(int xy_reward) {
                    this.xy_reward = xy_reward;
                }

                public int getXy_status() {
                    return xy_status;
                }

                public void setXy_status(int xy_status) {
                    this.xy_status = xy_status;
                }

                public String getXy_reward_time() {
                    return xy_reward_time;
                }

                public void setXy_reward_time(String xy_reward_time) {
                    this.xy_reward_time = xy_reward_time;
                }
            }
        }
    }
}
