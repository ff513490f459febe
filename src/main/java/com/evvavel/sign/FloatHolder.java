package com.evvavel.sign;

/**
 * A mutable box whose public field callers read and write directly.
 */
public class FloatHolder {

	public float value;

	public FloatHolder(float initial_value) {
		value = initial_value;
	}

}
