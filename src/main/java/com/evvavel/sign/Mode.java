/*
 * Defines five constants over PdfFlags values 1 to 5, whose names come from a permuted lookup: 1
 * gives names[4], 2 gives names[0] and 5 gives names[1]. Values outside 1 to 5 print as their
 * decimal number. equals compares class and flag value, and toString returns getName().
 */
package com.evvavel.sign;

final public class Mode extends PdfFlags {

    /**
     * Five entries, decrypted at class load; only the switch in getName ties them to flag values.
     */
    private static String[] names = new String[] { decrypt(toChars("")),
            decrypt(toChars("")), decrypt(toChars("")),
            decrypt(toChars("")), decrypt(toChars("")) };

    public static final Mode ONE = new Mode(1);
    public static final Mode TWO = new Mode(2);
    public static final Mode THREE = new Mode(3);
    public static final Mode FOUR = new Mode(4);
    public static final Mode FIVE = new Mode(5);

    private Mode(int flags) {
        super(flags);
    }

    public String getName() {
        switch (getFlags()) {
        case 1:
            return names[4];
        case 2:
            return names[0];
        case 3:
            return names[2];
        case 4:
            return names[3];
        case 5:
            return names[1];
        default:
            return "" + getFlags();
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Mode && ((Mode) obj).getFlags() == getFlags();
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * XORs every char in place with one of five constants chosen by index modulo 5, so the pattern
     * repeats each five characters, then interns the string.
     */
    private static String decrypt(char[] strChar) {
        for (int i = 0, length = strChar.length; i < length; i++) {
            char ch = strChar[i];
            switch (i % 5) {
            case 0:
                ch ^= 90;
                break;
            case 1:
                ch ^= 3;
                break;
            case 2:
                ch ^= 85;
                break;
            case 3:
                ch ^= 20;
                break;
            default:
                ch ^= 6;
            }
            strChar[i] = ch;
        }
        return new String(strChar).intern();
    }

    /**
     * A single character receives the fifth constant here and the first constant in decrypt.
     */
    private static char[] toChars(String str) {
        char[] strChar = str.toCharArray();
        if (strChar.length == 1)
            strChar[0] ^= 6;
        return strChar;
    }
}
