/*
 * Fixed set of four flag values, each shown by a name from a table built once at class load.
 */
package com.evvavel.sign;

public class ChildKind extends PdfFlags {

	private static String[] names =
			{
					decode(toCharArray("")),
					decode(toCharArray("")),
					decode(toCharArray("")),
					decode(toCharArray(""))
			};

	public static final ChildKind FIRST = new ChildKind(0);
	public static final ChildKind SECOND = new ChildKind(1);
	public static final ChildKind THIRD = new ChildKind(2);
	public static final ChildKind FOURTH = new ChildKind(3);

	private ChildKind(int flags) {
		super(flags);
	}

	/**
	 * XORs each char with one of five keys chosen by its position modulo 5, then interns the
	 * string.
	 */
	private static String decode(char[] buf) {
		int cx = buf.length;
		for( int x=0; cx > x; x++) {
			char ch = buf[x];
			buf[x] = (char) (ch ^ (x%5==0?0x0c:x%5==1?0x09:x%5==2?0x38:x%5==3?0x23: 0x55));
		}
		return (new String(buf)).intern();
	}

	/**
	 * A one-char string gets the position-4 key applied here, then the position-0 key in decode.
	 */
	private static char[] toCharArray(String str) {
		char[] ac = str.toCharArray();
		if( ac.length == 1) {
			ac[0] ^= 0x55;
		}
		return ac;

	}

	/**
	 * Flags map to table slots out of order, so SECOND (1) shows names[3]. Any other value prints
	 * as the bare number.
	 */
	public String displayName () {
		switch (getFlags())
		{
			case 0: return names[0];
			case 1: return names[3];
			case 2: return names[2];
			case 3: return names[1];
		}
		return String.valueOf(getFlags());
	}

	@Override
	public boolean equals(Object o) {
		return (o instanceof ChildKind) && ((ChildKind)o).getFlags() == this.getFlags();
	}

	@Override
	public String toString() {
		return displayName();
	}
	
}
