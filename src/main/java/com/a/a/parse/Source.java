/*
 * Abstract provider of the Finisher that NodeReader uses when loading catalog fields.
 */
package com.a.a.parse;

public abstract class Source {
    public Source() {
    }

    public abstract Finisher getTarget();
}
