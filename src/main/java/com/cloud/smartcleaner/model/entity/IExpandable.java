package com.cloud.smartcleaner.model.entity;

import java.util.List;

/**
 * <p>多级扩展项</p>
 */
public interface IExpandable<T> {
    /**
     * 获取扩展级别。
     * @return 扩展级别。
     */
    int getLevel();
    /**
     * 检查该Item是否被展开。
     * @return true 如果展开，否则false。
     */
    boolean isExpanded();

    /**
     * 设置该Item 是否被展开。
     * @param expanded true 如果展开，否则false。
     */
    void setExpanded(boolean expanded);
    /**
     * 获取子项。
     * @return 子项列表。
     */
    List<T> getSubItems();
}
