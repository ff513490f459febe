/*
 * Holds a resources primitive, an object token and a parent link, and writes the resources and
 * then the object only when enabled.
 */
package com.a.a.parse;

import com.a.a.pdf.ContentWriter;

public class PdfContent {
    private Primitive resources;
    private Token object;
    private boolean enabled;
    private PdfContent parent;

    public Primitive getResources() {
        return this.resources;
    }

    void write(ContentWriter writer) {
        // When disabled nothing at all is written; when enabled the resources always precede the
        // object.
        if (this.isEnabled()) {
            this.resources.serialize(writer);
            this.object.write(writer);
        }
    }

    boolean isEnabled() {
        return this.enabled;
    }

    public Token getObject() {
        return this.object;
    }

    public PdfContent getParent() {
        return this.parent;
    }
}
