/*
 * Anchor is a closed set of two constants, START (flag 0) and END (flag 1). getName and equals go
 * through getFlags(), and the names table is built once when the class loads.
 */
package com.evvavel.sign;

public  final class Anchor extends PdfFlags {

    private Anchor(int i)
    {
        super(i);
    }

    // XORs each char with a repeating five-value key
    private static String decryptChars(char c[]) {
        int i = c.length;
        for (int j = 0; i > j; j++) {
            char c1 = c[j];
            int k;
            switch (j % 5) {
                case 0: // '\0'
                    k = 35;
                    break;

                case 1: // '\001'
                    k = 116;
                    break;

                case 2: // '\002'
                    k = 8;
                    break;

                case 3: // '\003'
                    k = 70;
                    break;

                default:
                    k = 66;
                    break;
            }
            c[j] = (char) (c1 ^ k);
        }

        return (new String(c)).intern();
    }

    /**
     * Gives decryptChars a fresh array to change. A one-char array is first XORed with 66, then
     * with 35 at index 0.
     */
    private static char[] encodeChars(String s) {
        char ac[] = s.toCharArray();
        if (ac.length == 1) {
            ac[0] ^= 66;
        }
        return ac;
    }

    /**
     * Flag 0 reads names[0] and flag 1 reads names[1]. Any other flag falls back to its decimal
     * text, for example "2".
     */
    public String getName() {
        switch (getFlags()) {
            case 0: // '\0'
                return names[0];

            case 1: // '\001'
                return names[1];
        }
        return String.valueOf(getFlags());
    }

    /**
     * Equality depends only on the type and the flag value.
     */
    public boolean equals(Object obj) {
        return (obj instanceof Anchor) && ((Anchor) obj).getFlags() == getFlags();
    }

    public String toString() {
        return getName();
    }

    private static String names[] = {
            decryptChars(encodeChars("")), decryptChars(encodeChars(""))
    };
    public static final Anchor START = new Anchor(0);
    public static final Anchor END = new Anchor(1);

}
