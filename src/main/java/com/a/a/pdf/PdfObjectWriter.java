/*
 * Writes a block list as one unit. The constructor derives baseOffset from the list and assigns
 * block offsets starting at the given value. write emits fixed byte sequences around the first and
 * last block offsets, passes baseOffset to setLineWidth and then writes the list. For a ByteBuf
 * writer it also sets the order and chunk flags, lowers the flags of the list's entry by one and
 * writes the list again into the buffer.
 */
package com.a.a.pdf;

import com.evvavel.sign.BlockList;
import com.evvavel.sign.Element;
import com.evvavel.sign.IntHolder;
import com.evvavel.sign.Style;
import com.garteza.writer.ByteBuf;

public class PdfObjectWriter extends Element {
    private BlockList source;
    private int baseOffset;
    private static byte[] openBytes = new byte[0];
    private static byte[] midBytes = new byte[0];
    private static byte[] closeBytes = new byte[0];
    private static byte[] startBytes = new byte[0];

    public PdfObjectWriter(BlockList blocks, int offset) {
        this.source = blocks;
        this.baseOffset = blocks.computeSize() + blocks.size();
        blocks.assignOffset(new IntHolder(offset));
    }

    @Override
    public int getKind() {
        return this.baseOffset + 1;
    }

    @Override
    public void write(ContentWriter out) {
        ByteBuf buf = out instanceof ByteBuf ? (ByteBuf) out : null;
        if (out instanceof ByteBuf) {
            if (out.getDocument().getLayout() == Style.ITALIC || out.getDocument().getLayout() == Style.NORMAL) {
                buf.setOrder(2147483647);
            }
            buf.setChunkFlags((byte) 17);
        }
        out.beginStream();
        out.endStream();
        out.write2(TYPE_KEY);
        out.write2(startBytes);
        out.write2(openBytes);
        // Requires a non-empty list, since the first and last blocks' offsets are read.
        out.writeInt(this.source.get(0).getOffset());
        out.write2(midBytes);
        out.writeInt(this.source.get(this.source.size() - 1).getOffset());
        out.write2(closeBytes);
        out.setLineWidth(this.baseOffset);
        out.beginArray();
        out.endArray();
        this.source.write(out);
        if (buf != null) {
            buf.getEntries().get(this.source.getOffset()).setFlags((byte) (buf.getEntries().get(this.source.getOffset()).getFlags() - 1));
            this.source.write(buf);
            buf.setOrder(2147483645);
        }
    }
}
