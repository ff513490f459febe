/*
 * Pairs a byte payload with four short bounds values that are read through getters.
 */
package com.calnodor.layout;

// Block written with entry type 0 that also carries four short values
public class BoundsBlock extends BinaryBlock
{
    private short xMin;
    private short yMin;
    private short xMax;
    private short yMax;

    public short getXMin()
    {
        return xMin;
    }

    public void writeTo(ByteWriter writer)
    {
        // Only the payload is written, after align and a type-0 entry header carrying its byte
        // length; the four shorts are not serialized here.
        writer.align();
        writer.putEntry(0, super.getData().length);
        writer.writeBytes(super.getData());
    }

    public short getYMin()
    {
        return yMin;
    }

    public short getXMax()
    {
        return xMax;
    }

    public short getYMax()
    {
        return yMax;
    }
}
