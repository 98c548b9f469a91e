package com.cloud.smartcleaner.junk.callback;

import com.cloud.smartcleaner.model.bean.JunkInfo;

import java.util.ArrayList;

// 扫描回调
public interface JunkScanCallback {

    void onScanStart();
    void onItemFound(JunkInfo junkInfo);
    /**
     * Results arrive already split into four lists: APK, cache, log and temp files, in that
     * parameter order.
     */
    void onScanComplete(ArrayList<JunkInfo> apkList, ArrayList<JunkInfo> cacheList, ArrayList<JunkInfo> logList, ArrayList<JunkInfo> tempList);
    void onScanCancel();
    void onScanError();

}
