/*
 * Defines constants for PdfFlags values 0 to 3, whose names are looked up in reverse: 0 gives
 * names[3] and 3 gives names[0]. Any other value prints as its decimal number. equals compares
 * class and flag value, and toString returns the name.
 */
package com.evvavel.sign;

final public class Order extends PdfFlags {

    /**
     * Decrypted once at class load; getName reads it from the end backwards.
     */
    private static String[] names = new String[] { decrypt(toChars("")),
            decrypt(toChars("")), decrypt(toChars("")),
            decrypt(toChars("")) };

    public static final Order ZERO = new Order(0);
    public static final Order ONE = new Order(1);
    public static final Order TWO = new Order(2);
    public static final Order THREE = new Order(3);

    private Order(int flags) {
        super(flags);
    }

    public String getName() {
        switch (getFlags()) {
        case 0:
            return names[3];
        case 1:
            return names[2];
        case 2:
            return names[1];
        case 3:
            return names[0];
        default:
            return "" + getFlags();
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Order && ((Order) obj).getFlags() == getFlags();
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Each char is XORed in place with one of five constants by index modulo 5, then the string is
     * interned.
     */
    private static String decrypt(char[] strChar) {
        for (int i = 0, length = strChar.length; i < length; i++) {
            char ch = strChar[i];
            switch (i % 5) {
            case 0:
                ch ^= 126;
                break;
            case 1:
                ch ^= 69;
                break;
            case 2:
                ch ^= 66;
                break;
            case 3:
                ch ^= 123;
                break;
            default:
                ch ^= 53;
            }
            strChar[i] = ch;
        }
        return new String(strChar).intern();
    }

    /**
     * A one-character string gets the fifth constant here and then the first in decrypt.
     */
    private static char[] toChars(String str) {
        char[] strChar = str.toCharArray();
        if (strChar.length == 1)
            strChar[0] ^= 53;
        return strChar;
    }
}
