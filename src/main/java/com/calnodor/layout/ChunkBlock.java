package com.calnodor.layout;

// Abstract base for blocks that serialize into a ByteWriter
public abstract class ChunkBlock extends BinaryBlock
{
    // Serializes this block's data into the given writer
    public abstract void writeTo(ByteWriter writer);
}
