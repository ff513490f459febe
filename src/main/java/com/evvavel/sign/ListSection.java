package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;
import com.a.a.parse.ReferenceToken;

import java.util.ArrayList;

/**
 * A list of references written one after another.
 */
public class ListSection {

    ArrayList items;

    public ListSection() {
    }

    /** Writes all child items through the content writer. */
    void writeTo(ContentWriter writer) {
        int count = items.size();

        int i = 0;
        if (PdfFlags.debugMode == 0) {
            i = 0;
            if (i >= count) return;
        }
        do {
            ReferenceToken ref = (ReferenceToken) items.get(i);
            ref.write(writer);
            i++;
        } while (i < count);
    }
}
