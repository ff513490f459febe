/*
 * Gives each distinct font one resource number, so repeated uses of a font write the same /F<n>
 * into the content and write lists each font once.
 */
package com.a.a.pdf;

import com.evvavel.sign.Element;
import com.evvavel.sign.FontMetrics;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The fonts a page uses: addFont writes the font's resource name /F<n> into the page content, write writes the
 * /Font dictionary of the page resources (nothing when the page uses no font).
 */
public class ResourceDict {
	private static byte[] marker = { '/', 'F' };
	private ArrayList fonts = null;
	private Hashtable indexById = null;

	public void addFont(FontMetrics font, Canvas canvas) {
		if (fonts == null) {
			fonts = new ArrayList();
			indexById = new Hashtable();
		}
		// Keyed by id rather than by the font object, so objects with the same id share one
		// number; example: fonts with ids 7, 9, 7 get F0, F1, F0.
		Long key = new Long(font.getId());
		Integer index = (Integer) indexById.get(key);
		if (index == null) {
			fonts.add(font);
			index = new Integer(fonts.size() - 1);
			indexById.put(key, index);
		}
		canvas.write(marker);
		canvas.writeNumber(index.intValue());
	}

	public void write(ContentWriter writer) {
		if (fonts == null) return;
		writer.write2(Element.FONT_KEY);
		writer.endStream();
		for (int i = 0; i < fonts.size(); i++) {
			writer.write((byte) 'F', i);
			writer.writeObject((Element) fonts.get(i));
		}
		writer.beginArray();
	}
}
