/*
 * Defines three named constants over PdfFlags values 1 to 3. getName maps 1 to names[1], 2 to
 * names[0] and 3 to names[2], and prints any other value as its decimal number. equals matches on
 * class and flag value, and toString returns the name.
 */
package com.evvavel.sign;

final public class Kind extends PdfFlags {

    /**
     * Built once at class load by decrypt; the order of the entries is unrelated to the flag
     * values.
     */
    private static String[] names = new String[] { decrypt(toChars("")),
            decrypt(toChars("")), decrypt(toChars("")) };

    public static final Kind ONE = new Kind(1);
    public static final Kind TWO = new Kind(2);
    public static final Kind THREE = new Kind(3);

    private Kind(int flags) {
        super(flags);
    }

    public String getName() {
        switch (getFlags()) {
        case 1:
            return names[1];
        case 2:
            return names[0];
        case 3:
            return names[2];
        default:
            return "" + getFlags();
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Kind && ((Kind) obj).getFlags() == getFlags();
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * XORs each char in place with one of five constants selected by index modulo 5, then interns
     * the resulting string.
     */
    private static String decrypt(char[] strChar) {
        for (int i = 0, length = strChar.length; i < length; i++) {
            char ch = strChar[i];
            switch (i % 5) {
            case 0:
                ch ^= 23;
                break;
            case 1:
                ch ^= 57;
                break;
            case 2:
                ch ^= 116;
                break;
            case 3:
                ch ^= 58;
                break;
            default:
                ch ^= 43;
            }
            strChar[i] = ch;
        }
        return new String(strChar).intern();
    }

    /**
     * A one-character input is first XORed with the fifth constant, and decrypt then applies the
     * first one.
     */
    private static char[] toChars(String str) {
        char[] strChar = str.toCharArray();
        if (strChar.length == 1)
            strChar[0] ^= 43;
        return strChar;
    }
}
