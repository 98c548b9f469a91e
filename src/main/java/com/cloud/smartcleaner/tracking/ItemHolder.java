/*
 * Wraps a single CategoryKind set at construction, with a getter and no setter.
 */
package com.cloud.smartcleaner.tracking;

import com.cloud.smartcleaner.util.JunkCategory.CategoryKind;

public class ItemHolder {
  private CategoryKind item;
  public ItemHolder(CategoryKind item) {
    this.item = item;
  }

  public CategoryKind getItem() {
    return item;
  }
}
