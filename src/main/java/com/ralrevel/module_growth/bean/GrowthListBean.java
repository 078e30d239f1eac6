package com.ralrevel.module_growth.bean;

/** A row of the growth plan: the task's name, progress code, reward and task id. */
public class GrowthListBean {
    private String name;
    private String progress;
    private String award;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
