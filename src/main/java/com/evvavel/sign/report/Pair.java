/*
 * An immutable key and value string pair; both are returned as given, nulls included.
 */
package com.evvavel.sign.report;

/** A key and its value. */
public class Pair
{
  private String key;
  private String value;

  public Pair(String key, String value) {
    this.key = key;
    this.value = value;
  }

  public String getKey() {
    return this.key;
  }

  public String getValue() {
    return this.value;
  }
}
