/*
 * Filled by ApkParser.getApkInfo through its chained setters; until set, packageName is null and
 * versionCode is 0.
 */
package com.cloud.smartcleaner.model.bean;

/**
 * Package name and version code read from an APK file.
 */
public class ApkInfo {

    private String packageName;
    private int versionCode;

    public String getPackageName() {
        return packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * Returns the same object so both setters chain in one expression.
     */
    public ApkInfo setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public ApkInfo setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }
}
