/*
 * Represents a token as the byte range from start to end in the shared data buffer. write copies
 * that range to the writer unchanged. getValue hashes the bytes after the first into an int, which
 * NodeReader compares with fixed constants, and caches the result.
 */
package com.a.a.parse;

import com.a.a.pdf.ContentWriter;

public class NumberToken extends Token {
    private static String[] names;

    private int start;
    private int end;
    /**
     * -1 means not yet computed, so a range whose hash really is -1 is recomputed on every call.
     */
    private int cached = -1;

    private int unsigned(byte var1) {
        return var1 < 0?var1 + 256:var1;
    }

    private static String decodeChars(char[] var0) {
        for(int var1 = 0; var0.length > var1; ++var1) {
            char var2 = var0[var1];
            byte var3;
            switch(var1 % 5) {
                case 0:
                case 3:
                    var3 = 19;
                    break;
                case 1:
                    var3 = 48;
                    break;
                case 2:
                    var3 = 100;
                    break;
                default:
                    var3 = 28;
            }

            var0[var1] = (char)(var2 ^ var3);
        }

        return (new String(var0)).intern();
    }

    private static char[] prepareChars(String var0) {
        char[] var1 = var0.toCharArray();
        if(var1.length == 1) {
            var1[0] = (char)(var1[0] ^ 28);
        }

        return var1;
    }

    @Override
    public void write(ContentWriter var1) {
        if(this.isParsed()) {
            var1.write(this.getData(), this.start, this.end - this.start);
        }

    }

    public int getValue() {
        if(this.cached == -1) {
            this.cached = this.computeValue();
        }

        return this.cached;
    }

    // hashes the characters after the first one, six bits each, folded in blocks of five
    int computeValue() {
        int var1 = 0;
        int var2 = 0;
        int var4 = 0;
        // Starts one past start, so the first byte of the range is left out of the hash.
        int var5 = var1 + this.start + 1;
        // The scan stops at the first whitespace or delimiter byte, as judged by isRegular.
        if(Token.strictMode != 0 || this.isRegular(var5)) {
            do {
                // Each byte adds its low six bits. After every fifth byte, the 30-bit accumulator
                // is XORed into the result and cleared.
                var4 = var4 << 6 | this.unsigned(this.getData()[var5]) % 64;
                if(var1 % 5 == 4) {
                    var2 ^= var4;
                    var4 = 0;
                }

                ++var5;
                ++var1;
            } while(this.isRegular(var5));
        }

        // A final partial block is folded in too. For seven hashed bytes, bytes one to five form
        // the first block and bytes six and seven the second, and the two are XORed.
        return var1 % 5 != 0?var2 ^ var4:var2;
    }

    static {
        names = new String[]{decodeChars(prepareChars("")), decodeChars(prepareChars(""))};
    }
}
