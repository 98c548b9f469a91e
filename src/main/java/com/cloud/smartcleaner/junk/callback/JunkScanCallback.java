package com.cloud.smartcleaner.junk.callback;

import com.cloud.smartcleaner.model.bean.JunkInfo;

import java.util.ArrayList;

// 扫描回调
public interface JunkScanCallback {

    void onScanStarted();
    void onJunkFound(JunkInfo junkInfo);
    /**
     * Results arrive already split into four lists, in the order JunkScanTask passes them: APK,
     * cache, temp and other files.
     */
    void onJunkScanned(ArrayList<JunkInfo> apkList, ArrayList<JunkInfo> cacheList, ArrayList<JunkInfo> tempList, ArrayList<JunkInfo> otherList);
    void onScanFailed();
    void onScanFinished();

}
