/*
 * Defines five text-alignment constants, flags 0 to 4, as a final PdfFlags subclass with a private
 * constructor, so no other instances exist. The static block decodes a five-entry labels table
 * before the constants are built; describe maps a flag to an entry, toString returns it, and
 * equals compares class and flag.
 */
package com.evvavel.sign;

public final class TextAlign extends PdfFlags {
    private static String[] labels;

    /**
     * XORs each char in place with the key for its index modulo 5 and returns the interned string,
     * so identical labels share one instance.
     */
    private static String decode(char[] buf)
    {
        for (int i = 0, len = buf.length; len > i; i++) {
            final char ch = buf[i];
            int mod;
            switch (i % 5) {
            case 0:
                mod = 28; // 28
                break;
            case 1:
                mod = 13; // 13
                break;
            case 2:
                mod = 16; // 16
                break;
            case 3:
                mod = 66; // 66
                break;
            default:
                mod = 6; // 6
                break;
            }
            buf[i] = (char) (ch ^ mod);
        }
        return new String(buf).intern();
    }

    /**
     * Besides splitting the string into chars, it XORs a lone char with the index-4 key; decode
     * then applies the index-0 key too.
     */
    private static char[] toCharArray(String text)
    {
        final char[] buf = text.toCharArray();
        // one-character strings are pre-masked with the last key
        if (buf.length == 1) {
            buf[0] ^= 6;
        }
        return buf;
    }
    
    static {
        labels = new String[] { decode(toCharArray("")),
                decode(toCharArray("")), decode(toCharArray("")),
                decode(toCharArray("")), decode(toCharArray("")) };
    }

    public static final TextAlign ALIGN_0 = new TextAlign(0);

    public static final TextAlign ALIGN_1 = new TextAlign(1);

    public static final TextAlign ALIGN_2 = new TextAlign(2);

    public static final TextAlign ALIGN_3 = new TextAlign(3);

    public static final TextAlign ALIGN_4 = new TextAlign(4);

    private TextAlign(int flags) {
        super(flags);
    }

    /**
     * Flag 0 gives labels[4], 1 labels[0], 2 labels[3], 3 labels[1] and 4 labels[2]; other values
     * give their decimal text.
     */
    public String describe()
    {
        switch (getFlags()) {
        case 0:
            return labels[4];
        case 1:
            return labels[0];
        case 2:
            return labels[3];
        case 3:
            return labels[1];
        case 4:
            return labels[2];
        default:
            return String.valueOf(getFlags());
        }
    }

    @Override
    public boolean equals(Object other)
    {
        return ((other instanceof TextAlign) && ((TextAlign) other)
            .getFlags() == getFlags());
    }

    @Override
    public String toString()
    {
        return describe();
    }
}
