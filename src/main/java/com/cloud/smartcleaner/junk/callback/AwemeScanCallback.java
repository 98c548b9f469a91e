package com.cloud.smartcleaner.junk.callback;

import com.cloud.smartcleaner.model.bean.JunkInfo;

import java.util.ArrayList;

// 扫描回调
public interface AwemeScanCallback {

    void onScanStart();
    void onItemFound(JunkInfo junkInfo);
    /**
     * Unlike JunkScanCallback, all results come back in a single list.
     */
    void onScanComplete(ArrayList<JunkInfo> junkList);
    void onScanCancel();
    void onScanError();

}
