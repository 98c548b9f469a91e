/*
 * Marker event with no state, identified only by its class.
 */
package com.cloud.smartcleaner.tracking;

public class CleanStartEvent {
  public CleanStartEvent() {

  }
}
