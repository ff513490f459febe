/*
 * Declares the abstract base whose subclasses emit their content to a report Writer.
 */
package com.evvavel.sign.report;

public abstract class Block
{
  protected abstract void writeBody(Writer paramWriter);
}
