/*
 * Wraps one int mode that cannot change after construction; DEFAULT is the shared instance with
 * mode 0.
 */
package com.evvavel.sign.report;

/** How an item list is written: its mode selects the list form (0, 1 or 2). */
public class Options
{
  public static final Options DEFAULT = new Options(0);
  private int mode;

  public Options(int mode) {
    this.mode = mode;
  }

  public int getMode() {
    return this.mode;
  }
}
