/*
 * ElementType is a closed set of 24 constants with flags 0 to 23, plus TWO, which is another
 * reference to the TYPE_2 instance. getName maps each flag to an entry of the names table, which
 * is built once when the class loads, and equals compares by type and flag.
 */
package com.evvavel.sign;

public final class ElementType extends PdfFlags
{

    private ElementType(int i)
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
                k = 31;
                break;

            case 1: // '\001'
                k = 86;
                break;

            case 2: // '\002'
                k = 60;
                break;

            case 3: // '\003'
                k = 44;
                break;

            default:
                k = 56;
                break;
            }
            ac[j] = (char)(c ^ k);
        }

        return (new String(ac)).intern();
    }

    /**
     * A one-char array is pre-XORed with 56, and decryptChars then XORs index 0 with 31.
     */
    private static char[] encodeChars(String s)
    {
        char ac[] = s.toCharArray();
        if(ac.length == 1)
            ac[0] ^= 56;
        return ac;
    }

    /**
     * Each index from 0 to 23 is reached by exactly one case, in a shuffled order. TYPE_0 reads
     * names[7], TYPE_17, which is the default layout type, reads names[13], and TYPE_23 reads
     * names[8]. A flag outside 0 to 23, such as 24, returns "24".
     */
    public String getName()
    {
        switch(getFlags())
        {
        case 0: // '\0'
            return names[7];

        case 1: // '\001'
            return names[18];

        case 2: // '\002'
            return names[10];

        case 3: // '\003'
            return names[20];

        case 4: // '\004'
            return names[11];

        case 5: // '\005'
            return names[0];

        case 6: // '\006'
            return names[16];

        case 7: // '\007'
            return names[21];

        case 8: // '\b'
            return names[6];

        case 9: // '\t'
            return names[17];

        case 10: // '\n'
            return names[15];

        case 11: // '\013'
            return names[22];

        case 12: // '\f'
            return names[4];

        case 13: // '\r'
            return names[19];

        case 14: // '\016'
            return names[5];

        case 15: // '\017'
            return names[3];

        case 16: // '\020'
            return names[1];

        case 17: // '\021'
            return names[13];

        case 18: // '\022'
            return names[9];

        case 19: // '\023'
            return names[14];

        case 20: // '\024'
            return names[23];

        case 21: // '\025'
            return names[12];

        case 22: // '\026'
            return names[2];

        case 23: // '\027'
            return names[8];
        }
        return String.valueOf(getFlags());
    }

    public boolean equals(Object obj)
    {
    	// Equality rests on the flag alone, so TWO and TYPE_2 compare equal and are also the same
    	// object.
    	return (obj instanceof ElementType) && (((ElementType)obj).getFlags() == getFlags());
    }

    public String toString()
    {
        return getName();
    }

    /**
     * getName reads indexes up to 23, so the array must keep at least 24 entries in this order.
     */
    private static String names[] = {decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars("")), decryptChars(encodeChars(""))};
    public static final ElementType TYPE_0 = new ElementType(0);
    public static final ElementType TYPE_1 = new ElementType(1);
    public static final ElementType TYPE_2 = new ElementType(2);
    /**
     * TWO is not a new instance; it refers to TYPE_2, so TWO == TYPE_2 holds.
     */
    public static final ElementType TWO = TYPE_2;
    public static final ElementType TYPE_3 = new ElementType(3);
    public static final ElementType TYPE_4 = new ElementType(4);
    public static final ElementType TYPE_5 = new ElementType(5);
    public static final ElementType TYPE_6 = new ElementType(6);
    public static final ElementType TYPE_7 = new ElementType(7);
    public static final ElementType TYPE_8 = new ElementType(8);
    public static final ElementType TYPE_9 = new ElementType(9);
    public static final ElementType TYPE_10 = new ElementType(10);
    public static final ElementType TYPE_11 = new ElementType(11);
    public static final ElementType TYPE_12 = new ElementType(12);
    public static final ElementType TYPE_13 = new ElementType(13);
    public static final ElementType TYPE_14 = new ElementType(14);
    public static final ElementType TYPE_15 = new ElementType(15);
    public static final ElementType TYPE_16 = new ElementType(16);
    public static final ElementType TYPE_17 = new ElementType(17);
    public static final ElementType TYPE_18 = new ElementType(18);
    public static final ElementType TYPE_19 = new ElementType(19);
    public static final ElementType TYPE_20 = new ElementType(20);
    public static final ElementType TYPE_21 = new ElementType(21);
    public static final ElementType TYPE_22 = new ElementType(22);
    public static final ElementType TYPE_23 = new ElementType(23);

}
