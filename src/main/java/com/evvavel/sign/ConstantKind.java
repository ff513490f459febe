/*
 * Fixed set of six flag values whose display names come from a table decoded once at class load.
 * Equality compares only the flag value.
 */
package com.evvavel.sign;

public final class ConstantKind extends PdfFlags {

    private static String[] names =
            {
                    decode(toCharArray("")),
                    decode(toCharArray("")),
                    decode(toCharArray("")),
                    decode(toCharArray("")),
                    decode(toCharArray("")),
                    decode(toCharArray(""))
            };

    public static final ConstantKind FIRST = new ConstantKind(0);
    public static final ConstantKind SECOND = new ConstantKind(1);
    public static final ConstantKind THIRD = new ConstantKind(2);
    public static final ConstantKind FOURTH = new ConstantKind(3);
    public static final ConstantKind FIFTH = new ConstantKind(4);
    public static final ConstantKind SIXTH = new ConstantKind(5);

    private ConstantKind(int flags) {
        super(flags);
    }

    /**
     * XORs each char with one of five keys chosen by position modulo 5 and interns the result.
     */
    private static String decode(char[] buf) {
        int cx = buf.length;
        for( int x=0; cx > x; x++) {
            char ch = buf[x];
            buf[x] = (char) (ch ^ (x%5==0?0x0c:x%5==1?0x6f:x%5==2?0x75:x%5==3?0x25: 0x76));
        }
        return (new String(buf)).intern();
    }

    /**
     * For a one-char string this applies the position-4 key first, so decode XORs that char with
     * both it and the position-0 key.
     */
    private static char[] toCharArray(String str) {
        char[] ac = str.toCharArray();
        if( ac.length == 1) {
            ac[0] ^= 0x76;
        }
        return ac;

    }

    /**
     * Table order differs from flag order: FIRST (0) reads names[4] and SIXTH (5) reads names[0].
     * Values outside 0–5 fall back to the number.
     */
    public String displayName() {
        switch (getFlags()) {
            case 0: return names[4];
            case 1: return names[5];
            case 2: return names[3];
            case 3: return names[1];
            case 4: return names[2];
            case 5: return names[0];
        }
        return String.valueOf(getFlags());
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof ConstantKind) && ((ConstantKind)o).getFlags() == this.getFlags();
    }

    @Override
    public String toString() {
        return displayName();
    }
	
}
