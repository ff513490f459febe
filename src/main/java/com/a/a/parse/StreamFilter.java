/*
 * Disabled filter: isEnabled returns false and apply does nothing.
 */
package com.a.a.parse;

public class StreamFilter {
    boolean isEnabled() {
        return false;
    }

    void apply(byte[] b, int off, int len) {
    }
}
