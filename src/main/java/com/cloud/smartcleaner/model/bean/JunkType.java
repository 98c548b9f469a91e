/*
 * Describes one collapsible group in a junk-cleaning list: a title, a size split into text and
 * unit, an icon resource id, a checked flag and a progress-bar flag. Setters return this, so calls
 * can be chained. As an expandable item with JunkProcessInfo children, it always reports level 0
 * and item type TEMP.
 */
package com.cloud.smartcleaner.model.bean;

import com.cloud.smartcleaner.model.entity.AbstractExpandableItem;
import com.cloud.smartcleaner.model.entity.MultiItemEntity;

public class JunkType extends AbstractExpandableItem<JunkProcessInfo> implements MultiItemEntity {

    /**
     * Type codes for junk categories. TEMP is 0, which is also the value getItemType returns for
     * every group.
     */
    public static final int LOG = 1;
    public static final int APK = 2;
    public static final int CACHE = 3;
    public static final int PROCESS = 4;
    public static final int BIG_FILE = 5;
    public static final int TEMP = 0;


    private String title;
    /**
     * The size is kept as display text, and its unit is held separately in totalSizeUnit.
     */
    private String totalSize; // 总大小信息
    private String totalSizeUnit; // 总大小单位信息
    private int iconResourceId; // 图标资源id

    private boolean isCheck; // 标记是否选中
    private boolean isProgressVisible; // 控制进度条是否可见

    public JunkType() {
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public String getTotalSizeUnit() {
        return totalSizeUnit;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isProgressVisible() {
        return isProgressVisible;
    }

    public JunkType setCheck(boolean check) {
        isCheck = check;
        return this;
    }

    public JunkType setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
        return this;
    }

    public JunkType setProgressVisible(boolean progressVisible) {
        isProgressVisible = progressVisible;
        return this;
    }

    public JunkType setTitle(String title) {
        this.title = title;
        return this;
    }

    public JunkType setTotalSize(String totalSize) {
        this.totalSize = totalSize;
        return this;
    }

    public JunkType setTotalSizeUnit(String totalSizeUnit) {
        this.totalSizeUnit = totalSizeUnit;
        return this;
    }

    @Override
    public String toString() {
        return "JunkType{" +
                "title='" + title + '\'' +
                ", totalSize='" + totalSize + '\'' +
                ", iconResourceId=" + iconResourceId +
                ", isCheck=" + isCheck +
                ", isProgressVisible=" + isProgressVisible +
                '}';
    }

    /**
     * This constructor does not set totalSizeUnit, which stays null until setTotalSizeUnit is
     * called.
     */
    public JunkType(String title, String totalSize, int iconResourceId, boolean isCheck, boolean isProgressVisible) {
        this.title = title;
        this.totalSize = totalSize;
        this.iconResourceId = iconResourceId;
        this.isCheck = isCheck;
        this.isProgressVisible = isProgressVisible;
    }

    @Override
    public int getItemType() {
        return TEMP;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
