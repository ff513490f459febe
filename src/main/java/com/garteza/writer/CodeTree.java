/*
 * Gathers a fixed number of ChunkState entries, measures them and writes them to a Sink as packed
 * bit columns, each column offset by its minimum. addNode fills the slots in order, and
 * finishNodes sets the chunk values. computeOffsets must run before writeTree, because writeTree
 * reads the min and max fields that computeRange and assignOffsets collect. Entry 0 is handled
 * apart: it gets only a start offset, keeps a data length of 0, and is left out of both block
 * loops.
 */
package com.garteza.writer;

class CodeTree {
	private ChunkState[] nodes;

	private int minValue = Integer.MAX_VALUE;

	private int maxValue = 0;

	private int maxLength = 0;

	private int minOffset = Integer.MAX_VALUE;

	private int maxOffset = 0;

	private int count = 0;

	CodeTree(int size) {
		nodes = new ChunkState[size];
	}

	/**
	 * Walks from the last entry down to the first, measuring each against the position of the
	 * entry after it, and the last one against base. With positions 100, 250, 400 and base 500,
	 * the offsets are 100, 150, 150, so minOffset is 100 and maxOffset is 150.
	 */
	private void assignOffsets(int base) {
		int i = nodes.length - 1;
		// While the flag is set the loop body runs at least once.
		if (ChunkNode.flag || i >= 0) {
			do {
				nodes[i].setRelativeOffset(base);
				base = nodes[i].getHeader().position();
				if (nodes[i].getRelativeOffset() < this.minOffset) {
					this.minOffset = nodes[i].getRelativeOffset();
				}

				if (nodes[i].getRelativeOffset() > this.maxOffset) {
					this.maxOffset = nodes[i].getRelativeOffset();
				}
			} while (--i >= 0);
		}

	}

	/**
	 * Entry 0 counts toward the start-offset range, but its data length stays 0, so maxLength
	 * comes only from entries 1 onward.
	 */
	private void computeRange() {
		nodes[0].measureOffset();
		if (nodes[0].getStartOffset() < this.minValue) {
			this.minValue = nodes[0].getStartOffset();
		}

		if (nodes[0].getStartOffset() > this.maxValue) {
			this.maxValue = nodes[0].getStartOffset();
		}

		boolean flag = ChunkNode.flag;
		int i = 1;
		if (flag || i < nodes.length) {
			do {
				nodes[i].measure();
				if (nodes[i].getStartOffset() < this.minValue) {
					this.minValue = nodes[i].getStartOffset();
				}

				if (nodes[i].getStartOffset() > this.maxValue) {
					this.maxValue = nodes[i].getStartOffset();
				}

				if (nodes[i].getDataLength() > this.maxLength) {
					this.maxLength = nodes[i].getDataLength();
				}
			} while (++i < nodes.length);
		}

	}

	ChunkState getRoot() {
		return nodes[0];
	}

	void computeOffsets(int base) {
		computeRange();
		assignOffsets(base);
	}

	void writeTree(Sink sink, ScanlineEncoder encoder) {
		boolean flag = ChunkNode.flag;
		// Every column below is stored as value minus minimum, so each bit width only has to cover
		// the spread. For example, with minValue 40 a start offset of 55 is written as 15 in
		// rangeCode bits.
		int rangeCode = sink.bitsForRange(this.minValue, this.maxValue);
		int offsetCode = sink.bitsForRange(this.minOffset, this.maxOffset);
		int lengthCode = sink.bitsFor(this.maxLength);
		int countCode = sink.bitsFor(encoder.getLength());
		sink.writeInt(this.minValue);
		sink.writeInt(nodes[0].getHeader().position());
		sink.writeShort(rangeCode);
		sink.writeInt(this.minOffset);
		sink.writeShort(offsetCode);
		sink.writeZeros(10);
		sink.writeShort(offsetCode);
		sink.writeShort(lengthCode);
		sink.writeShort(countCode);
		sink.writeShort(2);
		sink.writeShort(1);

		int i = 0;
		if (flag || i < nodes.length) {
			do {
				sink.writeBits(nodes[i].getStartOffset() - this.minValue, rangeCode);
			} while (++i < nodes.length);
		}

		sink.alignToByte();

		i = 0;
		if (flag || i < nodes.length) {
			do {
				sink.writeBits(nodes[i].getRelativeOffset() - this.minOffset, offsetCode);
			} while (++i < nodes.length);
		}

		sink.alignToByte();

		i = 0;
		if (flag || i < nodes.length) {
			do {
				sink.writeBits(nodes[i].getDataLength(), lengthCode);
			} while (++i < nodes.length);
		}

		sink.alignToByte();

		// Starts at 1 because only entries 1 onward received values from finishNodes.
		int j = 1;
		if (flag || j < nodes.length) {
			do {
				nodes[j].writeBlockWith(sink, countCode, encoder);
			} while (++j < nodes.length);
		}

		sink.alignToByte();

		j = 1;
		if (flag || j < nodes.length) {
			do {
				nodes[j].writeBlock(sink);
			} while (++j < nodes.length);
		}

		sink.alignToByte();

		j = 0;
		if (flag || j < nodes.length) {
			do {
				sink.writeBits(nodes[j].getRelativeOffset() - this.minOffset, offsetCode);
			} while (++j < nodes.length);
		}

		sink.alignToByte();
	}

	/**
	 * Slots fill from index 0; a call beyond the size given to the constructor throws
	 * ArrayIndexOutOfBoundsException, and every method here reads all nodes.length slots.
	 */
	void addNode(ChunkNode node) {
		nodes[count++] = new ChunkState(node);
	}

	/**
	 * Entry i, from 1 upward, gets Integer.MIN_VALUE + i - 1, so entry 3 receives -2147483646.
	 */
	void finishNodes() {
		nodes[0].writeEnd();

		int i = 1;
		int value = -2147483648;
		if (ChunkNode.flag || i < nodes.length) {
			do {
				nodes[i].writeValue(value);
				i++;
				value++;
			} while (i < nodes.length);
		}

	}
}
