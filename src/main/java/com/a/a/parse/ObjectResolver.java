/*
 * Creates its object token at most once, wraps it in a DirectNode and caches it, so write and
 * getObject share one node and one token.
 */
package com.a.a.parse;

import com.a.a.pdf.ContentWriter;

public abstract class ObjectResolver {
    private NodeReader reader;
    private ObjectNode node;

    abstract Token createObject(Finisher finisher);

    void write(ContentWriter writer) {
        if (this.node == null) {
            // write takes its Finisher from the reader's root and calls finish only after the node
            // exists; getObject uses the caller's Finisher and never calls finish.
            Finisher finisher = this.reader.getRoot().getTarget();
            Token created = this.createObject(finisher);
            this.node = new DirectNode(created);
            finisher.finish();
        }
        this.node.write(writer);
    }

    Token getObject(Finisher finisher) {
        if (this.node == null) {
            Token created = this.createObject(finisher);
            this.node = new DirectNode(created);
        }
        return this.node.getOwner();
    }
}
