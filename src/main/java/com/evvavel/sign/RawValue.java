package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;
import com.a.a.pdf.PdfPage;

/**
 * A value kept as raw bytes; written to a page with a leading '/'.
 */
class RawValue extends Marker {

    private byte[] rawBytes;

    RawValue(byte[] data) {
        this.rawBytes = data;
    }

    @Override
    public void enter(PdfPage page) {
        page.getBuffer().writeByte((byte) '/');
        page.write(rawBytes);
    }

    @Override
    public void exit(ContentWriter w) {
        w.write2(rawBytes);
    }
}
