/*
 * Places a form on a page as an annotation and writes its object body. apply converts x and y
 * through the source's layout root into page coordinates, builds a BoundingBox from them and adds
 * it to the page state, reusing the previous box when the converted y still matches. write emits
 * three fixed byte prefixes, a begin-page, three begin-dict and an end-page call, and then the
 * resources if there are any.
 */
package com.pelveno.drawing;

import com.evvavel.sign.AstroData;
import com.evvavel.sign.BoundingBox;
import com.evvavel.sign.Operation;
import com.a.a.pdf.ContentWriter;
import com.a.a.pdf.PdfPage;

public class FormElement
extends Operation
implements Writable {
    private static byte[] openBytes = new byte[0];
    private static byte[] closeBytes = new byte[0];
    private static byte[] bodyBytes = new byte[0];
    private float x;
    private float y;
    private float width;
    private float height;
    private AstroData resources = null;
    private BoundingBox annotation = null;

    public FormElement(float x, float y, float width, float height, AstroData resources) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.resources = resources;
    }

    @Override
    protected void checkVersion(long version) {
    }

    @Override
    public void write(ContentWriter writer) {
        writer.write2(openBytes);
        writer.write2(closeBytes);
        writer.write2(bodyBytes);
        writer.beginPage();
        writer.beginDict();
        writer.beginDict();
        writer.beginDict();
        writer.endPage();
        if (this.resources != null) {
            this.resources.write(writer);
        }
    }

    @Override
    public void apply(PdfPage page) {
        float offset = page.getSource().getLayoutRoot().offsetFromStart(this.y);
        // Rebuilt when there is no box yet or the converted y differs from annotation.getRight();
        // a change in x, width or height alone keeps the old box.
        if (this.annotation == null || offset != this.annotation.getRight()) {
            float left = page.getSource().getLayoutRoot().offsetFromEnd(this.x);
            float right = left + this.width;
            // The bottom is the converted y minus the height: y 700 and height 50 give 650; the
            // right edge is left plus width.
            float bottom = offset - this.height;
            this.annotation = new BoundingBox(left, offset, right, bottom, this);
        }
        page.getState().addAnnotation(this.annotation);
    }
}
