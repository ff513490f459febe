/*
 * Base for parsed tokens that share one byte buffer; subclasses keep offsets into data and write
 * themselves to a ContentWriter. It supplies the byte tests used while scanning, for whitespace,
 * delimiter and regular bytes, following PDF token syntax. skipComments moves an offset past
 * whitespace and percent comments. resolve returns the token itself unless a subclass, such as
 * ReferenceToken, overrides it. strictMode is a static switch that the parse classes read to
 * change loop and branch behaviour.
 */
package com.a.a.parse;

import com.a.a.pdf.ContentWriter;

public abstract class Token {

    /**
     * Shared input buffer; offsets passed to the helpers below index into it.
     */
    private byte[] data;
    private boolean parsed;
    public static int strictMode;
    private static String keyword;

    /**
     * Same cyclic XOR scheme as the other parse classes, with its own five keys; the result
     * becomes keyword.
     */
    private static String decodeChars(char[] var0) {
        for(int var1 = 0; var0.length > var1; ++var1) {
            char var2 = var0[var1];
            byte var3;
            switch(var1 % 5) {
                case 0:
                    var3 = 32;
                    break;
                case 1:
                    var3 = 8;
                    break;
                case 2:
                    var3 = 24;
                    break;
                case 3:
                    var3 = 48;
                    break;
                default:
                    var3 = 12;
            }

            var0[var1] = (char)(var2 ^ var3);
        }

        return (new String(var0)).intern();
    }

    /**
     * Returns the first offset at or after var1 that is neither whitespace nor inside a comment,
     * or data.length if the input ends first. A percent sign (37) starts a comment that runs up to
     * the next LF (10) or CR (13). For bytes ' %x\nA' from 0 it skips the space, the comment up to
     * the LF at 3 and then that LF, returning 4.
     */
    protected int skipComments(int var1) {
        while(var1 < this.data.length && this.isWhitespace(var1)) {
            ++var1;
        }

        if(var1 < this.data.length && this.data[var1] == 37) {
            ++var1;
            // With strictMode set, the byte right after the percent sign is skipped as well.
            if(strictMode != 0) {
                ++var1;
            }

            while(var1 < this.data.length && this.data[var1] != 10 && this.data[var1] != 13) {
                ++var1;
            }

            // Recursing handles whitespace and comments that alternate, until a byte of another
            // kind is found.
            var1 = this.skipComments(var1);
        }

        return var1;
    }

    /**
     * computeValue relies on this to find where a name ends.
     */
    protected boolean isRegular(int var1) {
        return !this.isWhitespace(var1) && !this.isDelimiter(var1);
    }

    protected boolean isWhitespace(int var1) {
        // var1 must be below data.length; this method does no bounds check.
        switch(this.data[var1]) {
            case 0:
            case 9:
            case 10:
            case 12:
            case 13:
            case 32:
                return true;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 11:
            default:
                return false;
        }
    }

    public byte[] getData() {
        return this.data;
    }

    /**
     * Direct tokens resolve to themselves, and the Finisher is not used here.
     */
    public Token resolve(Finisher var1) {
        return this;
    }

    protected boolean isDelimiter(int var1) {
        // Delimiters are percent, both parentheses, slash, both angle brackets, both square
        // brackets and both curly braces; any other byte returns false.
        switch(this.data[var1]) {
            case 37:
            case 40:
            case 41:
            case 47:
            case 60:
            case 62:
            case 91:
            case 93:
            case 123:
            case 125:
                return true;
            case 38:
            case 39:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 61:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 92:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
            case 117:
            case 118:
            case 119:
            case 120:
            case 121:
            case 122:
            case 124:
            default:
                return false;
        }
    }

    public abstract void write(ContentWriter var1);

    /**
     * ArrayToken, DictToken and NumberToken write nothing while this is false.
     */
    boolean isParsed() {
        return this.parsed;
    }

    static {
        keyword = decodeChars(prepareChars(""));
    }

    /**
     * A one-character input gets an extra XOR with 12 before decodeChars runs.
     */
    private static char[] prepareChars(String var0) {
        char[] var1 = var0.toCharArray();
        if(var1.length == 1) {
            var1[0] = (char)(var1[0] ^ 12);
        }

        return var1;
    }
}
