/*
 * Holds one process's details as plain fields with getters and setters. Nothing is computed here,
 * so every value is whatever a caller set, and unset fields stay 0, false or null. ComparatorApp
 * sorts these objects by uid and then by memory.
 */
package com.cloud.smartcleaner.model.bean;

import android.graphics.drawable.Drawable;

public class AppProcessInfo {

    /**
     * uid is the first sort key in ComparatorApp, so processes that share a uid end up next to
     * each other after sorting.
     */
    private int uid; // 用户id，用于分类
    private int pid; // 进程id
    private String processName; // 进程名
    private String appName; // 应用名
    private String process; // 进程标识名
    private Drawable icon; // app 图标
    /**
     * memory is the second sort key in ComparatorApp: within one uid, larger values sort first.
     */
    private long memory; // 内存大小
    /**
     * cpu and threadsCount are held as String, not as numbers, so they cannot be compared or
     * summed without parsing.
     */
    private String  cpu;

    private String threadsCount; // 进程下的线程个数

    private boolean isSystem; // 是否是系统进程


    public AppProcessInfo() {
    }

    /**
     * Sets only the process name, pid and uid; appName, icon, memory and the other fields keep
     * their defaults until they are set.
     */
    public AppProcessInfo(String processName, int pid, int uid) {
        this.processName = processName;
        this.pid = pid;
        this.uid = uid;
    }

    public String getAppName() {
        return appName;
    }

    public String getCpu() {
        return cpu;
    }

    public Drawable getIcon() {
        return icon;
    }

    public long getMemory() {
        return memory;
    }

    public int getPid() {
        return pid;
    }

    public String getProcess() {
        return process;
    }

    public String getProcessName() {
        return processName;
    }

    public String getThreadsCount() {
        return threadsCount;
    }

    public int getUid() {
        return uid;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setMemory(long memory) {
        this.memory = memory;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public void setSystem(boolean system) {
        isSystem = system;
    }

    public void setThreadsCount(String threadsCount) {
        this.threadsCount = threadsCount;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "AppProcessInfo{" +
                "appName='" + appName + '\'' +
                ", processName='" + processName + '\'' +
                ", process='" + process + '\'' +
                ", pid=" + pid +
                ", uid=" + uid +
                ", icon=" + icon +
                ", memory=" + memory +
                ", cpu='" + cpu + '\'' +
                ", threadsCount='" + threadsCount + '\'' +
                ", isSystem=" + isSystem +
                '}';
    }
}
