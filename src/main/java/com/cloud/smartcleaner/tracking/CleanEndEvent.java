/*
 * Empty event class, so only its type carries meaning.
 */
package com.cloud.smartcleaner.tracking;

public class CleanEndEvent {
  public CleanEndEvent() {

  }
}
