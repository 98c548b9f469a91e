/*
 * Pairs an int index with a CategoryKind from JunkCategory. Both are fixed at construction and
 * exposed only through getters.
 */
package com.cloud.smartcleaner.tracking;

import com.cloud.smartcleaner.util.JunkCategory.CategoryKind;

public class IndexedItem {
  private int index;
  private CategoryKind item;

  public IndexedItem(int index, CategoryKind item) {
    this.index = index;
    this.item = item;
  }

  public int getIndex() {
    return index;
  }

  public CategoryKind getItem() {
    return item;
  }
}
