/*
 * Wraps its owner token in an OperationWrapper on first write and hands that same wrapper to every
 * later write.
 */
package com.a.a.parse;

import com.evvavel.sign.Element;
import com.a.a.pdf.ContentWriter;

class DirectNode
extends ObjectNode {
    private Element operation = null;

    DirectNode(Token token) {
        super(token);
    }

    @Override
    void write(ContentWriter writer) {
        // The wrapper is built once, lazily, from the owner token.
        if (this.operation == null) {
            this.operation = new OperationWrapper(this.getOwner());
        }
        writer.writeObject(this.operation);
    }
}
