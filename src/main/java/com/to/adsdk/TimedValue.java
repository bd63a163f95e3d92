/*
 * Mutable holder that pairs a value with a long timestamp.
 */
package com.to.adsdk;

public class TimedValue<T> {
  public T value;
  public long timestamp;

  public TimedValue(T value, long timestamp) {
    this.value = value;
    this.timestamp = timestamp;
  }
}
