package com.calnodor.layout;

import java.util.Hashtable;

// Serializes a table whose entries are Vertex records, writing shared records once
public class OffsetTable extends BinaryBlock
{
    private char[] keys;       // keys of active entries
    private int count;         // number of active entries
    private Vertex[] entries;  // vertex list indexed by entry number
    private int[] offsets;     // start offsets per entry

    public void writeTo(ByteWriter writer)
    {
        boolean[] usedFlags = writer.getUsedFlags();
        usedFlags[0] = true;
        writer.align();

        int baseOffset = writer.getOffset();
        Hashtable seen = new Hashtable();

        int c = 0;
        if (c < writer.getUsedFlags().length)
        {
            do
            {
                // Skip unused or zero-width entries
                if (!writer.getUsedFlags()[c] ||
                        offsets[c] == offsets[c + 1])
                {
                    c++;
                    continue;
                }

                Vertex v = entries[c];
                
                // Deduplicate: reuse index if this vertex was already written
                if (seen.containsKey(v))
                {
                    writer.getIndices()[c] = ((Integer)seen.get(v)).intValue();
                    if (ByteWriter.counter == 0)
                    {
                        c++;
                        continue;
                    }
                }

                int relOffset = writer.getOffset() - baseOffset;
                writer.getIndices()[c] = relOffset;
                seen.put(v, new Integer(relOffset));
                writer.writeBytesRange(super.getData(), v.getEnd(), v.getDepth());
                c++;
            }
            while (c < writer.getUsedFlags().length);
        }

        int totalSize = writer.getOffset() - baseOffset;
        writer.setTag(totalSize);

        int last = writer.getIndices()[writer.getIndices().length - 1];
        if (last < 0)
        {
            last = writer.getTag();
            writer.getIndices()[writer.getIndices().length - 1] = last;
        }

        writer.writeEntry(7, baseOffset, writer.getTag());
    }

    // Lets each active vertex whose start is flagged mark what it reaches
    public void markUsed(boolean[] usedFlags)
    {
        int c = 0;
        if (ByteWriter.counter != 0 || c < count)
        {
            do
            {
                Vertex v = entries[keys[c]];
                if (usedFlags[v.getStart()])
                    v.markReachable(usedFlags);
                c++;
            }
            while (c < count);
        }
    }

    Vertex[] getEntries()
    {
        return entries;
    }
}
