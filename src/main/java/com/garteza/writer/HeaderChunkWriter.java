package com.garteza.writer;

import com.evvavel.sign.Element;
import com.evvavel.sign.PdfException;

import java.io.IOException;
import java.io.OutputStream;

class HeaderChunkWriter extends BufferWriter {
	private static String errorPrefix2 = unscramble(toCharArray(""));

	private Layout image;

	private int offset = 0;

	private ChunkNode firstBlock;

	private ChunkNode secondBlock;

	private ChunkNode thirdBlock;

	private int width;

	private int height;

	private int padding;

	private int size;

	HeaderChunkWriter(Layout layout) {
		image = layout;
		firstBlock = layout.buffer().getCatalogNode();
		secondBlock = layout.buffer().getFirstNode();
		thirdBlock = layout.buffer().getInfoNode();
		width = layout.methodIndex() + 1;
		height = layout.sectionCount() - width + 3;
		int offset = this.digitCount(width) + digitCount(height) + height * 20 + digitCount(layout.sectionCount() + 2);
		padding = digitCount(layout.buffer().getTotalSize()) + 1;
		int size = offset + padding + firstBlock.size() + 4 + secondBlock.size() + 4;
		if (thirdBlock != null) {
			size += thirdBlock.size() + 13;
		}

		size += 68 + 68;
		this.size = size;
	}

	// XOR-decodes a string with a key that repeats every five characters.
	private static String unscramble(char[] tags) {
		int tagCount = tags.length;
		for (int switch_tag = 0; tagCount > switch_tag; switch_tag++) {
			char ch = tags[switch_tag];
			char x = 'k';
			switch (switch_tag % 5) {
				case 0:
					x = ':';
					break;
				case 1:
				case 2:
					break;
				case 3:
					x = '\u0003';
					break;
				default:
					x = '[';
					break;
			}

			tags[switch_tag] = (char)(ch ^ x);
		}
		return (new String(tags)).intern();

	}

	private static char[] toCharArray(String string) {
		char[] symbols = string.toCharArray();
		if (symbols.length == 1) { symbols[0] = (char) (symbols[0] ^ '['); }
		return symbols;
	}

	void writeTo(OutputStream out) {
		boolean flag = ChunkNode.flag;
		buffer = new byte[this.size];
		writeRaw(xrefHeader);
		writeInt(width);
		writeSpace();
		writeInt(height);
		writeNewline();
		writeDecimal(image.header().getOffset());
		int colorChunk = image.methodIndex();
		if (flag) {
			Element.debugEnabled ^= true;
		}
		// While the flag is set the loop body runs at least once.
		if (flag || colorChunk < image.sectionCount()) {
			do {
				writeDecimal(image.getChunk(colorChunk).position());
			} while (++colorChunk < image.sectionCount());
		}

		writeDecimal(image.methods().getOffset());
		writeRaw(trailerKeyword);
		writeOpenTag2();
		writeSlashBytes(sizeKey);
		writeSpace();
		writeInt(image.sectionCount() + 3);
		writeSlashBytes(prevKey);
		writeSpace();
		writeInt(image.trailer().getOffset());
		writeSlashBytes(rootKey);
		writeSpace();
		writeElement(firstBlock);
		writeSlashBytes(infoKey);
		writeSpace();
		writeElement(secondBlock);
		if (thirdBlock != null) {
			writeSlashBytes(encryptKey);
			writeSpace();
			writeElement(thirdBlock);
		}

		writeSlashBytes(idBytes);
		writeOpenBracket();
		writeBytesTag(image.buffer().getIdBytes());
		writeBytesTag(image.buffer().getIdBytes());
		writeCloseBracket();
		writeCloseTag2();
		writeRaw(startXref);
		this.buffer[position++] = (byte)48;
		writeRaw(eofMarker);
		if (flag) { writeSpace(); }

		while (position < size - 1) {
			writeSpace();
		}

		writeNewline();
		try {
			out.write(buffer, 0, position);
		} catch (IOException ex) {
			throw new PdfException(errorPrefix2 + ex);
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
}
