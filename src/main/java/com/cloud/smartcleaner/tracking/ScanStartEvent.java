/*
 * Empty event class, identified only by its class.
 */
package com.cloud.smartcleaner.tracking;

public class ScanStartEvent {
  public ScanStartEvent() {

  }
}
