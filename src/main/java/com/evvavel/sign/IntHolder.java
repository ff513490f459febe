package com.evvavel.sign;

/**
 * A mutable box whose public int field callers read and write directly.
 */
public class IntHolder {

	public int value;
	public static int instanceCount;

	public IntHolder(int initial_value) {
		value = initial_value;
	}

}
