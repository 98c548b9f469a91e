/*
 * Pairs an int type code with a JunkInfo. The constructor takes the type first, and neither value
 * changes afterwards.
 */
package com.cloud.smartcleaner.tracking;

import com.cloud.smartcleaner.model.bean.JunkInfo;

public class TypedJunkInfo {
  private int type;
  private JunkInfo junkInfo;
  public TypedJunkInfo(int type, JunkInfo junkInfo) {
    this.junkInfo = junkInfo;
    this.type = type;
  }

  public JunkInfo getJunkInfo() {
    return junkInfo;
  }

  public int getType() {
    return type;
  }
}
