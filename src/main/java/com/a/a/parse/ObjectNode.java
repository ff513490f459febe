/*
 * Abstract node that holds the token it was built from and leaves output to subclasses.
 */
package com.a.a.parse;

import com.a.a.pdf.ContentWriter;

abstract class ObjectNode {
    private Token owner;

    ObjectNode(Token o) {
        this.owner = o;
    }

    Token getOwner() {
        return this.owner;
    }

    abstract void write(ContentWriter contentWriter);
}
