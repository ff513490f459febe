/*
 * Holds a name token's bytes and an int value; serialize writes the bytes unchanged through the
 * writer, and getValue returns the value.
 */
package com.a.a.parse;

import com.a.a.pdf.ContentWriter;

/**
 * A name token of a parsed file: its bytes and the hash value entries are matched by.
 */
public class Primitive {
    private byte[] name;
    private int value;

    public Primitive(byte[] name, int value) {
        this.name = name;
        this.value = value;
    }

    public void serialize(ContentWriter writer) {
        writer.write2(this.name);
    }

    public int getValue() {
        return this.value;
    }
}
