/*
 * Declares one abstract finish step, which NodeReader calls after reading catalog fields.
 */
package com.a.a.parse;

public abstract class Finisher {
    public Finisher() {
    }

    public abstract void finish();
}
