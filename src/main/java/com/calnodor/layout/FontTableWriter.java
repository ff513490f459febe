package com.calnodor.layout;

import com.a.a.pdf.ContentWriter;

// Builds a table of hex pair entries and writes it out as a stream
public class FontTableWriter
{
    // Static binary header/footer stored as empty byte arrays
    private static byte[] prefix = new byte[0];
    private static byte[] suffix = new byte[0];
    private static byte[] preamble = new byte[0];
    private static byte[] postamble = new byte[0];
    private static byte[] trailer = new byte[0];

    // Position of the last decimal digit of the entry count in the buffer (patched later)
    private static int countPos = 242;

    private int entryCount = 0;                           // number of entries written
    private boolean[] selected;                           // selection flags
    private byte[] buffer = new byte[2048];               // output buffer
    private int writePos = 0;                             // write cursor
    private int capacity = 2048;                          // buffer capacity

    public FontTableWriter(boolean[] selectedCids, char[] glyphIds)
    {
        selected = selectedCids;

        // Write fixed preamble
        writeBytes(prefix);

        // Write one hex pair entry per selected index
        int i = 1;
        if (ByteWriter.counter != 0 || i < selectedCids.length)
        {
            do
            {
                if (selectedCids[i])
                    writeEntry((char)i, glyphIds[i]);
                ++i;
                i = (char)i;
            }
            while (i < selectedCids.length);
        }

        // Patch the entry count field, then write postamble
        writeCount();
        writeBytes(suffix);
    }

    private void writeHexTag(char hex)
    {
        buffer[writePos++] = '<';
        writeHexDigit((int)(hex >> 12));
        writeHexDigit((int)(hex >> 8));
        writeHexDigit((int)(hex >> 4));
        writeHexDigit((int)hex);
        buffer[writePos++] = '>';
    }

    private void writeEntry(char cid, char glyph)
    {
        ++entryCount;
        ensureCapacity(14);  // ensure space for "<XXXX> <XXXX>\n"
        
        writeHexTag(cid);
        buffer[writePos++] = ' ';
        writeHexTag(glyph);
        buffer[writePos++] = '\n';
    }

    private void writeDigit(int pos, int value)
    {
        buffer[pos] = (byte)(value % 10 + 48);
    }

    private void writeCount()
    {
        int remaining = entryCount;
        writeDigit(countPos, remaining);          // units digit

        remaining /= 10;
        if (remaining == 0) return;
        writeDigit(countPos - 1, remaining);      // tens digit

        remaining /= 10;
        if (remaining == 0) return;
        writeDigit(countPos - 2, remaining);      // hundreds digit

        remaining /= 10;
        if (remaining == 0) return;
        writeDigit(countPos - 3, remaining);      // thousands digit

        remaining /= 10;
        if (remaining == 0) return;

        writeDigit(countPos - 4, remaining);      // ten-thousands digit
    }

    private void writeHexDigit(int nibble)
    {
        nibble &= 15;
        if (nibble < 10)
        {
            buffer[writePos++] = (byte)(nibble + 48);   // '0'-'9'
            if (ByteWriter.counter == 0) return;
        }
        // letter shift: value 10-15 maps to 'A'-'F'
        buffer[writePos++] = (byte)(nibble + 55);
    }

    void grow()
    {
        capacity *= 4;
        byte[] expanded = new byte[capacity];
        System.arraycopy(buffer, 0, expanded, 0, buffer.length);
        buffer = expanded;
    }

    void ensureCapacity(int needed)
    {
        while (capacity - writePos < needed)
            this.grow();
    }

    public void writeTo(ContentWriter out)
    {
        out.beginStream();
        out.endStream();
        out.write2(preamble);
        int index = out.readIndex(1);
        out.writeInt(index);
        out.write2(postamble);
        out.write2(trailer);
        out.beginArray();
        int length = out.findBytes(buffer, writePos);
        out.endArray();
        out.beginStream();
        out.setLineWidth(length);
        out.endArray();
    }

    void writeBytes(byte[] b)
    {
        ensureCapacity(b.length);
        System.arraycopy(b, 0, buffer, writePos, b.length);
        writePos += b.length;
    }
}
