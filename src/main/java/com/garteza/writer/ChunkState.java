package com.garteza.writer;

class ChunkState {
	private ChunkNode header;

	private int startOffset = 0;

	private int dataLength = 0;

	private int relativeOffset = 0;

	ChunkState(ChunkNode header) {
		this.header = header;
	}

	void writeEnd() {
		header.content().finish();
	}

	void writeValue(int value) {
		header.content().assign(value);
	}

	void writeBlock(Sink sink) {
		header.content().writeTo(sink);
	}

	void writeBlockWith(Sink sink, int bits, ScanlineEncoder encoder) {
		header.content().writeTo(sink, bits, encoder);
	}

	ChunkNode getHeader() {
		return header;
	}

	void setRelativeOffset(int base) {
		relativeOffset = base - header.position();
	}

	int getRelativeOffset() {
		return relativeOffset;
	}

	int getStartOffset() {
		return startOffset;
	}

	int getDataLength() {
		return dataLength;
	}

	void measure() {
		startOffset = header.startOffset();
		dataLength = header.content().length();
	}

	void measureOffset() {
		startOffset = header.baseOffset();
	}
}
