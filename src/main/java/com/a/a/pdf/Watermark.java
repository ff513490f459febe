package com.a.a.pdf;

import com.evvavel.sign.Element;

/**
 * Stand-in for the library's evaluation overlay (its drawing is not in the sources): never visible, so a page
 * gets no overlay; getObject is the (empty) object such an overlay would draw.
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
		return false;
	}

	public int getData() {
		return 0;
	}
}
