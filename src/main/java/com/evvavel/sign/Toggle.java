/*
 * Toggle is a two-valued constant set, ZERO (flag 0) and ONE (flag 1). getName looks up its
 * display name in a table built once when the class loads, and toString returns that name.
 */
package com.evvavel.sign;

public class Toggle extends PdfFlags
{

    private Toggle(int i)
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
                k = 12;
                break;

            case 1: // '\001'
                k = 78;
                break;

            case 2: // '\002'
                k = 51;
                break;

            case 3: // '\003'
                k = 57;
                break;

            default:
                k = 14;
                break;
            }
            ac[j] = (char)(c ^ k);
        }

        return (new String(ac)).intern();
    }

    /**
     * A one-char array is pre-XORed with 14, and decryptChars then XORs index 0 with 12.
     */
    private static char[] encodeChars(String s)
    {
        char ac[] = s.toCharArray();
        if(ac.length == 1)
            ac[0] ^= 14;
        return ac;
    }

    /**
     * Flag 0 reads names[0] and flag 1 reads names[1]. Any other flag returns its decimal text,
     * such as "3".
     */
    public String getName()
    {
        switch(getFlags())
        {
        case 0: // '\0'
            return names[0];

        case 1: // '\001'
            return names[1];
        }
        return String.valueOf(getFlags());
    }

    public String toString()
    {
        return getName();
    }

    /**
     * getName reads indexes 0 and 1, so both entries must stay.
     */
    private static String names[] = {decryptChars(encodeChars("")), 
    		decryptChars(encodeChars(""))};
    
    public static final Toggle ZERO = new Toggle(0);
    public static final Toggle ONE = new Toggle(1);

}
