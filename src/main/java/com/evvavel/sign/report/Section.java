/*
 * Holds the static nesting counter shared by the report classes.
 */
package com.evvavel.sign.report;

public abstract class Section
{
  public static int nesting;
}
