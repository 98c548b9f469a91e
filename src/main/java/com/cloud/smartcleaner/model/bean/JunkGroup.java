/*
 * Holds four category lists that start empty, so the getters return non-null lists unless a setter
 * is given null. The getters hand out the stored list itself, so adding to it changes the group;
 * the setters replace the reference without copying.
 */
package com.cloud.smartcleaner.model.bean;

import java.util.ArrayList;

/**
 * The merged scan result: one list of rows per category. Setters return this for chaining.
 */
public class JunkGroup {

    /**
     * Created at construction, so callers can add rows at once without calling a setter.
     */
    private ArrayList<JunkProcessInfo> tempList = new ArrayList<>();
    private ArrayList<JunkProcessInfo> logList = new ArrayList<>();
    private ArrayList<JunkProcessInfo> apkList = new ArrayList<>();
    private ArrayList<JunkProcessInfo> sysCacheList = new ArrayList<>();

    public ArrayList<JunkProcessInfo> getTempList() {
        return tempList;
    }

    public ArrayList<JunkProcessInfo> getLogList() {
        return logList;
    }

    public ArrayList<JunkProcessInfo> getApkList() {
        return apkList;
    }

    public ArrayList<JunkProcessInfo> getSysCacheList() {
        return sysCacheList;
    }

    /**
     * Keeps the caller's list, so later changes the caller makes to it show up here too.
     */
    public JunkGroup setTempList(ArrayList<JunkProcessInfo> tempList) {
        this.tempList = tempList;
        return this;
    }

    public JunkGroup setLogList(ArrayList<JunkProcessInfo> logList) {
        this.logList = logList;
        return this;
    }

    public JunkGroup setApkList(ArrayList<JunkProcessInfo> apkList) {
        this.apkList = apkList;
        return this;
    }

    public JunkGroup setSysCacheList(ArrayList<JunkProcessInfo> sysCacheList) {
        this.sysCacheList = sysCacheList;
        return this;
    }
}
