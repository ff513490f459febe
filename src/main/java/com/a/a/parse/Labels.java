/*
 * Holds two strings built once, at class load, by passing literals through prepareChars and then
 * decodeChars.
 */
package com.a.a.parse;

public class Labels {
    private static String[] labels;

    /**
     * XORs each character with one of five fixed keys, picked by its index modulo 5, so the key
     * cycle restarts every fifth character. The result is interned, so equal results share one
     * instance.
     */
    private static String decodeChars(char[] var0) {
        for(int var1 = 0; var0.length > var1; ++var1) {
            char var2 = var0[var1];
            byte var3;
            switch(var1 % 5) {
                case 0:
                    var3 = 68;
                    break;
                case 1:
                    var3 = 104;
                    break;
                case 2:
                    var3 = 116;
                    break;
                case 3:
                    var3 = 66;
                    break;
                default:
                    var3 = 65;
            }

            var0[var1] = (char)(var2 ^ var3);
        }

        return (new String(var0)).intern();
    }

    private static char[] prepareChars(String var0) {
        char[] var1 = var0.toCharArray();
        // A one-character input gets an extra XOR with 65 before the cyclic pass in decodeChars.
        if(var1.length == 1) {
            var1[0] = (char)(var1[0] ^ 65);
        }

        return var1;
    }

    static {
        labels = new String[]{decodeChars(prepareChars("")), decodeChars(prepareChars(""))};
    }
}
