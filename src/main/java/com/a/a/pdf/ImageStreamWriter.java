/*
 * Abstract writer of image data for a rectangle to an output stream, optionally through an
 * Rc4Cipher.
 */
package com.a.a.pdf;

import java.io.OutputStream;

public abstract class ImageStreamWriter {

    public abstract void writeImage(OutputStream outputStream, int x, int y, int width, int height, Rc4Cipher cipher);

    public abstract void writeImage(OutputStream outputStream, int x, int y, int width, int height);

}
