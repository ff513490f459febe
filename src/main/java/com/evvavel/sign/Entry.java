/*
 * Carries one entry's payloads, index, kind, style, text and count, and writes them in order to a
 * ContentWriter; EntryList calls write for each of its entries. The class exposes only read
 * accessors and a package-private constructor.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;

public class Entry {

    Entry() {}

    private Payload primary = null;

    private Payload secondary = null;

    private int index = -1;

    private int kind = 0;

    private ConstantKind style = ConstantKind.SIXTH;

    private String text = "";

    private int count = 1;

    private static byte[] MARKER = {83, 116};

    public int getCount()
    {
        return count;
    }

    /**
     * Writes kind first, then a two-byte pair chosen by the style's flag value. When
     * PdfFlags.debugMode is 0 each case breaks after its pair; otherwise cases fall through, so
     * style 3 writes the pairs for 3, 4, 1 and 2 in that order.
     */
    void write(ContentWriter wr)
    {
        int debug = PdfFlags.debugMode;
        wr.setLineWidth(kind);
        wr.endStream();
        switch (style.getFlags()) {
        case 0:
            wr.write((byte) 83);
            wr.write((byte) 68);
            if (debug == 0) {
                break;
            }
        case 3:
            wr.write((byte) 83);
            wr.write((byte) 114);
            if (debug == 0) {
                break;
            }
        case 4:
            wr.write((byte) 83);
            wr.write((byte) 82);
            if (debug == 0) {
                break;
            }
        case 1:
            wr.write((byte) 83);
            wr.write((byte) 97);
            if (debug == 0) {
                break;
            }
        case 2:
            wr.write((byte) 83);
            wr.write((byte) 65);
        }
        if (text != "") {
            wr.write((byte) 80);
            wr.write2(text);
        }
        // A count of 1 or less writes nothing extra; above 1, MARKER is followed by the count.
        if (count > 1) {
            wr.write2(MARKER);
            wr.setLineWidth(count);
        }
        wr.beginArray();
    }

    public int getKind()
    {
        return kind;
    }

    public Payload getSecondary()
    {
        return secondary;
    }

    public Payload getPrimary()
    {
        return primary;
    }

    public int getIndex()
    {
        return index;
    }

}
