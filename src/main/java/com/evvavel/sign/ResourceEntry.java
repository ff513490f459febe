/*
 * Pairs an EncodedString key with a text label. Entries are ordered by their keys, and writeEntry
 * writes the key followed by the label wrapped as a StringValueItem object reference.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;

// Implements/extends: None
// Depends on: com.a.a.pdf.ContentWriter, com.evvavel.sign.EncodedString, com.evvavel.sign.StringValueItem
public class ResourceEntry {
    private EncodedString key;
    private String label;

    public void writeTo(ContentWriter writer) {
        writer.writeObjectRef(new com.evvavel.sign.StringValueItem(this.label));
    }

    boolean precedes(ResourceEntry other) {
        // Ordering is delegated to the keys, so two entries with equal keys precede neither way.
        return this.key.isLessThan(other.key);
    }

    void writeEntry(ContentWriter writer) {
        this.key.writeTo(writer);
        this.writeTo(writer);
    }
}
