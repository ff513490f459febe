/*
 * Writes a dictionary token by walking a linked chain of PdfContent entries, from head along
 * getParent. Each entry writes itself between endStream and beginArray calls, and the head is
 * exposed to readers.
 */
package com.a.a.parse;

import com.a.a.pdf.ContentWriter;

public class DictToken extends Token {
    private PdfContent head;

    @Override
    public void write(ContentWriter var1) {
        if(this.isParsed()) {
            var1.endStream();
            this.writeEntries(var1);
            var1.beginArray();
        }

    }

    public void writeEntries(ContentWriter var1) {
        PdfContent var2 = this.head;
        // A null head with strictMode at zero writes nothing between the two writer calls.
        if(Token.strictMode != 0 || var2 != null) {
            do {
                var2.write(var1);
                var2 = var2.getParent();
            } while(var2 != null);
        }

    }

    public PdfContent getHead() {
        return this.head;
    }
}
