package com.cloud.smartcleaner.model.entity;

import java.util.List;

/**
 * Base of an expandable list item: keeps the expanded flag and the children. Subclasses give the
 * level. getSubItems is null until children are set.
 */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {

    /**
     * Items start collapsed.
     */
    private boolean expanded;
    /**
     * Null until setSubItems is called, so callers must handle null as well as an empty list.
     */
    private List<T> subItems;

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<T> subItems) {
        this.subItems = subItems;
    }
}
