/*
 * Builds a growable big-endian byte buffer whose data is appended from offset 156 on, leaving the
 * bytes below it for 16-byte entry records set by writeEntry. Callers append with writeBytes or
 * writeBytesRange, pad with align, and record an entry's start and length through putEntry; write
 * then hands the buffer and its used length to a ContentWriter. The flag array given to the
 * constructor is kept by reference, and indices is a parallel array of the same length filled with
 * -1.
 */
package com.calnodor.layout;

import com.evvavel.sign.Element;
import com.a.a.pdf.ContentWriter;

public class ByteWriter
{
  private byte[] buffer;
  private int[] indices;
  private boolean[] usedFlags;
  /**
   * Next write position and also the count of used bytes; starts at 156 and only ever increases.
   */
  private int offset;
  private int tag;
  /**
   * Length of buffer, kept in step by grow, which is the only place the buffer is replaced.
   */
  private int capacity;
  private static int INITIAL_CAPACITY = 32768;
  private static byte[] emptyB = new byte[0]; private static byte[] emptyJ = new byte[0];
  private static byte[] emptyK = new byte[0]; private static byte[] emptyL = new byte[0]; private static byte[] emptyM = new byte[0];
  /**
   * Shared by all instances; writeEntry bumps it when Element.debugEnabled is set, and loop guards
   * here and in Vertex read it.
   */
  public static int counter;

  public ByteWriter(boolean[] paramArrayOfBoolean)
  {
    this.offset = 156;
    this.capacity = INITIAL_CAPACITY;
    this.buffer = new byte[INITIAL_CAPACITY];
    this.usedFlags = paramArrayOfBoolean;
    this.indices = new int[paramArrayOfBoolean.length];
    int i = 0;
    // with a non-zero counter the first slot is written unconditionally
    if (counter != 0 || i < this.indices.length)
    {
      do
      {
        this.indices[i] = -1;
      } while (++i < this.indices.length);
    }
    System.arraycopy(emptyB, 0, this.buffer, 0, emptyB.length);
  }

  void grow()
  {
    // Quadruples rather than doubles: from 32768 the buffer goes to 131072, then 524288, with the
    // old contents copied to the same positions.
    this.capacity *= 4;
    byte[] arrayOfByte = new byte[this.capacity];
    System.arraycopy(this.buffer, 0, arrayOfByte, 0, this.buffer.length);
    this.buffer = arrayOfByte;
  }

  void ensureCapacity(int paramInt)
  {
    // Grows until the room after offset fits paramInt; with capacity 32768, offset 32000 and a
    // need of 1000, 768 is short and one grow gives 131072.
    while (this.capacity - this.offset < paramInt)
      grow();
  }

  void putEntry(int paramInt1, int paramInt2)
  {
    // Stores the current offset as the entry's start, so call it before appending the data that
    // paramInt2 measures.
    writeEntry(paramInt1, this.offset, paramInt2);
  }

  void writeEntry(int paramInt1, int paramInt2, int paramInt3)
  {
    // Each entry spans 16 bytes and its two ints land at i+8 to i+15, so entry 6 gives i = 108 and
    // bytes 116 to 123; entries 0 to 8 stay below the starting offset 156. No capacity check is
    // made here.
    int i = paramInt1 * 16 + 12;
    // Start offset first, most significant byte first.
    this.buffer[(i + 8)] = (byte)(paramInt2 >> 24);
    this.buffer[(i + 9)] = (byte)(paramInt2 >> 16);
    this.buffer[(i + 10)] = (byte)(paramInt2 >> 8);
    this.buffer[(i + 11)] = (byte)paramInt2;
    // Then the length, in the same big-endian order.
    this.buffer[(i + 12)] = (byte)(paramInt3 >> 24);
    this.buffer[(i + 13)] = (byte)(paramInt3 >> 16);
    this.buffer[(i + 14)] = (byte)(paramInt3 >> 8);
    this.buffer[(i + 15)] = (byte)paramInt3;
    if (Element.debugEnabled) counter += 1; 
  }

  public void write(ContentWriter paramContentWriter) { paramContentWriter.beginStream();
    paramContentWriter.endStream();
    paramContentWriter.write2(emptyJ);
    paramContentWriter.writeInt(paramContentWriter.readIndex(1));
    paramContentWriter.write2(emptyK);
    paramContentWriter.write2(emptyL);
    paramContentWriter.write2(emptyM);
    // The used length goes out before the buffer, and the value findBytes returns is passed
    // through setLineWidth after the array is closed.
    paramContentWriter.setLineWidth(this.offset);
    paramContentWriter.beginArray();
    int i = paramContentWriter.findBytes(this.buffer, this.offset);
    paramContentWriter.endArray();
    paramContentWriter.beginStream();
    paramContentWriter.setLineWidth(i);
    paramContentWriter.endArray();
  }

  void writeBytes(byte[] paramArrayOfByte)
  {
    // Must run before the copy, since grow may replace the array.
    ensureCapacity(paramArrayOfByte.length);
    System.arraycopy(paramArrayOfByte, 0, this.buffer, this.offset, paramArrayOfByte.length);
    this.offset += paramArrayOfByte.length;
  }

  void writeBytesRange(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    ensureCapacity(paramInt2);
    System.arraycopy(paramArrayOfByte, paramInt1, this.buffer, this.offset, paramInt2);
    this.offset += paramInt2;
  }

  void align()
  {
    // Pads offset up to a multiple of four: 157 gives 3 and moves to 160, while 160 gives 4, which
    // is skipped, so an aligned offset stays as is.
    int i = 4 - this.offset % 4;
    if (i < 4)
      this.offset += i;
  }

  void setTag(int paramInt)
  {
    this.tag = paramInt;
  }

  boolean[] getUsedFlags()
  {
    return this.usedFlags;
  }

  int[] getIndices()
  {
    return this.indices;
  }

  int getOffset()
  {
    return this.offset;
  }

  int getTag() {
    return this.tag;
  }
}
