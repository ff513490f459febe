/*
 * Base class for shapes placed at x and y, with a size kept in width and an optional rotation
 * angle. apply calls drawContent directly when the angle is 0. Otherwise it saves the page state,
 * translates to the span-converted origin, rotates, applies an offsetting transform, draws, and
 * then restores the span and the state in reverse order. Subclasses supply drawContent only.
 */
package com.pelveno.drawing;

import com.evvavel.sign.BoxModel;
import com.evvavel.sign.Matrix;
import com.evvavel.sign.Operation;
import com.evvavel.sign.Span;
import com.a.a.pdf.PdfPage;

public abstract class ShapeElement
extends Operation {
    /**
     * Static and public, so it affects every shape at once; apply and the subclasses' drawContent
     * all read it.
     */
    public static int strictMode;
    private float x;
    private float y;
    private float width;
    /**
     * Rotation passed to page.rotate; the three-argument constructor leaves it at 0, so no save or
     * restore happens.
     */
    private float angle;

    protected ShapeElement(float x, float y, float width) {
        this(x, y, width, 0.0f);
    }

    protected ShapeElement(float x, float y, float width, float angle) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.angle = angle;
    }

    @Override
    public void apply(PdfPage page) {
        if (this.angle != 0.0f) {
            page.saveState(true);
            // Captured before translating so that restoreSpan can put it back after drawing.
            Span span = page.getSpan();
            page.translate(page.getSpan().offsetFromEnd(this.getX()), page.getSpan().offsetFromStart(this.getY()));
            page.rotate(this.angle);
            page.transform(new BoxModel(new Matrix(-this.getX(), 0.0f, 0.0f, this.getY()), 0.0f));
            this.drawContent(page);
            page.restoreSpan(span);
            page.restoreState(true);
            // At 0 a rotated shape is drawn once, inside the saved state; a non-zero value also
            // draws it a second time without rotation.
            if (strictMode == 0) return;
        }
        this.drawContent(page);
    }

    protected abstract void drawContent(PdfPage page);

    public float getWidth() {
        return this.width;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }
}
