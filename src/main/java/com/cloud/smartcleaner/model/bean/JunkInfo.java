package com.cloud.smartcleaner.model.bean;

import java.util.ArrayList;

/**
 * One junk file or a group of them (a group holds its files as children). Setters return this so
 * an entry is built in one chained expression. Ordered by size, so sorting then reversing puts the
 * largest first.
 */
public class JunkInfo implements Comparable<JunkInfo> {

    private String name;
    private String path;
    private String packageName;
    private long size;
    private boolean visible;
    private boolean child;
    private boolean check;
    private ArrayList<JunkInfo> children = new ArrayList<>(); // never null

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public ArrayList<JunkInfo> getChildren() {
        return children;
    }

    public boolean isCheck() {
        return check;
    }

    public JunkInfo setName(String name) {
        this.name = name;
        return this;
    }

    public JunkInfo setPath(String path) {
        this.path = path;
        return this;
    }

    public JunkInfo setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public JunkInfo setSize(long size) {
        this.size = size;
        return this;
    }

    public JunkInfo setChildren(ArrayList<JunkInfo> children) {
        this.children = children;
        return this;
    }

    public JunkInfo setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public JunkInfo setChild(boolean child) {
        this.child = child;
        return this;
    }

    /** Sets the checked flag (the getter is isCheck()). */
    public JunkInfo isCheck(boolean check) {
        this.check = check;
        return this;
    }

    /**
     * Ascending by size, e.g. 5, 100, 20 sorts to 5, 20, 100, and reversing gives 100, 20, 5.
     * Equal sizes compare as 0.
     */
    @Override
    public int compareTo(JunkInfo other) {
        // Long.compare avoids the overflow that subtracting two sizes and casting to int would
        // risk.
        return Long.compare(size, other.size);
    }
}
