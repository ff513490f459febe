package com.garteza.writer;

import com.evvavel.sign.Element;
import com.evvavel.sign.PdfException;

import java.io.IOException;
import java.io.OutputStream;

class DataChunkWriter extends BufferWriter {
	private static String errorPrefix3 = unscramble(toCharArray(""));

	static private byte[] headerBytes = "Length".getBytes();

	static private byte[] middleBytes = "stream\n".getBytes();

	static private byte[] trailerBytes = "endstream\n".getBytes();

	private Layout image;

	private int offset = 0;

	private Sink compressor;

	private int dataSize;

	private int splitOffset;

	private int firstSize = 0;

	private int secondSize = 0;

	private int totalLength;

	DataChunkWriter(Layout layout, int dataSize) {
		this.dataSize = dataSize;
		image = layout;
		compressor = new Sink(this);
	}

	// XOR-decodes a string with a key that repeats every five characters.
	private static String unscramble(char[] tags) {
		int tagCount = tags.length;
		for (int switch_tag = 0; tagCount > switch_tag; switch_tag++) {
			char ch = tags[switch_tag];
			char x;
			switch (switch_tag % 5) {
				case 0:
					x = 'I';
					break;
				case 1:
					x = '\u0006';
					break;
				case 2:
					x = '\u0019';
					break;
				case 3:
					x = 'S';
					break;
				default:
					x = 'g';
					break;
			}

			tags[switch_tag] = (char)(ch ^ x);
		}
		return (new String(tags)).intern();

	}

	private static char[] toCharArray(String string) {
		char[] symbols = string.toCharArray();
		if (symbols.length == 1) { symbols[0] = (char) (symbols[0] ^ 'g'); }
		return symbols;
	}

	void writeTo(OutputStream out) {
		try {
			out.write(buffer, 0, splitOffset);
			compressor.writeTo(out);
			out.write(buffer, splitOffset, position - splitOffset);
		} catch (IOException ex) {
			throw new PdfException(errorPrefix3 + ex);
		}
	}

	void encodeImage(int base) {
		boolean flag = ChunkNode.flag;
		CodeTree tree = image.buffer().getTree();
		tree.computeOffsets(base);
		ScanlineEncoder encoder = new ScanlineEncoder(image);
		tree.writeTree(compressor, encoder);
		firstSize = compressor.length();
		encoder.writeCodes(compressor);
		secondSize = compressor.length();
		compressor.writeInt(image.buffer().getFirstNode().number());
		compressor.writeInt(image.buffer().getFirstNode().position());
		compressor.writeInt(1);
		compressor.writeInt(image.buffer().getFirstNode().size());
		totalLength = 49 + super.digitCount(this.dataSize) + super.digitCount(compressor.length()) + super.digitCount(firstSize) + super.digitCount(secondSize);
		buffer = new byte[totalLength];
		writeIntTag(dataSize);
		writeOpenTag2();
		writeSlashBytes(headerBytes);
		writeSpace();
		writeInt(compressor.length());
		writeSlashTag((byte)'S');
		writeSpace();
		writeInt(firstSize);
		writeSlashTag((byte)'I');
		writeSpace();
		writeInt(secondSize);
		writeCloseTag2();
		writeRaw(middleBytes);
		splitOffset = position;
		writeNewline();
		writeRaw(trailerBytes);
		writeClosing();
		if (Element.debugEnabled) { ChunkNode.flag = !flag; }
	}

	void setOffset(int offset) {
		this.offset = offset;
	}

	int getOffset() {
		return offset;
	}

	int getSize() {
		return totalLength + compressor.length();
	}
}
