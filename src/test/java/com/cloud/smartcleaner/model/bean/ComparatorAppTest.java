/*
 * Checks that ComparatorApp sorts processes by ascending uid, then by descending memory.
 */
package com.cloud.smartcleaner.model.bean;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ComparatorAppTest {
    private static AppProcessInfo p(int uid, long memory) {
        // The name carries uid and memory, so the sorted order can be read from the names.
        AppProcessInfo i = new AppProcessInfo("p" + uid + "_" + memory, 1, uid);
        i.setMemory(memory);
        return i;
    }

    @Test
    public void ordersByUidThenLargestMemory() {
        List<AppProcessInfo> l = new ArrayList<>(List.of(p(10050, 5), p(1000, 1), p(1000, 9), p(10050, 7), p(1000, 4)));
        l.sort(new ComparatorApp());
        List<String> names = new ArrayList<>();
        for (AppProcessInfo i : l) {
            names.add(i.getProcessName());
        }
        // uid 1000 comes before 10050. Within uid 1000 the memory order is 9, 4, 1, and within
        // 10050 it is 7, 5.
        assertEquals(List.of("p1000_9", "p1000_4", "p1000_1", "p10050_7", "p10050_5"), names);
        assertEquals(0, new ComparatorApp().compare(p(1, 3), p(1, 3)));
    }
}
