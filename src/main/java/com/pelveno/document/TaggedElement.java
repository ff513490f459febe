package com.pelveno.document;

import com.a.a.pdf.ContentWriter;

/**
 * Base class for tagged elements.
 */
public abstract class TaggedElement extends Node {
    private static byte[] emptyBytes = {};

    protected TaggedElement(String name, ElementFlags descriptor) {
        super(name, descriptor);
    }

    /**
     * If the parent is not a tagged element, the tag prefix is written before the body as defined in Node.
     * Otherwise only the body as defined in Node is written.
     */
    @Override
    protected void writeBody(ContentWriter stream) {
        if (getParent() == null || !(getParent() instanceof TaggedElement)) {
            stream.write2(fieldTypeTag);
            stream.write2(emptyBytes);
        }
        super.writeBody(stream);
    }
}
