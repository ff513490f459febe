/*
 * Three fixed values, 0, 1 and 2, wrapped in PdfFlags. The private constructor keeps these
 * constants the only instances, and label turns each one into text from the names table.
 */
package com.a.a.f.forms;

import com.evvavel.sign.PdfFlags;

public final class Justification extends PdfFlags {

	private static String[] names = { decode(encodeKey("")),
			decode(encodeKey("")),
			decode(encodeKey("")) };

	public static final Justification FIRST = new Justification(
			0);

	public static final Justification SECOND = new Justification(
			1);

	public static final Justification THIRD = new Justification(2);

	private Justification(int i) {
		super(i);
	}

	// Reverses the XOR masking of a string constant
	private static String decode(char[] ac) {
		int i = 0;
		for (int j = ac.length; j > i; i++) {
			char c = ac[i];
			// Keys cycle by index mod 5, and the array is rewritten in place before interning.
			switch (i % 5) {
			case 0:
				c = (char) (c ^ 5);
				break;

			case 1:
				c = (char) (c ^ 32);
				break;

			case 2:
				c = (char) (c ^ 21);
				break;

			case 3:
				c = (char) (c ^ 29);
				break;

			default:
				c = (char) (c ^ 59);
				break;
			}
			ac[i] = c;
		}

		return (new String(ac)).intern();
	}

	private static char[] encodeKey(String s) {
		char[] ac = s.toCharArray();
		if (ac.length == 1)
			ac[0] ^= 59;
		return ac;
	}

	public String label() {
		// The mapping is shifted: 1 gives names[0], 2 gives names[1] and 0 gives names[2]; any
		// other value prints as its number.
		switch (getFlags()) {
		case 1:
			return names[0];

		case 2:
			return names[1];

		case 0:
			return names[2];
		}
		return String.valueOf(getFlags());
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof Justification)
				&& ((Justification) obj).getFlags() == getFlags();
	}

	@Override
	public String toString() {
		return label();
	}
}
