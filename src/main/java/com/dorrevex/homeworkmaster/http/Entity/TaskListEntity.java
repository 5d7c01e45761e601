package com.dorrevex.homeworkmaster.http.Entity;

/**
 * One membership task of a tier, from selectTaskByUserId; VipCenterActivity hands the list to the
 * task dialog.
 */
public class TaskListEntity {

    /**
     * The task's type, the same number addRecord sends back as taskId: 1 watch an ad, 2 share to
     * a WeChat chat, 3 share to WeChat moments.
     */
    private int taskId;
    private String taskName;
    private String taskInfo;
    /**
     * 1 once the task was done; null counts as not done.
     */
    private Integer isComplete;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(String taskInfo) {
        this.taskInfo = taskInfo;
    }

    public Integer getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(Integer isComplete) {
        this.isComplete = isComplete;
    }
}
