/*
 * Maps object indexes to their ObjectResolver and holds the catalog reference. Lookups past the
 * end of the table return null instead of throwing.
 */
package com.a.a.parse;

public class XrefTable {
    /**
     * Each entry is built at class load by passing the input through toKeyChars and then
     * xorDecode.
     */
    private static String[] keys = new String[]{XrefTable.xorDecode(XrefTable.toKeyChars("")), XrefTable.xorDecode(XrefTable.toKeyChars(""))};
    private ObjectResolver[] entries;
    private ReferenceToken catalog;

    /**
     * XORs each char in place with one of five masks picked by index modulo 5, then interns the
     * result, so the same input always gives the same instance.
     */
    private static String xorDecode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; ++i) {
            char ch = chars[i];
            int mask;
            switch (i % 5) {
                case 0: {
                    mask = 74;
                    break;
                }
                case 1: {
                    mask = 100;
                    break;
                }
                case 2: {
                    mask = 127;
                    break;
                }
                case 3: {
                    mask = 51;
                    break;
                }
                default: {
                    mask = 121;
                    break;
                }
            }
            ch = (char)(ch ^ mask);
            chars[i] = ch;
        }
        return new String(chars).intern();
    }

    /**
     * A one-character input is first XORed with 121; longer input is only converted to its char
     * array.
     */
    private static char[] toKeyChars(String encoded) {
        char[] chars = encoded.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char)(chars[0] ^ 121);
        }
        return chars;
    }

    public ReferenceToken getCatalog() {
        return this.catalog;
    }

    /**
     * An index at or past the length gives null; a negative index is not checked and reaches the
     * array access, which throws.
     */
    public ObjectResolver getEntry(int index) {
        if (index >= this.entries.length) {
            return null;
        }
        return this.entries[index];
    }
}
