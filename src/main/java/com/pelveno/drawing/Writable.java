/*
 * A type that can serialise itself to a ContentWriter; FormElement implements it.
 */
package com.pelveno.drawing;

import com.a.a.pdf.ContentWriter;

public interface Writable {
    public void write(ContentWriter writer);
}
