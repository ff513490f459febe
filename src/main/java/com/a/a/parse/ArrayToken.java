/*
 * Writes an array token by calling beginPage, having each of its first count items write itself in
 * order, and then calling endPage. Nothing is written unless the token is parsed.
 */
package com.a.a.parse;

import com.a.a.pdf.ContentWriter;

public class ArrayToken extends Token {
    private Token[] items;
    private int count;

    @Override
    public void write(ContentWriter var1) {
        if(this.isParsed()) {
            var1.beginPage();
            this.writeItems(var1);
            var1.endPage();
        }

    }

    public void writeItems(ContentWriter var1) {
        int var2 = 0;
        // With strictMode at zero, a zero count skips the loop, so no item is read.
        if(Token.strictMode != 0 || 0 < this.count) {
            do {
                this.items[var2].write(var1);
                ++var2;
            } while(var2 < this.count);
        }

    }
}
