/*
 * Numbers patterns by the order they are added: the n in /P<n> written to the content is the
 * entry's index, and write pairs each index with its object.
 */
package com.a.a.pdf;

import com.evvavel.sign.Element;

import java.util.ArrayList;

/**
 * The patterns a page uses: addEntry writes the pattern's resource name /P<n> into the page content, write writes
 * the /Pattern dictionary of the page resources (nothing when the page uses none).
 */
public class FontDict {
	private static byte[] marker = { '/', 'P' };
	private static byte[] header = { 'P', 'a', 't', 't', 'e', 'r', 'n' };
	private ArrayList entries = null;

	public void addEntry(Element entry, Canvas canvas) {
		if (entries == null) entries = new ArrayList();
		entries.add(entry);
		canvas.write(marker);
		// Every call appends, so the same pattern added twice gets two names; no space follows the
		// number.
		canvas.writeNumber(entries.size() - 1);
	}

	public void write(ContentWriter writer) {
		if (entries == null) return;
		writer.write2(header);
		writer.endStream();
		for (int i = 0; i < entries.size(); i++) {
			writer.write((byte) 'P', i);
			writer.writeObject((Element) entries.get(i));
		}
		writer.beginArray();
	}
}
