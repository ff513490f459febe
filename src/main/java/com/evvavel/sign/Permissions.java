/*
 * Defines five permission constants, flags 0, 32, 64, 96 and 112, on PdfFlags; Element.getFlags
 * returns FLAGS_64 by default and BoundingBox returns FLAGS_32. The constants are created before
 * the static block fills labels, so describe works only once class initialisation has finished.
 * equals compares class and flag, and toString returns the label.
 */
package com.evvavel.sign;

public class Permissions extends PdfFlags {

    private static String labels[];

    private static String decode(char[] chars)
    {
        int i = 0;
        for (int len = chars.length; len > i; i++) {
            int mod;
            switch (i % 5) {
            case 0:
                mod = 40;
                break;
            case 1:
                mod = 11;
                break;
            case 2:
                mod = 38;
                break;
            case 3:
                mod = 77;
                break;
            default:
                mod = 93;
                break;
            }
            chars[i] = (char) (chars[i] ^ mod);
        }

        return new String(chars).intern();
    }

    /**
     * For one-character input the char is XORed here with the index-4 key, and decode then applies
     * the index-0 key as well.
     */
    private static char[] prepare(String s)
    {
        final char[] x = s.toCharArray();
        // one-character strings are pre-masked with the last key
        if (x.length == 1) {
            x[0] ^= 0x5d;
        }
        return x;
    }

    public static final Permissions FLAGS_0 = new Permissions(0);

    public static final Permissions FLAGS_32 = new Permissions(32);

    public static final Permissions FLAGS_64 = new Permissions(64);

    public static final Permissions FLAGS_96 = new Permissions(96);

    public static final Permissions FLAGS_112 = new Permissions(112);

    static {
        labels = (new String[] { decode(prepare("")),
                decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")) });
    }

    private Permissions(int i) {
        super(i);
    }

    /**
     * Maps 0 to labels[3], 64 to labels[0], 96 to labels[2], 112 to labels[1] and 32 to labels[4];
     * after the switch, unmatched flags return their decimal text.
     */
    public String describe()
    {
        switch (getFlags()) {
        case 0:
            return labels[3];
        case 64:
            return labels[0];
        case 96:
            return labels[2];
        case 112:
            return labels[1];
        case 32:
            return labels[4];
        }
        return String.valueOf(getFlags());
    }

    @Override
    public boolean equals(Object obj)
    {
        return ((obj instanceof Permissions) && ((Permissions) obj)
            .getFlags() == getFlags());
    }

    @Override
    public String toString()
    {
        return describe();
    }
}
