/*
 * Every field is set once by the constructor and only getters follow, so a row whose status
 * changes must be rebuilt as a new instance.
 */
package com.ralrevel.module_play.bean;

/** A row of the user's task list, built from the four lists of MyTask. */
public class MyTaskBean {
    private String taskId;
    private String img;
    private String gameName;
    private String taskRewardType;
    private String taskReward;
    private int taskStatus;
    /**
     * Kept as the string it was given; nothing here parses or checks it as a time.
     */
    private String taskEndTime;

    /**
     * Arguments are stored as given, in field order, with no null or format checks; taskStatus is
     * the only int, so swapping two string arguments compiles silently.
     */
    public MyTaskBean(String taskId, String img, String gameName, String taskRewardType, String taskReward, int taskStatus, String taskEndTime) {
        this.taskId = taskId;
        this.img = img;
        this.gameName = gameName;
        this.taskRewardType = taskRewardType;
        this.taskReward = taskReward;
        this.taskStatus = taskStatus;
        this.taskEndTime = taskEndTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getImg() {
        return img;
    }

    public String getGameName() {
        return gameName;
    }

    public String getTaskRewardType() {
        return taskRewardType;
    }

    public String getTaskReward() {
        return taskReward;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public String getTaskEndTime() {
        return taskEndTime;
    }
}
