package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;

import java.util.ArrayList;

/**
 * Writes a tagged section made of a main body, a header list and
 * an optional list of further bodies.
 */
public class TaggedSection {

    private static byte[] tagA = {};

    private static byte[] tagB = {68};

    private static byte[] tagC = {};

    private static byte[] tagD = {};

    private ListSection header;
    private CertificateBody body;
    private ArrayList entries = new ArrayList();

    /** Writes this tagged section through the writer. */
    void writeTo(ContentWriter w) {
        int count = entries.size();
        w.write2(tagA);
        w.endStream();
        w.write2(tagB);
        w.endStream();
        if (body != null) {
            body.writeTo(w);
        }
        w.beginArray();
        w.write2(tagC);
        w.beginPage();
        if (header != null) {
            header.writeTo(w);
        }
        w.endPage();
        if (count > 0) {
            w.write2(tagD);
            int i = 0;
            do {
                CertificateBody entry = (CertificateBody) entries.get(i);
                entry.writeTo(w);
                i++;
            } while (i < count);
        }
        w.beginArray();
    }
}
