/*
 * Wraps one ChunkNode and caches numbers taken from it: its layout size as the start offset, its
 * chunk entry count as the data length, and its distance to a base position. Write calls are
 * passed to the node's chunk list. Until measure or measureOffset runs, the start offset and data
 * length read as 0.
 */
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
		header.getChunks().finish();
	}

	void writeValue(int value) {
		header.getChunks().writeLength(value);
	}

	void writeBlock(Sink sink) {
		header.getChunks().writeAllTo(sink);
	}

	void writeBlockWith(Sink sink, int bits, ScanlineEncoder encoder) {
		header.getChunks().writeAllTo(sink, bits, encoder);
	}

	ChunkNode getHeader() {
		return header;
	}

	/**
	 * The offset is base minus the node's position, so base 500 and position 420 give 80.
	 */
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
		startOffset = header.getLayoutSize();
		dataLength = header.getChunks().countEntries();
	}

	void measureOffset() {
		startOffset = header.getLayoutSize();
	}
}
