package com.cloud.smartcleaner.module.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;

/**
 * Receives the media scanner's scan-file and finished broadcasts and logs the scanned uri.
 */
public class MediaScanReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only logs the action and the uri; no state changes.
        LogUtils.d(intent.getAction(), intent.getData());
    }
}
