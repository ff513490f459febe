/*
 * Annotation flag values, each constant wrapping zero or one power of two in the PdfFlags base.
 * label turns a value into text through the names table, which is built at class load by passing
 * masked constants through encodeKey and then decode. Equality compares only the numeric value, so
 * a separately built instance with the same number equals a constant.
 */
package com.a.a.f.forms;

import com.evvavel.sign.PdfFlags;

final class AnnotationFlags extends PdfFlags {

	/**
	 * The entries are not in bit order: label picks an index per value, so value 1 uses names[7]
	 * and value 8 uses names[0].
	 */
	private static String[] names = {
			decode(encodeKey("")),
			decode(encodeKey("")),
			decode(encodeKey("")),
			decode(encodeKey("")),
			decode(encodeKey("")),
			decode(encodeKey("")),
			decode(encodeKey("")),
			decode(encodeKey("")) };

	public static final AnnotationFlags NONE = new AnnotationFlags(
			0);

	public static final AnnotationFlags FLAG_1 = new AnnotationFlags(
			1);

	public static final AnnotationFlags FLAG_2 = new AnnotationFlags(
			2);

	public static final AnnotationFlags FLAG_4 = new AnnotationFlags(
			4);

	public static final AnnotationFlags FLAG_8 = new AnnotationFlags(
			8);
	
	public static final AnnotationFlags FLAG_16 = new AnnotationFlags(
			16);

	public static final AnnotationFlags FLAG_32 = new AnnotationFlags(
			32);

	public static final AnnotationFlags FLAG_64 = new AnnotationFlags(
			64);

	/**
	 * The constructor is public, so callers can build combined values such as 36, which label
	 * prints as the plain number.
	 */
	public AnnotationFlags(int i) {
		super(i);
	}

	// Reverses the XOR masking of a string constant
	private static String decode(char[] ac) {
		int i = 0;
		for (int j = ac.length; j > i; i++) {
			char c = ac[i];
			// Each character is XORed with one of five keys chosen by its index mod 5, so index 5
			// reuses the index 0 key; the array is changed in place and the result interned.
			switch (i % 5) {
			case 0:
				c = (char) (c ^ 9);
				break;

			case 1:
				c = (char) (c ^ 27);
				break;

			case 2:
				c = (char) (c ^ 2);
				break;

			case 3:
				c = (char) (c ^ 49);
				break;

			default:
				c = (char) (c ^ 94);
				break;
			}
			ac[i] = c;
		}

		return (new String(ac)).intern();
	}

	private static char[] encodeKey(String s) {
		char[] ac = s.toCharArray();
		if (ac.length == 1)
			ac[0] ^= 94;
		return ac;
	}

	public String label() {
		switch (getFlags()) {
		case 1:
			return names[7];

		case 4:
			return names[3];

		case 16:
			return names[5];

		case 32:
			return names[6];

		case 64:
			return names[2];

		case 2:
			return names[4];

		case 0:
			return names[1];

		case 8:
			return names[0];

		default:
			return String.valueOf(getFlags());
		}
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof AnnotationFlags)
				&& ((AnnotationFlags) obj).getFlags() == getFlags();
	}

	@Override
	public String toString() {
		return label();
	}
}
