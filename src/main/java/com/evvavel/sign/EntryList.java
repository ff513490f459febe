/*
 * Wraps a possibly null list of Entry objects owned by a ClassWriter and writes them as one block.
 * size and write treat a null list as empty, and getEntry turns a bad index into a PdfException.
 * write frames the entries with fixed prefixes between beginPage and endPage and hands each item
 * to Entry.write.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;

import java.util.ArrayList;

public class EntryList {

    private ClassWriter owner;

    /**
     * Raw list holding Entry instances; it may stay null, which size and write handle as zero
     * entries.
     */
    private ArrayList entries;

    private static String message;

    private static byte[] LIST_PREFIX = new byte[0];

    private static byte[] ENTRIES_PREFIX = new byte[0];

    static {
        message = decode(prepare(""));
    }
    
    private static String decode(char[] buf)
    {
        for (int i = 0, len = buf.length; len > i; i++) {
            int mod;
            switch (i % 5) {
            case 0:
                mod = 66;
                break;
            case 1:
                mod = 119;
                break;
            case 2:
                mod = 81;
                break;
            case 3:
                mod = 25;
                break;
            default:
                mod = 112;
                break;
            }
            buf[i] = (char) (buf[i] ^ mod);
        }

        return new String(buf).intern();
    }

    private static char[] prepare(String s)
    {
        char[] buf = s.toCharArray();
        if (0x1 == buf.length) {
            buf[0] ^= 112;
        }
        return buf;
    }

    EntryList(ClassWriter owner) {
        this.owner = owner;
    }

    public int size()
    {
        if (entries == null) {
            return 0;
        }
        else {
            return entries.size();
        }
    }

    /**
     * Only IndexOutOfBoundsException is translated; the PdfException text is message followed by
     * the original exception's string form.
     */
    public Entry getEntry(int i)
    {
        try {
            return (Entry) entries.get(i);
        }
        catch (IndexOutOfBoundsException ex) {
            throw new PdfException((new StringBuilder(message))
                .append(ex).toString());
        }
    }

    public void write(ContentWriter wr)
    {
        // Returning early means a null list writes no bytes at all, not even the prefixes.
        if (entries == null) {
            return;
        }
        wr.write2(LIST_PREFIX);
        wr.endStream();
        wr.write2(ENTRIES_PREFIX);
        wr.beginPage();
        for (int i = 0; i < entries.size(); i++) {
            ((Entry) entries.get(i)).write(wr);
        }

        wr.endPage();
        wr.beginArray();
    }

}
