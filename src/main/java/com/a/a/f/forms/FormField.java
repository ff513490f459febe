/*
 * Base for form fields: it holds the name, rectangle, display properties and annotation flags. The
 * static skipChecks is shared by every field and is read by FieldAnnotation, FieldWidget and
 * StampText to change geometry, lookup and stamp layout. resolveFlags recomputes flags2 from the
 * visible and printable properties on each call.
 */
package com.a.a.f.forms;

import com.evvavel.sign.Colors;
import com.evvavel.sign.Colour;
import com.evvavel.sign.Operation;
import com.evvavel.sign.Primitive;

public abstract class FormField extends Operation {

	/**
	 * The flag is public and mutable, so any class can change it for all fields at once.
	 */
	public static boolean skipChecks;

	private static String stringValue = decode(encodeKey(""));

	// optional properties

	private String title = null;

	private String tooltip = null;

	private boolean readOnly = false;

	private boolean visible = true;

	private boolean printable = true;

	private Primitive color = Colors.transparent();

	private Primitive backgroundColor = null;

	private Colour action = null;

	private CharCode alignment = null;

	private int rotation = 0;

	/**
	 * This is only the default before resolveFlags first runs; every call overwrites it.
	 */
	private AnnotationFlags flags2 = AnnotationFlags.FLAG_4;

	private String fieldName;

	private float x;

	private float y;

	private float width;

	private float height;

	protected FormField(String s, float f1, float f2, float f3, float f4) {
		fieldName = s;
		x = f1;
		y = f2;
		width = f3;
		height = f4;
		// Adds flag value 3 through the Operation base on every construction.
		super.addFlags(3);
	}

	private static char[] encodeKey(String s) {
		char[] ac = s.toCharArray();
		if (ac.length == 1)
			ac[0] ^= 66;
		return ac;
	}

	// Reverses the XOR masking of a string constant
	private static String decode(char[] ac) {
		int i = 0;
		for (int j = ac.length; j > i; i++) {
			char c = ac[i];
			switch (i % 5) {
			case 0:
				c = (char) (c ^ 87);
				break;

			case 1:
				c = (char) (c ^ 101);
				break;

			case 2:
				c = (char) (c ^ 22);
				break;

			case 3:
				c = (char) (c ^ 12);
				break;

			default:
				c = (char) (c ^ 66);
				break;
			}
			ac[i] = c;
		}

		return (new String(ac)).intern();
	}

	public void setAction(Colour k) {
		action = k;
	}

	public void setVisible(boolean flag) {
		visible = flag;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public int getRotation() {
		return rotation;
	}

	public String getFieldName() {
		return fieldName;
	}

	public String getTitle() {
		return title;
	}

	public String getTooltip() {
		return tooltip;
	}

	public Primitive getColor() {
		return color;
	}

	public CharCode getAlignment() {
		return alignment;
	}

	public Primitive getBackgroundColor() {
		return backgroundColor;
	}

	public Colour getAction() {
		return action;
	}

	public boolean isVisible() {
		return visible;
	}

	AnnotationFlags resolveFlags() {
		// With skipChecks clear, visible and printable give FLAG_4, visible alone gives NONE,
		// printable alone gives the value 36, and neither gives FLAG_2. With skipChecks set, no
		// early return is taken and the result is always FLAG_2.
		boolean flag = skipChecks;
		if (visible) {
			if (printable) {
				flags2 = AnnotationFlags.FLAG_4;
				if (!flag)
					return flags2;
			}
			flags2 = AnnotationFlags.NONE;
			if (!flag)
				return flags2;
		}
		if (printable) {
			flags2 = new AnnotationFlags(36);
			if (flag)
				flags2 = AnnotationFlags.FLAG_2;
		} else {
			flags2 = AnnotationFlags.FLAG_2;
		}
		return flags2;
	}
}
