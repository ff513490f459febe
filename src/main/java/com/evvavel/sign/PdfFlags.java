/*
 * Holds an int flag set that addFlag can only widen, and a global debugMode switch that classes in
 * this package read to change their loops.
 */
package com.evvavel.sign;

// Implements/extends: None
// Depends on: None
public abstract class PdfFlags {
    public static int debugMode = 0;
    private int flags;

    protected PdfFlags(int initialFlags) {
        this.flags = initialFlags;
    }

    public void addFlag(int flag) {
        this.flags = flag | this.flags;
    }

    public int getFlags() {
        return this.flags;
    }
}
