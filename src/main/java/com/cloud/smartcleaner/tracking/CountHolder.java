/*
 * Read-only wrapper for one int count, set only in the constructor.
 */
package com.cloud.smartcleaner.tracking;

public class CountHolder {
  private int count;
  public CountHolder(int count) {
    this.count = count;
  }

  public int getCount() {
    return count;
  }
}
