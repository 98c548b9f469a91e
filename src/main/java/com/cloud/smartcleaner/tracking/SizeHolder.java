/*
 * Read-only wrapper for one long size, set only in the constructor.
 */
package com.cloud.smartcleaner.tracking;

public class SizeHolder {
  private long size;
  public SizeHolder(long size) {
    this.size = size;
  }

  public long getSize() {
    return size;
  }
}
