/*
 * Holds a span, a depth and child indexes into an OffsetTable.
 */
package com.calnodor.layout;

class Vertex
{
  private int start;
  private int end;
  private char[] indexes;
  private short count;
  private OffsetTable table;
  private int depth;

  int getStart()
  {
    return this.start;
  }

  /**
   * Depth-first walk: for each of the first count indexes it sets that slot in the flag array,
   * then recurses into the table entry at the same index, so vertices reached through children are
   * marked too.
   */
  void markReachable(boolean[] paramArrayOfBoolean) {
    int i = 0;
    if (ByteWriter.counter != 0 || i < this.count)
    {
      do
      {
        Vertex localVertex = this.table.getEntries()[this.indexes[i]];
        paramArrayOfBoolean[this.indexes[i]] = true;
        localVertex.markReachable(paramArrayOfBoolean);
      } while (++i < this.count);
    }
  }

  int getEnd()
  {
    return this.end;
  }

  int getDepth() {
    return this.depth;
  }
}
