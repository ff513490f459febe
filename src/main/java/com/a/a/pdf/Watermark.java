/*
 * Every method gives a fixed result: isVisible true, getData 0, and attach ignores its buffer;
 * getObject builds its element on the first call and returns that same static one afterwards.
 */
package com.a.a.pdf;

import com.evvavel.sign.Element;

/**
 * Stand-in for the library's evaluation overlay: always visible, as no licence is held here, so PdfPage runs
 * its own evaluation drawing on every page; getObject is the (empty) form object that drawing places, whose
 * own content is not in the sources.
 */
public class Watermark {
	private static Element object;

	public static Element getObject() {
		if (object == null) {
			object = new Element() {
				public void write(ContentWriter writer) {
				}
			};
		}
		return object;
	}

	public void attach(PdfBuffer buffer) {
	}

	public boolean isVisible() {
		return true;
	}

	public int getData() {
		return 0;
	}
}
