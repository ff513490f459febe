package com.calnodor.layout;

public class Tag5Block extends BinaryBlock
{
    private int size;

    public int getSize()
    {
        return size;
    }

    // Writes this block to a ByteWriter using entry type 5
    public void writeTo(ByteWriter writer)
    {
        writer.align();
        writer.putEntry(5, super.getData().length);
        writer.writeBytes(super.getData());
    }
}
