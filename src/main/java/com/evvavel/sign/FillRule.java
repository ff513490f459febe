/*
 * Defines five fill-rule constants, flags 13 through 17, as a final PdfFlags subclass whose
 * private constructor admits no further instances. Labels are decoded once at class load; describe
 * maps each flag to one of them, toString returns that label and equals compares class and flag.
 */
package com.evvavel.sign;

public final class FillRule extends PdfFlags {

    private static String[] labels;

    /**
     * XORs each char in place with a key picked by index modulo 5; positions 0 and 2 share the
     * same key, so the cycle has only four distinct keys.
     */
    private static String decode(char[] buf)
    {
        for (int i = 0, len = buf.length; len > i; i++) {
            final char ch = buf[i];
            int mask;
            switch (i % 5) {
            case 0:
            case 2:
                mask = 29;
                break;
            case 1:
                mask = 39;
                break;
            case 3:
                mask = 48;
                break;
            default:
                mask = 65;
                break;
            }
            buf[i] = (char) (ch ^ mask);
        }
        return new String(buf).intern();
    }

    private static char[] prepare(String text)
    {
        char[] buf = text.toCharArray();
        // one-character strings are pre-masked with the last key
        if (buf.length == 1) {
            buf[0] ^= 65;
        }
        return buf;
    }

    static {
        labels = new String[] { decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")) };
    }

    public static final FillRule RULE_13 = new FillRule(13);

    public static final FillRule RULE_14 = new FillRule(14);

    public static final FillRule RULE_15 = new FillRule(15);

    public static final FillRule RULE_16 = new FillRule(16);

    public static final FillRule RULE_17 = new FillRule(17);

    private FillRule(int flags) {
    	super(flags);
    }

    /**
     * Flag 13 yields labels[1], 14 labels[0], 15 labels[4], 16 labels[2] and 17 labels[3]; other
     * values return their decimal text.
     */
    public String describe()
    {
        switch (getFlags()) {
        case 13:
            return labels[1];
        case 14:
            return labels[0];
        case 15:
            return labels[4];
        case 16:
            return labels[2];
        case 17:
            return labels[3];
        default:
            return String.valueOf(getFlags());
        }
    }

    @Override
    public boolean equals(Object other)
    {
        return ((other instanceof FillRule) && ((FillRule) other)
            .getFlags() == getFlags());
    }

    @Override
    public String toString()
    {
        return describe();
    }
}
