/*
 * Wraps one JunkGroup reference given at construction, exposed only through a getter.
 */
package com.cloud.smartcleaner.tracking;

import com.cloud.smartcleaner.model.bean.JunkGroup;

public class JunkGroupHolder {
  private JunkGroup group;
  public JunkGroupHolder(JunkGroup group) {
    this.group = group;
  }

  public JunkGroup getGroup() {
    return group;
  }
}
