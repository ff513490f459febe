/*
 * Appends its data to a ByteWriter on a four-byte boundary and records it as entry 6.
 */
package com.calnodor.layout;

public class ChunkWriter extends BinaryBlock
{
  public void writeTo(ByteWriter paramByteWriter)
  {
    // Aligning first makes the offset stored in entry 6 the boundary where the data starts.
    paramByteWriter.align();
    paramByteWriter.putEntry(6, super.getData().length);
    paramByteWriter.writeBytes(super.getData());
  }
}
