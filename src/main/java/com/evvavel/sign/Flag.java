/*
 * Defines four named constants over PdfFlags values 0 to 3. getName maps each value to an entry of
 * names in a non-sequential order: 1 gives names[3] and 3 gives names[1]. Any other value prints
 * as its decimal number. equals compares class and flag value, and toString returns the name.
 */
package com.evvavel.sign;

final public class Flag extends PdfFlags {

    /**
     * Filled once at class load by decrypt; getName, not array position, decides which entry
     * belongs to which constant.
     */
    private static String[] names = new String[] { decrypt(toChars("")),
            decrypt(toChars("")), decrypt(toChars("")),
            decrypt(toChars("")) };

    public static final Flag ZERO = new Flag(0);
    public static final Flag ONE = new Flag(1);
    public static final Flag TWO = new Flag(2);
    public static final Flag THREE = new Flag(3);

    private Flag(int flags) {
        super(flags);
    }

    public String getName() {
        switch (getFlags()) {
        case 0:
            return names[0];
        case 1:
            return names[3];
        case 2:
            return names[2];
        case 3:
            return names[1];
        default:
            return "" + getFlags();
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Flag && ((Flag) obj).getFlags() == getFlags();
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * XORs each character in place with one of five constants chosen by index modulo 5, so the key
     * repeats every five characters, and returns the interned string.
     */
    private static String decrypt(char[] strChar) {
        for (int i = 0, length = strChar.length; i < length; i++) {
            char ch = strChar[i];
            switch (i % 5) {
            case 0:
                ch ^= 38;
                break;
            case 1:
                ch ^= 112;
                break;
            case 2:
                ch ^= 92;
                break;
            case 3:
                ch ^= 88;
                break;
            default:
                ch ^= 27;
            }
            strChar[i] = ch;
        }
        return new String(strChar).intern();
    }

    /**
     * A single-character input gets an extra XOR with the fifth constant here, before decrypt
     * applies the first constant to it.
     */
    private static char[] toChars(String str) {
        char[] strChar = str.toCharArray();
        if (strChar.length == 1)
            strChar[0] ^= 27;
        return strChar;
    }
}
