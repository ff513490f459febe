/*
 * Adapts a Token to the Element type so a ContentWriter can emit it: the token's own output sits
 * between beginStream and endArray. The flags default to FLAGS_64 unless the two-argument
 * constructor gives others.
 */
package com.a.a.parse;

import com.evvavel.sign.Element;
import com.evvavel.sign.Permissions;
import com.a.a.pdf.ContentWriter;

public class OperationWrapper
extends Element {
    private Permissions mode = Permissions.FLAGS_64;
    private Token token;

    public OperationWrapper(Token token) {
        this(token, Permissions.FLAGS_64);
    }

    public OperationWrapper(Token token, Permissions mode) {
        this.token = token;
        this.mode = mode;
    }

    @Override
    public int getKind() {
        return 1;
    }

    @Override
    public void write(ContentWriter writer) {
        // The token writes itself between these two calls, so they frame its output.
        writer.beginStream();
        this.token.write(writer);
        writer.endArray();
    }

    @Override
    public Permissions getFlags() {
        return this.mode;
    }
}
