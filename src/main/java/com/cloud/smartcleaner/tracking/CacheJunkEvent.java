/*
 * Marker event with no fields, identified only by its class.
 */
package com.cloud.smartcleaner.tracking;

public class CacheJunkEvent {
  public CacheJunkEvent() {

  }
}
