/*
 * NodeList holds a list of ClassAttributes entries and writes them inside one page block, each
 * entry writing itself in list order. getFlagCount reports 3 when closed and 0 otherwise.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;

import java.util.ArrayList;

public class NodeList
{

    public NodeList()
    {
    }

    int getFlagCount()
    {
        if(closed)
            return 3;
        else
            return 0;
    }

    public ClassAttributes getItem(int i)
    {
        return (ClassAttributes)items.get(i);
    }

    void write(ContentWriter paramContentWriter)
    {
        // A null list writes nothing, not even the key or the begin and end markers.
        if(items == null)
            return;
        paramContentWriter.write2(EMPTY_BYTES);
        paramContentWriter.beginPage();
        int i = 0;
        // The list is entered when it has items. When debug mode is on it is entered regardless of
        // size, and the do-while then writes items until the index reaches the size.
        if(PdfFlags.debugMode != 0 || i < items.size())
            do
                getItem(i).write(paramContentWriter);
            while(++i < items.size());
        paramContentWriter.endPage();
    }

    private ArrayList items;
    private static byte EMPTY_BYTES[] = {
    };
    private boolean closed;
}
