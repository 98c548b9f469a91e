/*
 * Marker event with no fields, so only its type carries meaning.
 */
package com.cloud.smartcleaner.tracking;

public class SysCacheEvent {
  public SysCacheEvent() {

  }
}
