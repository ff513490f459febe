/*
 * Span whose rectangle is a Matrix from (0, 0) to (width, height), which ImageRenderer passes to
 * Canvas as the page size. Its static literal is built with the same XOR scheme as ImageRenderer,
 * using a different key.
 */
package com.evvavel.sign.pdf.appearance;

import com.evvavel.sign.Matrix;
import com.evvavel.sign.Span;

class PageSize extends Span {
    private static String literal = decode(prepare(""));

    // Constructors -------------------------------------------------------------------------------
    /**
     * <code>PageSize</code> ctor.
     * @param width of the box
     * @param height of the box
     */
    public PageSize(float width, float height) {
        // The origin is always (0, 0), so only the box size varies.
        super(new Matrix(0.0F, 0.0F, width, height));
    }

    // Applies a repeating five-character XOR key to the characters.
    private static String decode(char[] chars) {
        // Rewrites the array in place, XORing each character with a key chosen by its position mod
        // 5, and interns the result.
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 83;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 49;
                    break;
                case 3:
                    key = 111;
                    break;
                default:
                    key = 100;
                    break;
            }
            chars[i] = (char) (c ^ key);
        }
        return new String(chars).intern();
    }

    private static char[] prepare(String str) {
        char[] charArray = str.toCharArray();
        // Only single-character input is pre-XORed with 100.
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 100);
        }
        return charArray;
    }

}
