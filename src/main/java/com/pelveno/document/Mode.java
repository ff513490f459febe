/*
 * Three fixed instances, ZERO, ONE and TWO, carrying flag values 0, 1 and 2 through PdfFlags; the
 * private constructor allows no others. describe turns the flag value into a label from labels,
 * falling back to the number itself, and toString returns that label. equals compares only flag
 * values, so two Mode objects with equal flags are equal.
 */
package com.pelveno.document;

import com.evvavel.sign.PdfFlags;

/**
 * Enumeration of the three modes.
 */
public final class Mode extends PdfFlags {
    private static String[] labels = {unscramble(toChars("")), unscramble(toChars("")), unscramble(toChars(""))};
    public static final Mode ZERO = new Mode(0);
    public static final Mode ONE = new Mode(1);
    public static final Mode TWO = new Mode(2);

    private Mode(int i) {
        super(i);
    }

    /**
     * XORs each character with a key picked by its position modulo 5, overwriting the given array,
     * and returns the interned result.
     */
    private static String unscramble(char[] str) {
        int len = str.length;
        for (int i=0;len>i;i++) {
            char c = str[i];
            int mod = i % 5;
            int key = mod != 0 ? (mod != 1 && mod != 2 ? mod != 3 ? 7 : 75 : 91) : 127;
            int decoded = c ^ key;
            str[i] = (char) decoded;
        }
        return new String(str).intern();
    }

    private static char[] toChars(String string) {
        char[] cs = string.toCharArray();
        if (cs.length == 1) cs[0] ^= 7;
        return cs;
    }

    /**
     * The label index does not follow the flag value: 1 uses labels[0], 2 uses labels[1] and 0
     * uses labels[2]; any other value is returned as its digits.
     */
    public String describe() {
        switch (getFlags()) {
            case 1:
                return labels[0];
            case 2:
                return labels[1];
            case 0:
                return labels[2];
        }
        return String.valueOf(getFlags());
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof Mode && ((Mode) object).getFlags() == getFlags();
    }

    @Override
    public String toString() {
        return describe();
    }
}
