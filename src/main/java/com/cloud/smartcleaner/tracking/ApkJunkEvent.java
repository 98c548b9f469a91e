/*
 * Marker event with no state, so only its type carries meaning.
 */
package com.cloud.smartcleaner.tracking;

public class ApkJunkEvent {
  public ApkJunkEvent() {

  }
}
