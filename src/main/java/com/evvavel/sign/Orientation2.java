/*
 * Defines three orientation constants, flags 1 to 3, on PdfFlags with a private constructor, so
 * those are the only instances. A three-entry labels table is decoded at class load, and describe
 * maps each flag to an entry, with toString returning it and equals comparing class and flag.
 */
package com.evvavel.sign;

public class Orientation2 extends PdfFlags {
    private static String[] labels;

    /**
     * Reverses the masking in place, XORing each char with the key for its index modulo 5, and
     * interns the result.
     */
    private static String decode(char[] s)
    {
        int i = 0;
        for (int j = s.length; j > i; i++) {
            char ch = s[i];
            int mod;
            switch (i % 5) {
            case 0:
                mod = 45;
                break;
            case 1:
                mod = 123;
                break;
            case 2:
                mod = 126;
                break;
            case 3:
                mod = 10;
                break;
            default:
                mod = 75;
                break;
            }

            s[i] = (char) (ch ^ mod);
        }
        return new String(s).intern();
    }

    private static char[] prepare(String text)
    {
        final char[] buf = text.toCharArray();
        // one-character strings are pre-masked with the last key
        if (buf.length == 1) {
            buf[0] ^= 75;
        }
        return buf;
    }

    static {
        labels = new String[] { decode(prepare("")),
                decode(prepare("")), decode(prepare("")) };
    }

    public static final Orientation2 ORIENT_1 = new Orientation2(1);

    public static final Orientation2 ORIENT_2 = new Orientation2(2);

    public static final Orientation2 ORIENT_3 = new Orientation2(3);

    private Orientation2(int flags) {
        super(flags);
    }

    /**
     * Flag 3 maps to labels[0], while 1 and 2 map to labels[1] and labels[2]; any other value
     * gives its decimal text.
     */
    public String describe()
    {
        switch (getFlags()) {
        case 1:
            return labels[1];
        case 2:
            return labels[2];
        case 3:
            return labels[0];
        default:
            return String.valueOf(getFlags());
        }
    }

    @Override
    public boolean equals(Object other)
    {
        return ((other instanceof Orientation2) && ((Orientation2) other)
            .getFlags() == getFlags());
    }

    @Override
    public String toString()
    {
        return describe();
    }
}
