/*
 * Abstract element that paints itself onto a Canvas. paint wraps the drawing in saveState and
 * restoreState and first concatenates a scale-and-translate matrix. Content drawn by drawObject
 * therefore appears scaled by scaleX and scaleY and offset to startX and startY, without affecting
 * later drawing. Subclasses report their column and row counts and their horizontal and vertical
 * scales. getFlags returns the same Permissions value for every subclass that does not override
 * it.
 */
package com.pelveno.layout;

import com.evvavel.sign.Element;
import com.evvavel.sign.Permissions;
import com.a.a.pdf.Canvas;

/**
 * Implements generic drawing functionality.
 */
public abstract class Drawable extends Element {

    private static String tag = unscramble(toChars(""));
    static byte[] emptyA = {};
    static byte[] emptyB = {};
    static byte[] emptyC = {};
    static byte[] emptyD = {};
    static byte[] emptyE = {};
    static byte[] emptyF = {};
    static byte[] emptyG = {};
    static byte[] emptyH = {};
    static byte[] emptyI = {};
    static byte[] emptyJ = {};
    static byte[] emptyK = {};
    static byte[] emptyL = {};

    /**
     * XORs each character with a key picked by its position modulo 5, overwriting the given array,
     * and returns the interned result.
     */
    private static String unscramble(char[] str) {
        int len = str.length;
        for (int i = 0; len > i; i++) {
            char c = str[i];
            int mod = i % 5;
            int key;
            switch (mod) {
                case 0:
                    key = 51;
                    break;
                case 1:
                    key = 26;
                    break;
                case 2:
                    key = 35;
                    break;
                case 3:
                    key = 58;
                    break;
                default:
                    key = 41;
                    break;
            }
            int decoded = c ^ key;
            str[i] = (char) decoded;
        }
        return new String(str).intern();
    }

    private static char[] toChars(String string) {
        char[] cs = string.toCharArray();
        if (cs.length == 1) cs[0] ^= 41;
        return cs;
    }

    /**
     * Draws this object on the canvas at the given position and scale.
     */
    public void paint(Canvas canvas, float startX, float startY, float scaleX, float scaleY) {
        // prepare runs before the state is saved, so anything it sets up is not undone by
        // restoreState.
        canvas.prepare();
        canvas.saveState(false);
        // Maps x to scaleX*x + startX and y to scaleY*y + startY; for example scaleX 2 and startX
        // 10 put x = 1 at 12.
        canvas.concatMatrix(scaleX, 0, 0, scaleY, startX, startY);
        canvas.drawObject(this);
        // Restoring here keeps the matrix above from affecting anything drawn on the canvas
        // afterwards.
        canvas.restoreState(false);
    }

    public abstract int getColumns();

    public abstract int getRows();

    public abstract float getHorizontalScale();

    public abstract float getVerticalScale();

    @Override
    public Permissions getFlags() {
        return Permissions.FLAGS_96;
    }
}
