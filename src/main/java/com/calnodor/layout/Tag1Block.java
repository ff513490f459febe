package com.calnodor.layout;

public class Tag1Block extends BinaryBlock
{
    // Writes this block to a ByteWriter using entry type 1
    public void writeTo(ByteWriter writer)
    {
        writer.align();
        writer.putEntry(1, super.getData().length);
        writer.writeBytes(super.getData());
    }
}
