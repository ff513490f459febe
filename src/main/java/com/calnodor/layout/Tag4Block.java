package com.calnodor.layout;

public class Tag4Block extends BinaryBlock
{
    // Writes this block to a ByteWriter using entry type 4
    public void writeTo(ByteWriter writer)
    {
        writer.align();
        writer.putEntry(4, super.getData().length);
        writer.writeBytes(super.getData());
    }
}
