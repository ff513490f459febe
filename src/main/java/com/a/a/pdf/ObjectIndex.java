/*
 * Gives each element a number keyed by its id, so repeated references to one element reuse one
 * number, and later writes every registered element under its number. registerObject only assigns
 * the number, while writeObject also writes the reference into a canvas. writeTo then emits the
 * collected list through a ContentWriter.
 */
package com.a.a.pdf;

import com.evvavel.sign.Element;
import com.evvavel.sign.PdfException;

import java.util.ArrayList;
import java.util.Hashtable;

public class ObjectIndex {
	private static byte[] marker = new byte[] { '/', 'X' };
	private static byte[] emptyBytes = new byte[] { 'X', 'O', 'b', 'j', 'e', 'c', 't' };
	private static String errorPrefix = decodeXor(toCharArray(""));

	private ArrayList objects = null;
	private Hashtable indexByKey = null;
	/**
	 * Numbers are baseIndex plus the element's position in objects; with baseIndex 0, the first
	 * three distinct ids get 0, 1 and 2.
	 */
	private int baseIndex = 0;

	private static char[] toCharArray(String string) {
		char[] chars = string.toCharArray();
		
		if (chars.length == 1)
			chars[0] ^= 'E';

		return chars;
	}

	// XORs each character with a repeating five-character key
	private static String decodeXor(char[] in) {
		for (int i = 0, length = in.length; length > i; i++) {
			char ch = in[i];
			
			switch (i % 5) {
			case 0x0:
				ch ^= 'x';
				break;
			case 0x1:
				ch ^= 0x7;
				break;
			case 0x2:
				ch ^= 'g';
				break;
			case 0x3:
				ch ^= '#';
				break;
			default:
				ch ^= 'E';
				break;
			}
			
			in[i] = ch;
		}
		
		return new String(in).intern();
	}

	int registerObject(Element element) {
		int index;

		// Storage is created on first use, so an index that never registers anything makes writeTo
		// write nothing.
		if (objects == null) {
			objects = new ArrayList();
			indexByKey = new Hashtable();
		}

		Long key = new Long(element.getId());

		try {
			if (indexByKey.containsKey(key)) {
				index = ((Integer) indexByKey.get(key)).intValue();

				// With verbose 0 a known id returns its existing number; otherwise the element is
				// appended again and gets a new number.
				if (0 == ContentWriter.verbose)
					return index;
			}

			this.objects.add(element);
			index = baseIndex + (objects.size() - 1);
			indexByKey.put(key, new Integer(index));
			return index;

		} catch (NullPointerException ex) {
			// A NullPointerException during lookup or insertion is rethrown as a PdfException
			// whose message is errorPrefix followed by the exception text.
			throw new PdfException(errorPrefix + ex);
		}
	}

	public void writeObject(Element element, Canvas canvas) {
		if (objects == null) {
			objects = new ArrayList();
			indexByKey = new Hashtable();
		}

		// Each reference is the marker bytes followed by the number.
		canvas.write(marker);
		Long key = new Long(element.getId());

		try {
			if (indexByKey.containsKey(key)) {
				canvas.writeNumber(((Integer) indexByKey.get(key)).intValue());

				if (0 == ContentWriter.verbose)
					return;
			}

			this.objects.add(element);
			int index = baseIndex + ((objects.size() - 1));
			indexByKey.put(key, new Integer(index));
			canvas.writeNumber(index);
			return;

		} catch (NullPointerException ex) {
			throw new PdfException(errorPrefix + ex);
		}
	}

	public void writeTo(ContentWriter writer) {
		if (objects == null)
			return;

		writer.write2(emptyBytes);
		writer.endStream();
		writeEntries(writer);
		writer.beginArray();
	}

	public void writeEntries(ContentWriter writer) {
		int index = this.baseIndex;

		// Goes through objects in registration order, so each element is written with the number
		// it was given.
		for (int i = 0; i < objects.size(); i++) {
			Element element = (Element) objects.get(i);
			writer.write((byte) 'X', index);
			writer.writeObject(element);
			index++;
		}
	}
}
