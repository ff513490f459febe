/*
 * Serializes a tree of blocks, each with an optional child BlockList plus its own sibling list and
 * index in that list. assignOffset must run first to number blocks in pre-order, since patchJumps
 * and write look entries up by those offsets. write then emits header, tail, flags, links to the
 * sibling list and neighbouring siblings, child range and count, and recurses into the children.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;
import com.garteza.writer.ByteBuf;

public class BasicBlock {
	
	private static byte[] tagZero = {};
	private static byte[] tagPrev = {};
	private static byte[] tagNext = {};
	private static byte[] tagFirstChild = {};
	private static byte[] tagLastChild = {};
	private static byte[] tagHandler = {};
	protected static final byte[] EMPTY_BYTES = {};
	private BlockList children;
	private BlockList siblings;
	private Colour tail;
	private String descriptor;
	private boolean expandable;
	private AstroData attribute;
	private Order switches;
	private int index;
	private int offset;
	private int cachedSize;
	private boolean sizeCached;

	public int getOffset() {
		return offset;
	}

	/**
	 * Pre-order numbering: the counter is bumped before use, so with holder at 0 this block gets 1
	 * and its first child gets 2.
	 */
	public void assignOffset(IntHolder holder) {
		this.offset = ++holder.value;
		if (children != null)
			children.assignOffset(holder);
	}

	/**
	 * Decrements the flags byte of the buffer entry at this block's offset. Children are visited
	 * only for expandable blocks, so a collapsed block's subtree is left unchanged.
	 */
	public void patchJumps(ByteBuf buf) {
		buf.getEntries().get(offset).setFlags((byte) (buf.getEntries().get(offset).getFlags() - 1));
		if (expandable)
			if (children != null)
				children.patch(buf);
	}

	protected void writeHeader(ContentWriter raw) {
		raw.write2(BasicBlock.EMPTY_BYTES);
		raw.write2(descriptor);
	}

	/**
	 * Counts all descendants. With two children, one of them holding three leaves, the inner call
	 * gives 3 + 0 and this call gives 2 + 3 = 5. The first result is cached and returned on every
	 * later call.
	 */
	int computeSize() {
		if (children == null)
			return 0;
		if (sizeCached)
			return cachedSize;
		cachedSize = children.size() + children.computeSize();
		this.sizeCached = true;
		return cachedSize;
	}

	protected void writeBody(ContentWriter raw) {
		if (tail == null)
			return;
		raw.write((byte)67);
		tail.serialize(raw);
	}

	void write(ContentWriter raw) {
		boolean dbg = PdfFlags.debugMode != 0;
		raw.beginStream();
		raw.endStream();
		writeHeader(raw);
		writeBody(raw);
		if (switches.getFlags() != 0) {
			raw.write((byte)70);
			raw.setLineWidth(switches.getFlags ());
		}
		raw.write2(tagZero);
		raw.writeInt(siblings.getOffset());
		// The first sibling writes no previous link and the last writes no next link.
		if (index != 0) {
			raw.write2(tagPrev);
			raw.writeInt(siblings.get(index - 1).getOffset());
		}
		if (index != siblings.size() - 1) {
			raw.write2(tagNext);
			raw.writeInt(siblings.get(index + 1).getOffset());
		}
		block5:
		{
			if (children != null && children.size() > 0) {
				raw.write2(tagFirstChild);
				raw.writeInt(children.get(0).getOffset());
				raw.write2(tagLastChild);
				raw.writeInt(children.get(children.size() - 1).getOffset());
				// expanded blocks store a positive count, collapsed ones a negative count
				if (expandable) {
					raw.write2(tagHandler);
					raw.setLineWidth(computeSize());
					if (!dbg)
						break block5;
				}
				raw.write2(tagHandler);
				raw.setLineWidth( -computeSize());
				if (dbg) {
					raw.write2(tagHandler);
					raw.beginDict();
				}
			} else
			{
				raw.write2(tagHandler);
				raw.beginDict();
			}
		}
		if (attribute != null)
			attribute.write(raw);
		raw.beginArray();
		raw.endArray();
		if (children != null)
			children.write(raw);
	}
	
}
