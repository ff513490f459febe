/*
 * Style is a closed set of seven text style constants with flags 0 to 6. getName maps each flag
 * into the names table built once at class load, and equals compares by type and flag.
 */
package com.evvavel.sign;

public final class Style extends PdfFlags
{

    private Style(int i)
    {
        super(i);
    }

    // XORs each char with a repeating five-value key
    private static String decryptChars(char ac[])
    {
        int i = ac.length;
        for(int j = 0; i > j; j++)
        {
            char c = ac[j];
            int k;
            switch(j % 5)
            {
            case 0: // '\0'
                k = 60;
                break;

            case 1: // '\001'
                k = 59;
                break;

            case 2: // '\002'
                k = 91;
                break;

            case 3: // '\003'
                k = 108;
                break;

            default:
                k = 21;
                break;
            }
            ac[j] = (char)(c ^ k);
        }

        return (new String(ac)).intern();
    }

    /**
     * A one-char array is pre-XORed with 21, and decryptChars then XORs index 0 with 60.
     */
    private static char[] encodeChars(String s)
    {
        char ac[] = s.toCharArray();
        if(ac.length == 1)
            ac[0] ^= 21;
        return ac;
    }

    /**
     * Shuffled mapping: NORMAL (0) reads names[6], BOLD (1) reads names[3], MONO (6) reads
     * names[2]. A flag such as 9 returns "9".
     */
    public String getName()
    {
        switch(getFlags())
        {
        case 0: // '\0'
            return names[6];

        case 1: // '\001'
            return names[3];

        case 2: // '\002'
            return names[0];

        case 3: // '\003'
            return names[1];

        case 4: // '\004'
            return names[5];

        case 5: // '\005'
            return names[4];

        case 6: // '\006'
            return names[2];
        }
        return String.valueOf(getFlags());
    }

    /**
     * Equality rests on the type and the flag value, not on identity.
     */
    public boolean equals(Object obj)
    {
        return obj instanceof Style && ((Style)obj).getFlags() == getFlags();
    }

    public String toString()
    {
        return getName();
    }

    /**
     * getName uses indexes 0 to 6, so seven entries are required.
     */
    private static String names[] = {decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars(""))};
    public static final Style NORMAL = new Style(0);
    public static final Style BOLD = new Style(1);
    public static final Style ITALIC = new Style(2);
    public static final Style UNDERLINE = new Style(3);
    public static final Style STRIKE = new Style(4);
    public static final Style SMALL = new Style(5);
    public static final Style MONO = new Style(6);

}
