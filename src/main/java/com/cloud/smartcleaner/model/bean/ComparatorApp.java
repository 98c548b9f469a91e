/*
 * Sorts AppProcessInfo by ascending uid, then by descending memory within a uid: uid 1000 comes
 * before uid 1001, and within one uid, memory 50 comes before memory 20.
 */
package com.cloud.smartcleaner.model.bean;

import java.util.Comparator;

// 自定义比较器，用于进程实体排序
public class ComparatorApp implements Comparator<AppProcessInfo> {

    @Override
    public int compare(AppProcessInfo appProcessInfo1, AppProcessInfo appProcessInfo2) {
        // 按 uid 升序排列
        if(appProcessInfo1.getUid() == appProcessInfo2.getUid()) {
            // uid 相同时按内存占用降序排列
            if(appProcessInfo1.getMemory() < appProcessInfo2.getMemory()) {
                // Returning 1 when the first object has less memory puts it later, which gives
                // descending order: comparing 20 with 50 returns 1.
                return 1;
            } else if(appProcessInfo1.getMemory() == appProcessInfo2.getMemory()) {
                return 0;
            } else {
                return -1;
            }
        } else {
            return appProcessInfo1.getUid() - appProcessInfo2.getUid();
        }
    }
}
