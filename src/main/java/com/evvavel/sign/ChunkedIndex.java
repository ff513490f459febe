/*
 * ChunkedIndex collects DocumentWriter objects in add order and writes an index over a run of
 * object numbers. Up to 16 items are written as one node listing i..j. Beyond 16, a root node
 * lists chunk numbers that follow the current write length, and each chunk then lists at most 16
 * numbers and points back to the root. chunkCount must agree with the number of nodes write emits.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;

import java.util.ArrayList;

public class ChunkedIndex
{

    public ChunkedIndex()
    {
        items = new ArrayList();
    }

    public int size()
    {
        return items.size();
    }

    /**
     * Returns the new item's zero-based index, which is the position get(i) expects.
     */
    public int add(DocumentWriter documentwriter)
    {
        items.add(documentwriter);
        return items.size() - 1;
    }

    public DocumentWriter get(int i)
    {
        return (DocumentWriter)items.get(i);
    }

    public void write(ContentWriter contentwriter, int i, int j)
    {
        // When the debug flag is set, the first pass of each loop skips its bound check
        boolean debug = PdfFlags.debugMode != 0;
        // Flat case: one node lists every number from i to j, and the count is the item total.
        if(items.size() <= 16)
        {
            contentwriter.beginStream();
            contentwriter.endStream();
            contentwriter.write2(header1);
            contentwriter.write2(header2);
            contentwriter.write2(header3);
            contentwriter.beginPage();
            boolean flag = debug;
            while(flag || i <= j)
            {
                contentwriter.writeInt(i);
                i++;
                flag = false;
            }
            contentwriter.endPage();
            contentwriter.write2(trailerMarker);
            contentwriter.setLineWidth(items.size());
            contentwriter.beginArray();
            contentwriter.endArray();
            return;
        }
        // Root listing the chunk numbers, then one chunk per 16 entries
        contentwriter.beginStream();
        contentwriter.endStream();
        contentwriter.write2(header1);
        contentwriter.write2(header2);
        contentwriter.write2(header3);
        contentwriter.beginPage();
        // The chunk numbers are taken to start right after the current length, one past baseRef.
        // baseRef itself is written into each chunk as its back-reference.
        int baseRef = contentwriter.getLength();
        int ref = baseRef + 1;
        // For 40 items: (40 - 1) / 16 = 2, so lastRef = baseRef + 3, giving three chunk numbers.
        int lastRef = ref + (items.size() - 1) / 16;
        boolean flag = debug;
        while(flag || ref <= lastRef)
        {
            contentwriter.writeInt(ref);
            ref++;
            flag = false;
        }
        contentwriter.endPage();
        contentwriter.write2(trailerMarker);
        contentwriter.setLineWidth(items.size());
        contentwriter.beginArray();
        contentwriter.endArray();
        flag = debug;
        // Each pass writes one chunk, and the loop ends once i passes j.
        while(flag || i <= j)
        {
            int count = 0;
            contentwriter.beginStream();
            contentwriter.endStream();
            contentwriter.write2(header1);
            contentwriter.write2(header2);
            contentwriter.write2(trailer);
            contentwriter.writeInt(baseRef);
            contentwriter.write2(header3);
            contentwriter.beginPage();
            boolean emit = debug;
            while(emit || count < items.size())
            {
                contentwriter.writeInt(i);
                i++;
                count++;
                // A chunk closes after every 16th number or when j is reached. With i = 5 and j =
                // 44, the chunks hold 5..20, 21..36 and 37..44, the last with a count of 8.
                if(count % 16 == 0 || i > j)
                    break;
                emit = false;
            }
            contentwriter.endPage();
            contentwriter.write2(trailerMarker);
            contentwriter.setLineWidth(count);
            contentwriter.beginArray();
            contentwriter.endArray();
            flag = false;
        }
    }

    /**
     * Flat case: one node. Otherwise the root plus (n - 1) / 16 + 1 chunks, so 40 items give 4.
     */
    public int chunkCount()
    {
        if(items.size() <= 16)
            return 1;
        else
            return (items.size() - 1) / 16 + 2;
    }

    private ArrayList items;
    private static byte header1[] = { 'T', 'y', 'p', 'e' };
    private static byte header2[] = { 'P', 'a', 'g', 'e', 's' };
    private static byte header3[] = { 'K', 'i', 'd', 's' };
    private static byte trailer[] = { 'P', 'a', 'r', 'e', 'n', 't' };
    private static byte trailerMarker[] = { 'C', 'o', 'u', 'n', 't' };

}
