package com.cloud.smartcleaner.model.bean;

/**
 * A child row under a JunkType header: one junk file (or one running process) with its category
 * type (JunkType.TEMP, LOG, APK, CACHE, PROCESS) and checked state.
 */
public class JunkProcessInfo {

    private AppProcessInfo appProcessInfo;
    private JunkInfo junkInfo;
    private int type;
    private boolean check;

    /**
     * A process row. junkInfo stays null, so getJunkInfo returns null for it, and check starts
     * false.
     */
    public JunkProcessInfo(AppProcessInfo appProcessInfo) {
        this.appProcessInfo = appProcessInfo;
        this.type = JunkType.PROCESS;
    }

    /**
     * A file row. appProcessInfo stays null, and type is whatever the caller passes.
     */
    public JunkProcessInfo(JunkInfo junkInfo, int type) {
        this.junkInfo = junkInfo;
        this.type = type;
    }

    public JunkInfo getJunkInfo() {
        return junkInfo;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
