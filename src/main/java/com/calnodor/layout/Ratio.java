/*
 * Extends BinaryBlock with a float ratio exposed only for reading.
 */
package com.calnodor.layout;

public class Ratio extends BinaryBlock
{
  private float ratio;

  public float getRatio()
  {
    return this.ratio;
  }
}
