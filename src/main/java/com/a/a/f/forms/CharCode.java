/*
 * A fixed set of character codes, each wrapped in an instance. The private constructor makes these
 * five constants the only instances, and every one reports version 1.
 */
package com.a.a.f.forms;

public class CharCode {

	private static byte[] codes = { (byte) 'B', (byte) 'S' };

	public static final CharCode CODE_S = new CharCode(83); // S

	public static final CharCode CODE_D = new CharCode(68); // D

	public static final CharCode CODE_B = new CharCode(66); // B

	public static final CharCode CODE_I = new CharCode(73); // I

	public static final CharCode CODE_U = new CharCode(85); // U

	private int version = 1;

	private int code;

	private CharCode(int i) {
		code = i;
	}

	public int getCode() {
		return code;
	}

	public int getVersion() {
		return version;
	}
}
