/*
 * Converts characters to single bytes through a reverse table built from a 256-entry
 * byte-to-character table. decode reads a run of characters, drops any that map to byte 0, and
 * packs the rest either in order or reversed from the back, trimming unused slots.
 */
package com.calnodor.layout;

import com.a.a.pdf.Marks;

// One-byte-per-char codec backed by a 256-entry glyph table
public abstract class CharMapCodec extends Transcoder
{
    private short[] encodingTable;   // index -> unicode char
    private int maxChar;             // highest valid Unicode char index
    private boolean padded;          // flag returned by isPadded
    private byte[] decodeTable;      // unicode char -> index

    CharMapCodec(short[] glyphTable, int mapLimit, boolean padZero)
    {
        super(true);
        encodingTable = glyphTable;
        maxChar = mapLimit;
        padded = padZero;
        decodeTable = new byte[mapLimit + 1];
        int i = 0;

        // Needs at least 256 table entries, each at most mapLimit; a repeated character keeps the
        // higher index, and characters absent from the table stay 0.
        do
            decodeTable[glyphTable[i]] = (byte)i;
        while (++i < 256);
    }

    public byte lookupByte(char ch)
    {
        // Out-of-range and unmapped characters both give 0, which decode drops.
        if (ch <= maxChar)
            return decodeTable[ch];
        else
            return 0;
    }

    public char lookupChar(int index)
    {
        return (char)encodingTable[index];
    }

    @Override
    public byte[] decode(Marks dict, char[] chars, int len, int totalWidth, boolean rightAlign)
    {
        int c = Transcoder.flag;
        byte[] packed = new byte[totalWidth];
        int n;

        // chars[len .. len+totalWidth) is read; e.g. a, an unmapped char, b fills packed from the
        // end as [0, b, a] and returns [b, a].
        if (rightAlign)
        {
            int index = len + totalWidth;
            n = totalWidth - 1;

            if (c != 0 || len < index)
            {
                do
                {
                    byte b = lookupByte(chars[len]);

                    if (b != 0)
                    {
                        packed[n--] = b;
                    }

                    ++len;
                }
                while (len < index);
            }

            // n is -1 only if every slot was filled; otherwise the filled tail is copied out, and
            // it is empty when every character was dropped.
            if (n >= 0)
            {
                ++n;
                byte[] aligned = new byte[totalWidth - n];
                System.arraycopy(packed, n, aligned, 0, aligned.length);
                return aligned;
            }
        }
        else
        {
            int end = totalWidth + len;
            n = 0;

            if (c != 0 || len < end)
            {
                do
                {
                    byte b = lookupByte(chars[len]);

                    if (b != 0)
                    {
                        packed[n++] = b;
                    }

                    ++len;
                }
                while (len < end);
            }

            if (n < packed.length)
            {
                byte[] compacted = new byte[n];
                System.arraycopy(packed, 0, compacted, 0, n);
                return compacted;
            }
        }

        return packed;
    }

    public boolean isPadded()
    {
        return padded;
    }
}
