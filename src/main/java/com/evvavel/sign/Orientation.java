/*
 * Orientation is a closed set of six edge and placement constants with flags 0 to 5. getName picks
 * the display name from the names table built once at class load, and equals compares by type and
 * flag.
 */
package com.evvavel.sign;

public class Orientation extends PdfFlags
{

    private Orientation(int i)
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
                k = 1;
                break;

            case 1: // '\001'
                k = 22;
                break;

            case 2: // '\002'
                k = 65;
                break;

            case 3: // '\003'
                k = 83;
                break;

            default:
                k = 68;
                break;
            }
            ac[j] = (char)(c ^ k);
        }

        return (new String(ac)).intern();
    }

    /**
     * A one-char array is pre-XORed with 68, and decryptChars then XORs index 0 with 1.
     */
    private static char[] encodeChars(String s)
    {
        char ac[] = s.toCharArray();
        if(ac.length == 1)
            ac[0] ^= 68;
        return ac;
    }

    /**
     * Shuffled mapping: TOP (0) reads names[5], BOTTOM (1) reads names[1], BASELINE (5) reads
     * names[2]. Any flag outside 0 to 5 returns its decimal text, for example "6".
     */
    public String getName()
    {
        switch(getFlags())
        {
        case 0: // '\0'
            return names[5];

        case 1: // '\001'
            return names[1];

        case 2: // '\002'
            return names[4];

        case 3: // '\003'
            return names[0];

        case 4: // '\004'
            return names[3];

        case 5: // '\005'
            return names[2];
        }
        return String.valueOf(getFlags());
    }

    public boolean equals(Object obj)
    {
        // Equal only when the other object is an Orientation with the same flag.
        return obj instanceof Orientation && ((Orientation)obj).getFlags() == getFlags();
    }

    public String toString()
    {
        return getName();
    }

    /**
     * getName reads indexes 0 to 5, so six entries are needed.
     */
    private static String names[] = {decryptChars(encodeChars("") ), decryptChars(encodeChars("")), 
    		decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), 
    		decryptChars(encodeChars(""))};
    public static final Orientation TOP = new Orientation(0);
    public static final Orientation BOTTOM = new Orientation(1);
    public static final Orientation LEFT_EDGE = new Orientation(2);
    public static final Orientation RIGHT_EDGE = new Orientation(3);
    public static final Orientation CENTER_EDGE = new Orientation(4);
    public static final Orientation BASELINE = new Orientation(5);
}
