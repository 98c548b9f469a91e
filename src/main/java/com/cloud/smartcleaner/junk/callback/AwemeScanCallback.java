/*
 * Callback for a system-cache scan, reporting start, each found item, the full result list,
 * failure and finish.
 */
package com.cloud.smartcleaner.junk.callback;

import com.cloud.smartcleaner.model.bean.JunkInfo;

import java.util.ArrayList;

// 扫描回调
public interface AwemeScanCallback {

    void onScanStarted();
    void onSysCacheFound(JunkInfo junkInfo);
    void onSysCacheScanned(ArrayList<JunkInfo> junkList);
    void onScanFailed();
    void onScanFinished();

}
