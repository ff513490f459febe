package com.calnodor.layout;

public class Tag3Block extends BinaryBlock
{
    // Writes this block to a ByteWriter using entry type 3
    public void writeTo(ByteWriter writer)
    {
        writer.align();
        writer.putEntry(3, super.getData().length);
        writer.writeBytes(super.getData());
    }
}
