package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;
import com.a.a.parse.DictToken;

/**
 * A section holding an optional resource list, object map and
 * dictionary, each written when present.
 */
class ExtensionSection extends Element {

    private static byte[] tagStart = {};

    private static byte[] tagEnd = {};
    private ResourceList subjectName;
    private DictToken extensions;
    private ObjectMap attributes;

    ExtensionSection(ResourceList name, DictToken ext, ObjectMap attrs) {
        this.subjectName = name;
        this.extensions = ext;
        this.attributes = attrs;
    }

    /** Writes this section using the tagged encoding. */
    @Override
    public void write(ContentWriter w) {
        w.beginStream();
        w.endStream();
        if (subjectName != null) {
            w.write2(tagStart);
            w.writeObjectRef(subjectName);
        }
        if (attributes != null) {
            w.write2(tagEnd);
            w.writeObjectRef(attributes);
        }
        if (extensions != null) {
            extensions.writeEntries(w);
        }
        w.beginArray();
        w.endArray();
    }
}
