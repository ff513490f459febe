/*
 * Base type for elements that a page walks over: subclasses supply enter and exit hooks for a
 * PdfPage, a default Marker, and value equality. visit and visitReverse accept any Canvas but pass
 * control to exit or enter only when it is a PdfPage. Any other canvas causes a PdfException
 * carrying unsupportedMessage. Subclasses either override these two dispatchers or rely on them to
 * reach their page hooks.
 */
package com.evvavel.sign;

import com.a.a.pdf.Canvas;
import com.a.a.pdf.PdfPage;

public abstract class AbstractElement {
    /**
     * Built once at class load by running decodeString over the chars returned by xorCharArray; it
     * is the message of every PdfException thrown below.
     */
    private static String unsupportedMessage = decodeString(xorCharArray(""));

    protected AbstractElement() {
    }

    public abstract void enter(PdfPage pdfPage);

    @Override
    public abstract boolean equals(Object obj);

    public abstract void exit(PdfPage pdfPage);

    public abstract Marker getDefault();

    @Override
    public abstract int hashCode();

    /**
     * XORs each char in place with a key that repeats every five positions (36, 51, 89, 96, 112)
     * and returns the interned string, so the array passed in is overwritten.
     */
    private static String decodeString(char[] charArray) {
        int length = charArray.length;
        for (int i = 0; length > i; i++) {
            int i2;
            switch (i % 5) {
                case 0:
                    i2 = 36;
                    break;
                case 1:
                    i2 = 51;
                    break;
                case 2:
                    i2 = 89;
                    break;
                case 3:
                    i2 = 96;
                    break;
                default:
                    i2 = 112;
                    break;
            }
            charArray[i] = (char) (charArray[i] ^ i2);
        }
        return new String(charArray).intern();
    }

    /**
     * Only a one-char input is altered before decoding; it is XORed with 112, the key's last
     * value.
     */
    private static char[] xorCharArray(String string) {
        char[] charArray = string.toCharArray();
        if (charArray.length == 1) {
            charArray[0] ^= 112;
        }
        return charArray;
    }

    /**
     * visit leads to exit and visitReverse leads to enter. When PdfFlags.debugMode is nonzero, the
     * throw is reached even after the hook has run.
     */
    public void visit(Canvas canvas) {
        if (canvas instanceof PdfPage) {
            exit((PdfPage) canvas);
            if (PdfFlags.debugMode == 0) {
                return;
            }
        }
        throw new PdfException(unsupportedMessage);
    }

    public void visitReverse(Canvas canvas) {
        if (canvas instanceof PdfPage) {
            enter((PdfPage) canvas);
            if (PdfFlags.debugMode == 0) {
                return;
            }
        }
        throw new PdfException(unsupportedMessage);
    }
}
