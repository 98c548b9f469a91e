/*
 * Lets a list entity report an integer type code; JunkType always returns 0.
 */
package com.cloud.smartcleaner.model.entity;

/**
 * <p>有多种项目类型的实体</p>
 */
public interface MultiItemEntity {
    int getItemType(); // 获取项目类型
}
