/*
 * Fills a buffer allocated once at the size computed in the constructor. It writes the count, then
 * the decimal position of each chunk below methodIndex, then a dictionary that repeats the count,
 * then the offset of image.index(), then the closing bytes. The size estimate must cover all of
 * this, because writeTo never grows the buffer. getEndOffset adds a fixed extra to whatever
 * setOffset stored.
 */
package com.garteza.writer;

import com.evvavel.sign.PdfException;

import java.io.IOException;
import java.io.OutputStream;

class TrailerChunkWriter extends BufferWriter {
	private static String errorPrefix5 = unscramble(toCharArray(""));

	private Layout image;

	private int offset;

	private int count;

	private int size;

	private int extra;

	TrailerChunkWriter(Layout layout) {
		offset = 0;
		image = layout;
		// The count is one more than the number of positions the loop in writeTo emits.
		count = layout.methodIndex() + 1;
		// Allows 20 bytes per entry, the count's digits twice because it is written twice, the
		// digits of the index offset, and 44 fixed bytes. For example, count 5 and index offset
		// 1234 give 100 + 2 + 4 + 44 = 150.
		size = count * 20 + digitCount(count) * 2 + digitCount(layout.index().getOffset()) + 44;
		// Uses the digits of methodIndex + 1, which equals count, plus 7.
		extra = super.digitCount(image.methodIndex() + 1) + 7;
	}

	// XOR-decodes a string with a key that repeats every five characters.
	private static String unscramble(char[] tags) {
		int tagCount = tags.length;
		for (int switch_tag = 0; tagCount > switch_tag; switch_tag++) {
			char ch = tags[switch_tag];
			char x;
			switch (switch_tag % 5) {
				case 0:
					x = '\u001c';
					break;
				case 1:
					x = 'J';
					break;
				case 2:
					x = '^';
					break;
				case 3:
					x = '<';
					break;
				default:
					x = '.';
					break;
			}

			tags[switch_tag] = (char)(ch ^ x);
		}
		return (new String(tags)).intern();

	}

	private static char[] toCharArray(String string) {
		char[] symbols = string.toCharArray();
		if (symbols.length == 1) { symbols[0] = (char) (symbols[0] ^ '.'); }
		return symbols;
	}

	void writeTo(OutputStream out) {
		buffer = new byte[size];
		writeRaw(xrefStartZero);
		writeInt(count);
		writeRaw(freeEntry);
		int plte = 0;
		// While the flag is set the loop body runs at least once.
		if (ChunkNode.flag || plte < image.methodIndex()) {
			do {
				writeDecimal(image.getChunk(plte).position());
			} while (++plte < image.methodIndex());
		}

		writeRaw(trailerKeyword);
		writeOpenTag2();
		writeSlashBytes(sizeKey);
		writeSpace();
		writeInt(count);
		writeCloseTag2();
		writeRaw(startXref);
		writeInt(image.index().getOffset());
		writeRaw(eofMarker);

		try {
			// Only the bytes up to position are sent, so any unused tail of the buffer is dropped;
			// an IOException is rethrown as an unchecked PdfException.
			out.write(buffer, 0, position);
		} catch (IOException ex) {
			throw new PdfException(errorPrefix5 + ex);
		}
	}

	void setOffset(int offset) {
		this.offset = offset;
	}

	int getOffset() {
		return offset;
	}

	int getSize() {
		return size;
	}

	/**
	 * For example, offset 3000 and count 12 give 3000 + 2 + 7 = 3009.
	 */
	int getEndOffset() {
		return offset + extra;
	}
}
