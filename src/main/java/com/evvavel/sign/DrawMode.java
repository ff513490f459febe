/*
 * Enumerates eight draw-mode constants, flags 0 through 7, as PdfFlags wrappers whose private
 * constructor keeps these the only instances. The static block decodes an eight-entry labels table
 * at class load, before any constant is created, and describe maps each flag to one entry, with
 * toString returning that label. equals treats two modes as equal when both are DrawMode with the
 * same flag.
 */
package com.evvavel.sign;

public class DrawMode extends PdfFlags {

    private static String[] labels;

    /**
     * Each char is XORed in place with the key for its index modulo 5, and the interned result is
     * returned.
     */
    private static String decode(char[] s)
    {
        int i = 0;
        for (int j = s.length; j > i; i++) {
            char c = s[i];
            int mask;
            switch (i % 5) {
            case 0:
                mask = 125;
                break;
            case 1:
                mask = 126;
                break;
            case 2:
                mask = 72;
                break;
            case 3:
                mask = 49;
                break;
            default:
                mask = 59;
                break;
            }

            s[i] = (char) (c ^ mask);
        }
        return new String(s).intern();
    }

    /**
     * For a single char, decode applies the index-0 key on top of the index-4 key applied here.
     */
    private static char[] prepare(String text)
    {
        final char[] buf = text.toCharArray();
        // one-character strings are pre-masked with the last key
        if (buf.length == 1) {
            buf[0] ^= 59;
        }
        return buf;
    }

    static {
        labels = new String[] { decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")) };
    }

    public static final DrawMode MODE_7 = new DrawMode(7);

    public static final DrawMode MODE_0 = new DrawMode(0);

    public static final DrawMode MODE_1 = new DrawMode(1);

    public static final DrawMode MODE_2 = new DrawMode(2);

    public static final DrawMode MODE_3 = new DrawMode(3);

    public static final DrawMode MODE_4 = new DrawMode(4);

    public static final DrawMode MODE_6 = new DrawMode(6);

    public static final DrawMode MODE_5 = new DrawMode(5);

    private DrawMode(int flags)
    {
        super(flags);
    }

    /**
     * Label order does not follow flag order: flag 0 yields labels[5] and flag 5 yields labels[0],
     * for example; unmatched flags fall back to their decimal text.
     */
    public String describe()
    {
        switch (getFlags()) {
        case 0:
            return labels[5];
        case 1:
            return labels[4];
        case 2:
            return labels[1];
        case 3:
            return labels[3];
        case 4:
            return labels[6];
        case 5:
            return labels[0];
        case 6:
            return labels[7];
        case 7:
            return labels[2];
        default:
            return String.valueOf(getFlags());
        }
    }

    @Override
    public boolean equals(Object other)
    {
        return ((other instanceof DrawMode) && ((DrawMode) other)
            .getFlags() == getFlags());
    }

    @Override
    public String toString()
    {
        return describe();
    }
}
