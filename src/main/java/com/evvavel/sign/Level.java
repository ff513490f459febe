/*
 * Defines constants for PdfFlags values 0, 1 and 2. getName maps 0 to names[2], 1 to names[0] and
 * 2 to names[1], and any other value becomes its decimal string. equals compares class and flag
 * value, and toString delegates to getName.
 */
package com.evvavel.sign;

public class Level extends PdfFlags {

    /**
     * Decrypted once when the class loads; getName's switch decides which entry each constant
     * uses.
     */
    private static String[] names = new String[] { decrypt(toChars("")),
            decrypt(toChars("")), decrypt(toChars("")) };

    public static final Level ZERO = new Level(0);
    public static final Level ONE = new Level(1);
    public static final Level TWO = new Level(2);

    private Level(int flags) {
        super(flags);
    }

    public String getName() {
        switch (getFlags()) {
        case 0:
            return names[2];
        case 1:
            return names[0];
        case 2:
            return names[1];
        default:
            return "" + getFlags();
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Level && ((Level) obj).getFlags() == getFlags();
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Each character is XORed in place with one of five constants picked by its index modulo 5,
     * and the result is interned.
     */
    private static String decrypt(char[] strChar) {
        for (int i = 0, length = strChar.length; i < length; i++) {
            char ch = strChar[i];
            switch (i % 5) {
            case 0:
                ch ^= 19;
                break;
            case 1:
                ch ^= 10;
                break;
            case 2:
                ch ^= 111;
                break;
            case 3:
                ch ^= 96;
                break;
            default:
                ch ^= 120;
            }
            strChar[i] = ch;
        }
        return new String(strChar).intern();
    }

    /**
     * For a one-character string, this applies the fifth constant before decrypt applies the
     * first.
     */
    private static char[] toChars(String str) {
        char[] strChar = str.toCharArray();
        if (strChar.length == 1)
            strChar[0] ^= 120;
        return strChar;
    }
}
