/*
 * Covers two runs of chunks from a Layout: width chunks starting at classCount and height chunks
 * starting at headerIndex. The constructor finds the smallest and largest layout size across both
 * runs. writeCodes then writes a short header and each size minus that minimum in one shared bit
 * width. toIndex maps a chunk number to a single index running across both runs.
 */
package com.garteza.writer;

class ScanlineEncoder {
	private Layout image;

	private int firstOffset;

	private int width;

	private int lastOffset;

	private int height;

	private int minValue;

	private int maxValue;

	ScanlineEncoder(Layout layout) {
		boolean flag = ChunkNode.flag;
		minValue = Integer.MAX_VALUE;
		maxValue = 0;
		image = layout;
		firstOffset = layout.getChunk(layout.classCount()).number();
		width = layout.sectionCount() - layout.classCount();
		lastOffset = layout.getChunk(layout.headerIndex()).number();
		height = layout.trailerIndex();
		int chunkIndex = layout.classCount();
		int i = 0;
		// While the flag is set the loop body runs at least once.
		if (flag || i < width) {
			do {
				if (minValue > layout.getChunk(chunkIndex).getLayoutSize()) { minValue = layout.getChunk(chunkIndex).getLayoutSize(); }
				if (maxValue < layout.getChunk(chunkIndex).getLayoutSize()) { maxValue = layout.getChunk(chunkIndex).getLayoutSize(); }
				++chunkIndex;
			} while (++i < width);
		}

		chunkIndex = layout.headerIndex();

		i = 0;
		if (flag || i < height) {
			do {
				if (minValue > layout.getChunk(chunkIndex).getLayoutSize()) { minValue = layout.getChunk(chunkIndex).getLayoutSize(); }
				if (maxValue < layout.getChunk(chunkIndex).getLayoutSize()) { maxValue = layout.getChunk(chunkIndex).getLayoutSize(); }
				++chunkIndex;
			} while (++i < height);
		}

	}

	/**
	 * CodeTree passes this to Sink.bitsFor to size the count field of its block writes.
	 */
	int getLength() {
		return image.methodCount() + image.trailerIndex();
	}

	/**
	 * Numbers at or above firstOffset index into the first run; lower numbers are placed after it.
	 * With firstOffset 50, lastOffset 10 and width 8, 53 maps to 3 and 12 maps to 10.
	 */
	int toIndex(int value) {
		return value >= firstOffset ? value - firstOffset : value - lastOffset + width;
	}

	void writeCodes(Sink sink) {
		boolean flag = ChunkNode.flag;
		// Depends on the minValue and maxValue found in the constructor; both runs are then
		// written with this width, in the same order they were scanned.
		int baseCode = sink.bitsForRange(minValue, maxValue);
		sink.writeInt(image.getChunk(image.headerIndex()).number());
		sink.writeInt(image.getChunk(image.headerIndex()).position());
		sink.writeInt(width);
		sink.writeInt(image.trailerIndex() + width);
		sink.writeZeros(2);
		sink.writeInt(minValue);
		sink.writeShort(baseCode);

		int chunkIndex = image.classCount();
		int i = 0;
		if (flag || i < width) {
			do {
				sink.writeBits(image.getChunk(chunkIndex).getLayoutSize() - minValue, baseCode);
				chunkIndex++;
				i++;
			} while (i < width);
		}

		chunkIndex = image.headerIndex();

		i = 0;
		if (flag || i < height) {
			do {
				sink.writeBits(image.getChunk(chunkIndex).getLayoutSize() - minValue, baseCode);
				i++;
				chunkIndex++;
			} while (i < height);
		}

		sink.alignToByte();
		// height / 8 uses integer division, so a height of 20 passes 2; each zero run is preceded
		// and followed by byte alignment.
		sink.writeZeros(height / 8);
		sink.alignToByte();
		sink.writeZeros(height / 8);
		sink.alignToByte();
	}


}
