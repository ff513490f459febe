/*
 * Writes a named string element in one of two forms chosen by length. A name of up to 210 chars is
 * written inline in a short header. A longer one becomes an indexed reference plus a compressed
 * stream holding the encoded text. getKind reports the same split as 1 or 2.
 */
package com.evvavel.sign;

import com.a.a.pdf.ChunkedOutputBuffer;
import com.a.a.pdf.ContentWriter;
import com.a.a.pdf.PdfBuffer;

public class StringValueItem extends Element {
	
	static byte[] EMPTY_BYTES = {};
	static byte[] TAG_BYTES = {74, 83};
	
	private String sourceName;

	StringValueItem(String name) {
		this.sourceName = name;	
	}

	/**
	 * Encodes each char to one byte through encodeChar into the shared object stack. The first
	 * char with no byte restarts the whole string in UTF-16, discarding the bytes already written.
	 */
	private int utf8Index(String text, ContentWriter raw) {
		PdfBuffer stack = raw.getObjectStack ();
		stack.mark();
		stack.ensureCapacity(text.length());
		if (PdfFlags.debugMode != 0 || text.length() > 0) {
			int i = 0;
			do {
				byte b = raw.encodeChar(text.charAt(i));
				// fall back to UTF-16 when a character has no single-byte encoding
				if (b == 0)
					return utf16Index(text, raw);
				stack.writeByte(b);
			} while (++i < text.length());
		}
		int result = stack.compressTo(6, raw.getAttributes());
		stack.reset();
		return result;
	}

	private int utf16Index(String text, ContentWriter raw) {
		PdfBuffer stack = raw.getObjectStack ();
		stack.reset();
		// Reserves room for the two-byte FE FF byte-order mark plus two big-endian bytes per char,
		// so a three-char string needs 8 bytes.
		stack.ensureCapacity(2 + text.length() * 2);
		stack.writeByte((byte)-2);
		stack.writeByte((byte)-1);
		if (PdfFlags.debugMode != 0 || text.length() > 0) {
			int i = 0;
			do {
				stack.writeByte((byte)(text.charAt(i) >> 8));
				stack.writeByte((byte)text.charAt(i));
			} while (++i < text.length());
		}
		int result = stack.compressTo(6, raw.getAttributes());
		stack.reset();
		return result;
	}

	private void writeHeader(ContentWriter raw) {
		raw.beginStream();
		raw.endStream();
		raw.write((byte)83);
		raw.write2(StringValueItem.EMPTY_BYTES);
		raw.write2(StringValueItem.TAG_BYTES);
		raw.write2(sourceName);
		raw.beginArray();
		raw.endArray();
	}

	private void writeLong(ContentWriter raw) {
		raw.beginStream();
		raw.endStream();
		raw.write((byte)83);
		raw.write2(StringValueItem.EMPTY_BYTES);
		raw.write2(StringValueItem.TAG_BYTES);
		raw.writeInt(raw.readIndex(1));
		raw.beginArray();
		raw.endArray();
		raw.beginStream();
		writeWithStack(raw);
		raw.endArray();
	}

	/**
	 * Marks the attributes buffer first so writeShape can copy the compressed bytes from that mark
	 * up to the current position.
	 */
	private void writeWithStack(ContentWriter raw) {
		raw.endStream();
		raw.write2(Element.LENGTH_KEY);
		ChunkedOutputBuffer attributes = raw.getAttributes();
		attributes.mark();
		utf8Index(sourceName, raw);
		raw.setLineWidth(attributes.size());
		raw.write2(Element.FILTER_KEY);
		raw.write2(Element.FLATE_DECODE);
		raw.beginArray();
		raw.writeShape(attributes,attributes.getMarkChunk(),attributes.getMarkPosition(),attributes.getChunkIndex(),attributes.getPosition(),attributes.size());
		attributes.reset();
	}

	@Override
	public int getKind() {
		return sourceName.length() > 210 ? 2 : 1;
	}

	@Override
	public void write(ContentWriter raw) {
		// In debug mode a long string also gets the inline header after its stream form.
		if (sourceName.length() > 210) {
			writeLong(raw);
			if (PdfFlags.debugMode == 0)
				return;
		}
		writeHeader(raw);
	}
	
}
