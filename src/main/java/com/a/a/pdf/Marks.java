/*
 * Holds a fixed-size boolean array that getMarks hands out directly for callers to change.
 */
package com.a.a.pdf;

public class Marks {
    private boolean[] marks;

    public Marks(int size) {
        this.marks = new boolean[size];
    }

    public boolean[] getMarks() {
        return this.marks;
    }
}
