/*
 * Fixed set of three flag values shown by name from a table decoded once at class load. equals
 * compares only the flag.
 */
package com.evvavel.sign;

public final class ReturnKind extends PdfFlags {

    private static String[] names =
            {
                    decode(toCharArray("")),
                    decode(toCharArray("")),
                    decode(toCharArray(""))
            };

    public static final ReturnKind FIRST = new ReturnKind(0);
    public static final ReturnKind SECOND = new ReturnKind(1);
    public static final ReturnKind THIRD = new ReturnKind(2);

    private ReturnKind(int flags) {
        super(flags);
    }

    /**
     * XORs each char with one of five keys chosen by position modulo 5, then interns the string.
     */
    private static String decode(char[] buf) {
        int cx = buf.length;
        for( int x=0; cx > x; x++) {
            char ch = buf[x];
            buf[x] = (char) (ch ^ (x%5==0?0x2f:x%5==1?0x67:x%5==2?0x2d:x%5==3?0x3c: 0x0e));
        }
        return (new String(buf)).intern();
    }

    /**
     * One-char input gets the position-4 key here and the position-0 key in decode.
     */
    private static char[] toCharArray(String str) {
        char[] ac = str.toCharArray();
        if( ac.length == 1) {
            ac[0] ^= 0x0e;
        }
        return ac;

    }

    /**
     * The order is rotated: FIRST shows names[2], SECOND shows names[0] and THIRD shows names[1].
     * Any other flag prints as its number.
     */
    public String displayName() {
        switch (getFlags()) {
            case 0: return names[2];
            case 1: return names[0];
            case 2: return names[1];
        }
        return String.valueOf(getFlags());
    }

    @Override
    public boolean equals(Object o) {
        return (o instanceof ReturnKind) && ((ReturnKind)o).getFlags() == this.getFlags();
    }

    @Override
    public String toString() {
        return displayName();
    }
	
}
