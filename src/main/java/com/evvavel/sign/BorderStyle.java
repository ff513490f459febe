/*
 * Defines two border-style constants, flags 1 and 2, as PdfFlags wrappers whose private
 * constructor admits no other instances. A two-entry labels table is decoded at class load,
 * describe picks an entry per flag, toString returns it and equals compares class and flag.
 */
package com.evvavel.sign;

public class BorderStyle extends PdfFlags {
    private static String[] labels;

    /**
     * Reverses the masking in place: each char is XORed with one of five keys chosen by index
     * modulo 5, so index 5 reuses the index-0 key; the result is interned so equal labels share
     * one String.
     */
    private static String decode(char[] buf)
    {
        int i = 0;
        for (int length = buf.length; length > i; i++) {
            char ch = buf[i];
            int mod;
            switch (i % 5) {
            case 0:
                mod = 36; // 0x24
                break;
            case 1:
                mod = 126; // 0x7e
                break;
            case 2:
                mod = 120; // 0x78
                break;
            case 3:
                mod = 86; // 0x56
                break;
            default:
                mod = 91; // 0x5b
                break;
            }
            buf[i] = (char) (ch ^ mod);
        }

        return new String(buf).intern();
    }

    private static char[] prepare(String s)
    {
        final char[] x = s.toCharArray();
        // one-character strings are pre-masked with the last key
        if (x.length == 1) {
            x[0] ^= 0x5b;
        }
        return x;
    }

    static {
        labels = new String[] { decode(prepare("")),
                decode(prepare("")) };
    }

    public static final BorderStyle BORDER_1 = new BorderStyle(1);

    public static final BorderStyle BORDER_2 = new BorderStyle(2);

    private BorderStyle(int i) {
        super(i);
    }

    public String describe()
    {
        // Flag 1 yields labels[1] and flag 2 yields labels[0]; any other value returns its decimal
        // text.
        switch (getFlags()) {
        case 1:
            return labels[1];
        case 2:
            return labels[0];
        default:
            return String.valueOf(getFlags());
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        return ((obj instanceof BorderStyle) && ((BorderStyle) obj)
            .getFlags() == getFlags());
    }

    @Override
    public String toString()
    {
        return describe();
    }
}
