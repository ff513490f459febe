/*
 * Alignment is a closed set of five alignment constants. Each one carries an int flag, and getName
 * and equals work from that flag through getFlags(). Display names are built once from the names
 * table when the class loads, so every later lookup just reads the array.
 */
package com.evvavel.sign;

public class Alignment extends PdfFlags
{

    private Alignment(int i)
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
                k = 103;
                break;

            case 1: // '\001'
                k = 73;
                break;

            case 2: // '\002'
                k = 19;
                break;

            case 3: // '\003'
                k = 103;
                break;

            default:
                k = 84;
                break;
            }
            ac[j] = (char)(c ^ k);
        }

        return (new String(ac)).intern();
    }

    /**
     * Copies the string into a new char array. A one-char array is XORed with 84 here, and
     * decryptChars then XORs that same position with 103 (the index-0 key).
     */
    private static char[] encodeChars(String s)
    {
        char ac[] = s.toCharArray();
        if(ac.length == 1)
            ac[0] ^= 84;
        return ac;
    }

    /**
     * The flags 0 to 4 map onto the names table in a shuffled order: LEFT (0) reads names[4],
     * RIGHT (1) reads names[0], JUSTIFY (3) reads names[3]. Any other flag returns its decimal
     * text, so a flag of 7 yields "7".
     */
    public String getName()
    {
        switch(getFlags())
        {
        case 0: // '\0'
            return names[4];

        case 1: // '\001'
            return names[0];

        case 2: // '\002'
            return names[1];

        case 3: // '\003'
            return names[3];

        case 4: // '\004'
            return names[2];
        }
        return String.valueOf(getFlags());
    }

    /**
     * Two alignments are equal only when both are Alignment and their flags match. Object identity
     * is not checked.
     */
    public boolean equals(Object obj)
    {
        return obj instanceof Alignment && ((Alignment)obj).getFlags() == getFlags();
    }

    public String toString()
    {
        return getName();
    }

    /**
     * Filled when the class loads. getName indexes it from 0 to 4, so the array must keep at least
     * five entries.
     */
    private static String names[] = {decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars(""))};
    public static final Alignment LEFT = new Alignment(0);
    public static final Alignment RIGHT = new Alignment(1);
    public static final Alignment CENTER = new Alignment(2);
    public static final Alignment JUSTIFY = new Alignment(3);
    public static final Alignment FILL = new Alignment(4);

}
