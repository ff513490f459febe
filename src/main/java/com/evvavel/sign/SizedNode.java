package com.evvavel.sign;

import com.a.a.pdf.ArcBounds;
import com.a.a.pdf.PdfPage;

public class SizedNode extends Shape {
    private float size;

    public float getSize() {
        return this.size;
    }

    @Override
    public void enter(PdfPage pdfPage) {
        if (pdfPage.getClipPath() == null) {
            pdfPage.setClipPath(new ArcBounds(this, null));
            if (PdfFlags.debugMode != 0) {
                pdfPage.getClipPath().setStart(this);
            }
        } else {
            pdfPage.getClipPath().setStart(this);
        }
        super.enter(pdfPage);
    }

    @Override
    public void exit(PdfPage pdfPage) {
        if (pdfPage.getClipPath() == null) {
            pdfPage.setClipPath(new ArcBounds(null, this));
            if (PdfFlags.debugMode != 0) {
                pdfPage.getClipPath().setEnd(this);
            }
        } else {
            pdfPage.getClipPath().setEnd(this);
        }
        super.exit(pdfPage);
    }

    /** Sets the shading as non-stroking paint, without registering the node in the page's clip path again. */
    public void renderStart(PdfPage pdfPage) {
        super.enter(pdfPage);
    }

    /** Sets the shading as stroking paint, without registering the node in the page's clip path again. */
    public void renderEnd(PdfPage pdfPage) {
        super.exit(pdfPage);
    }
}
