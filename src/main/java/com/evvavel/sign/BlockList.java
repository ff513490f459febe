/*
 * Ordered list of BasicBlocks under one owner that passes each traversal (numbering, patching,
 * writing, sizing) to its blocks in list order.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;
import com.garteza.writer.ByteBuf;

import java.util.ArrayList;

public class BlockList {
	
	
	private boolean resolved;
	private ArrayList blocks;
	private BasicBlock owner;
	private int offset;

	BlockList(BasicBlock owner) {
		resolved = false;
		blocks = new ArrayList();
		this.owner = null;
		offset = 0;
		this.owner = owner;
	}

	
	public int size() {
		return blocks.size();
	}

	public BasicBlock get(int idx) {
		return (BasicBlock)blocks.get(idx);
	}

	/**
	 * Records the counter before numbering the blocks. When called from BasicBlock.assignOffset
	 * this equals the owner's offset, which BasicBlock.write emits for each child as the
	 * sibling-list offset.
	 */
	public void assignOffset(IntHolder holder) {
		offset = holder.value;
		for (int idx = 0; idx < blocks.size(); idx++)
			((BasicBlock)blocks.get(idx)).assignOffset(holder);
	}

	public void patch (ByteBuf buf) {
		for( int x=0; x< blocks.size(); x++) {
			BasicBlock block = (BasicBlock) blocks.get(x);
			block.patchJumps(buf);
		}
	}

	
	public void write(ContentWriter raw)
	{
		for (int idx = 0; idx < blocks.size(); idx++)
			((BasicBlock)blocks.get(idx)).write(raw);

	}

	boolean isResolved() {
		return resolved;
	}

	
	public int getOffset() {
		return offset;
	}

	/**
	 * Sums the descendants below each block but not the blocks themselves, which
	 * BasicBlock.computeSize adds through size().
	 */
	public int computeSize() {
		int sz = 0;
		for (int idx = 0; idx < blocks.size(); idx++)
			sz += ((BasicBlock)blocks.get(idx)).computeSize();
		return sz;
	}
	
}
