/*
 * Three-valued flag type whose toString gives a display name from a table decoded once at class
 * load.
 */
package com.evvavel.sign;

public final class StackMapKind extends PdfFlags {

	private static String[] names =
			{
					decode(toCharArray("")),
					decode(toCharArray("")),
					decode(toCharArray(""))
			};

	public static final StackMapKind FIRST = new StackMapKind(0);
	public static final StackMapKind SECOND = new StackMapKind(1);
	public static final StackMapKind THIRD = new StackMapKind(2);

	private StackMapKind(int flags) {
		super(flags);
	}

	/**
	 * XORs each char with one of five keys selected by position modulo 5 and interns the result.
	 */
	private static String decode(char[] buf) {
		int cx = buf.length;
		for( int x=0; cx > x; x++) {
			char ch = buf[x];
			buf[x] = (char) (ch ^ (x%5==0?0x35:x%5==1?0x3c:x%5==2?0x02:x%5==3?0x30: 0x32));
		}
		return (new String(buf)).intern();
	}

	private static char[] toCharArray(String str) {
		char[] ac = str.toCharArray();
		if( ac.length == 1) {
			ac[0] ^= 0x32;
		}
		return ac;

	}

	/**
	 * FIRST and SECOND swap slots (names[1] and names[0]) while THIRD keeps names[2]. Unknown
	 * flags print as numbers.
	 */
	public String displayName() {
		switch (getFlags()) {
			case 0: return names[1];
			case 1: return names[0];
			case 2: return names[2];
		}
		return String.valueOf(getFlags());
	}

	@Override
	public boolean equals(Object o) {
		return (o instanceof StackMapKind) && ((StackMapKind)o).getFlags() == this.getFlags();
	}

	@Override
	public String toString() {
		return displayName();
	}
	
}
