/*
 * Assigns positions to elements as they are queued for output, then writes them in that order.
 * Each position is a running offset that starts at the constructor value and grows by each
 * element's getKind(). register deduplicates by element id through the index map, while add always
 * appends. writeAll hands the writer to every queued element in insertion order.
 */
package com.a.a.pdf;

import com.evvavel.sign.Element;
import com.evvavel.sign.PdfException;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * This is the table of objects built as the document is being written.
 */
public class ObjectTable {
    /**
     * Message prefixes for the PdfException: index 0 is used by writeAll, index 1 by register.
     */
    private static String[] messages = {unscramble(toChars("")), unscramble(toChars(""))};
    private ArrayList items;
    private Hashtable index;
    /**
     * Position for the next element: startOffset plus the getKind() of every element queued so
     * far.
     */
    private int offset;

    public ObjectTable(int startOffset) {
        this.items = new ArrayList();
        this.index = new Hashtable();
        this.offset = startOffset;
    }

    private static String unscramble(char[] str) {
        int len = str.length;
        for (int i = 0; len > i; i++) {
            char c = str[i];
            int mod = i % 5;
            int key;
            switch (mod) {
                case 0:
                    key = 113;
                    break;
                case 1:
                    key = 50;
                    break;
                case 2:
                    key = 33;
                    break;
                case 3:
                    key = 5;
                    break;
                default:
                    key = 125;
                    break;
            }
            int decoded = c ^ key;
            str[i] = (char) decoded;
        }
        return new String(str).intern();
    }

    private static char[] toChars(String string) {
        char[] cs = string.toCharArray();
        if (cs.length == 1) cs[0] ^= 125;
        return cs;
    }

    /** @return the offset at which the next added object will be placed.
     */
    public int getOffset() {
        return offset;
    }

    /**
     * A new id records the current offset and advances it. For example, with offset 10 and kind 3
     * it returns 10 and leaves offset at 13; registering the same id again returns 10.
     */
    public int register(Element element) {
        Long hash = new Long(element.getId());
        try {
            if (!index.containsKey(hash)) {
                int position = offset;
                items.add(element);
                index.put(hash, new Integer(position));
                offset += element.getKind();
                return position;
            }
            int i = ((Integer) index.get(hash)).intValue();
            if (ContentWriter.verbose == 0) return i;
            int position = offset;
            items.add(element);
            index.put(hash, new Integer(position));
            offset += element.getKind();
            return position;
        } catch (NullPointerException e) {
            throw new PdfException(new StringBuffer().append(messages[1]).append(e).toString());
        }
    }

    /**
     * Calls write on each queued element in insertion order, duplicates from add included. An
     * IndexOutOfBoundsException is rethrown as a PdfException prefixed with messages[0].
     */
    void writeAll(ContentWriter stream) {
        int i = 0;
        if (ContentWriter.verbose != 0 || i < this.items.size()) {
            try {
                do {
                    ((Element) items.get(i++)).write(stream);
                } while (i < this.items.size());
            } catch (IndexOutOfBoundsException ioobe) {
                throw new PdfException(new StringBuffer().append(messages[0]).append(ioobe).toString());
            }
        }
    }

    protected int size() {
        return items.size();
    }

    /**
     * Appends without recording the id in index, so a later register call for this element will
     * not find this position and queues it again.
     */
    public int add(Element element) {
        int position = offset;
        items.add(element);
        offset+=element.getKind();
        return position;
    }

    protected ArrayList getItems() {
        return this.items;
    }
}
