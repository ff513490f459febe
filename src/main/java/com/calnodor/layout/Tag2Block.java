package com.calnodor.layout;

public class Tag2Block extends BinaryBlock
{
    private short[] values; // short values

    // Writes this block to a ByteWriter using entry type 2
    public void writeTo(ByteWriter writer)
    {
        writer.align();
        writer.putEntry(2, super.getData().length);
        writer.writeBytes(super.getData());
    }

    public short[] getValues()
    {
        return values;
    }
}
