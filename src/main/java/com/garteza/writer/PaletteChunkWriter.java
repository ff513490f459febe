package com.garteza.writer;

import com.evvavel.sign.PdfException;

import java.io.IOException;
import java.io.OutputStream;

class PaletteChunkWriter extends BufferWriter {
	private static String errorPrefix4 = unscramble(toCharArray(""));

	private Layout image;

	private ChunkNode table;

	private int headerLength;

	private int checksumSize;

	private int paddingWidth;

	private int size;

	PaletteChunkWriter(Layout layout, int header) {
		image = layout;
		table = layout.buffer().getTree().getRoot().getHeader();
		headerLength = header;
		checksumSize = layout.buffer().getDocument().getConstantPool().size();
		paddingWidth = digitCount(layout.buffer().getTotalSize()) + 1;
		size = paddingWidth * 5 + digitCount(header) + table.size() + digitCount(checksumSize) + 53;
	}

	// XOR-decodes a string with a key that repeats every five characters.
	private static String unscramble(char[] tags) {
		int tagCount = tags.length;
		for (int switch_tag = 0; tagCount > switch_tag; switch_tag++) {
			char ch = tags[switch_tag];
			char x;
			switch (switch_tag % 5) {
				case 0:
					x = 'd';
					break;
				case 1:
					x = '&';
					break;
				case 2:
					x = 'R';
					break;
				case 3:
					x = '5';
					break;
				default:
					x = '\u000e';
					break;
			}

			tags[switch_tag] = (char)(ch ^ x);
		}
		return (new String(tags)).intern();

	}

	private static char[] toCharArray(String string) {
		char[] symbols = string.toCharArray();
		if (symbols.length == 1) { symbols[0] = (char) (symbols[0] ^ '\u000e'); }
		return symbols;
	}

	void writeTo(OutputStream out) {
		buffer = new byte[size];
		writeIntTag(headerLength);
		writeSpace();
		writeOpenTag2();
		writeSlashBytes(linearizedKey);
		writeSpace();
		this.buffer[position++] = (byte)49;
		writeSlashTag((byte)'L');
		writeSpace();
		writeInt(image.trailerOffset());
		writeSlashTag((byte)'O');
		writeSpace();
		table.writeInto(buffer, position);
		position += table.size();
		writeSlashTag((byte)'E');
		writeSpace();
		writeInt(image.indexOffset());
		writeSlashTag((byte)'N');
		writeSpace();
		writeInt(checksumSize);
		writeSlashTag((byte)'T');
		writeSpace();
		writeInt(image.trailer().getEndOffset());
		writeSlashTag((byte)'H');
		writeSpace();
		writeOpenBracket();
		writeSpace();
		writeInt(image.methods().getOffset());
		writeSpace();
		writeInt(image.methods().getSize());
		writeCloseBracket();
		writeCloseTag2();
		writeClosing();
		if (ChunkNode.flag) { writeSpace(); }

		while (position < size - 1) {
			writeSpace();
		}

		writeNewline();
		try {
			out.write(buffer, 0, position);
		} catch (IOException ex) {
			throw new PdfException(errorPrefix4 + ex);
		}
	}

	int getOffset() {
		return 15;
	}

	int getSize() {
		return size;
	}
}
