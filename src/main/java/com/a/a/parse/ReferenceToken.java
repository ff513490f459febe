/*
 * Stands for an indirect object by number. resolve looks the entry up in the owning NodeReader's
 * XrefTable, caches it in target and asks it for the object. write looks the entry up afresh each
 * call.
 */
package com.a.a.parse;

import com.a.a.pdf.ContentWriter;

public class ReferenceToken extends Token {


    private int objectId;

    private NodeReader document;
    private ObjectResolver target;

    @Override
    public Token resolve(Finisher var1) {
        if(this.target == null) {
            this.target = this.document.getSource().getEntry(this.objectId);
            // A missing entry returns null and leaves target null, so a later call looks it up
            // again.
            if(this.target == null) {
                return null;
            }
        }

        return this.target.getObject(var1);
    }

    @Override
    public void write(ContentWriter var1) {
        ObjectResolver var2 = this.document.getSource().getEntry(this.objectId);
        if(var2 == null) {
            // Without an entry, endText is written in its place.
            var1.endText();
            if(Token.strictMode == 0) {
                return;
            }
        }

        var2.write(var1);
    }
}
