/*
 * Applies a group of drawing content to a page between saveState and restoreState.
 */
package com.evvavel.sign;

import com.pelveno.drawing.ElementGroup;
import com.a.a.pdf.PdfPage;

public class Payload {

    private ElementGroup content;

    public void write(PdfPage wr)
    {
        wr.saveState(true);
        content.apply(wr);
        wr.restoreState(true);
    }
}
