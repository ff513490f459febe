/*
 * Abstract element that writes through a ContentWriter and exposes shared placeholder instances.
 * nullValue, defaultValue and emptyValue are separate RawValue objects, each over an empty byte
 * array, created when the class loads. lazyEmpty is created on the first getLazyEmpty call and
 * reused after that. write is not supported here and always throws.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;
import com.a.a.pdf.PdfPage;

public abstract class Marker extends Element {
    private static Marker defaultValue;
    private static Marker emptyValue;
    private static Marker lazyEmpty;
    private static String unsupportedMessage = decodeString(xorCharArray(""));
    /**
     * Static initializers run in textual order, so this is set before the static block below
     * creates defaultValue and emptyValue.
     */
    private static Marker nullValue = new RawValue(new byte[0]);

    private static String decodeString(char[] charArray) {
        int length = charArray.length;
        for (int i = 0; length > i; i++) {
            int i2;
            switch (i % 5) {
                case 0:
                    i2 = 100;
                    break;
                case 1:
                    i2 = 8;
                    break;
                case 2:
                    i2 = 121;
                    break;
                case 3:
                    i2 = 24;
                    break;
                default:
                    i2 = 82;
                    break;
            }
            charArray[i] = (char) (charArray[i] ^ i2);
        }
        return new String(charArray).intern();
    }

    private static char[] xorCharArray(String string) {
        char[] charArray = string.toCharArray();
        if (charArray.length == 1) {
            charArray[0] ^= 82;
        }
        return charArray;
    }

    public abstract void enter(PdfPage pdfPage);

    public abstract void exit(ContentWriter contentWriter);

    static {
        defaultValue = new RawValue(new byte[0]);
        emptyValue = new RawValue(new byte[0]);
    }

    public static Marker getNullValue() {
        return nullValue;
    }

    public static Marker getDefaultValue() {
        return defaultValue;
    }

    public static Marker getEmptyValue() {
        return emptyValue;
    }

    /**
     * Later calls return the same instance as the first.
     */
    public static Marker getLazyEmpty() {
        if (lazyEmpty == null) {
            lazyEmpty = new RawValue(new byte[0]);
        }
        return lazyEmpty;
    }

    /**
     * The base version always throws a PdfException with unsupportedMessage, so writing needs a
     * subclass override.
     */
    @Override
    public void write(ContentWriter contentWriter) {
        throw new PdfException(unsupportedMessage);
    }
}
