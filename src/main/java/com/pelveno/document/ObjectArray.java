package com.pelveno.document;

import com.evvavel.sign.Element;
import com.a.a.pdf.ContentWriter;
import com.calnodor.layout.TextRun;

import java.util.ArrayList;

/**
 * Provides storage and output of an array of object references.
 */
public class ObjectArray extends Element {
    private ArrayList items;

    ObjectArray() {
        this.items = new ArrayList(3);
    }

    /**
     * Writes each registered text run's text followed by its object table entry.
     */
    @Override
    public void write(ContentWriter stream) {
        stream.beginStream();
        stream.endStream();
        stream.write2(FIELDS_KEY);

        stream.endStream();
        boolean traceEnabled = Node.traceEnabled;
        int i = 0;
        if (traceEnabled || i < items.size()) {
            do {
                stream.write(((TextRun) items.get(i)).getText());
                stream.writeInt(stream.getObjectTable().register((TextRun) items.get(i)));
            } while (++i < items.size());
        }
        stream.beginArray();
        stream.beginArray();
        stream.endArray();
    }

    /**
     * Adds an object to the list.
     */
    public void add(TextRun o) {
        if (!items.contains(o)) this.items.add(o);
    }
}
