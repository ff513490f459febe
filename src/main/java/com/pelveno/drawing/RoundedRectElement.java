/*
 * Draws a rectangle, filled, stroked or both, with rounded corners when cornerRadius is positive.
 * ShapeElement receives the height in its width slot, so getWidth() here returns the height while
 * the width field holds the horizontal size. drawContent chooses the paint operator from whether a
 * line width and a fill are present, then emits either a plain rectangle or a Bezier outline.
 */
package com.pelveno.drawing;

import com.evvavel.sign.AbstractElement;
import com.evvavel.sign.Colors;
import com.evvavel.sign.EncodedText;
import com.evvavel.sign.EncodingKind;
import com.a.a.pdf.PdfPage;

public class RoundedRectElement
extends ShapeElement {
    /**
     * Never assigned, so it is null and the four-argument constructor draws with no fill.
     */
    private static AbstractElement defaultFill;
    private static AbstractElement defaultStroke = Colors.transparent();
    private static EncodedText defaultTransform = EncodedText.getInstance();
    private float width;
    /**
     * Neither constructor sets it, so it stays 0 and drawContent takes the plain rectangle path.
     */
    private float cornerRadius = 0.0f;
    private AbstractElement fill;
    private AbstractElement stroke;
    private float lineWidth;
    private EncodedText transform;
    private long version = 1979032355532309791L;

    public RoundedRectElement(float x, float y, float width, float height) {
        this(x, y, width, height, defaultStroke, defaultFill, 1.0f, defaultTransform);
    }

    public RoundedRectElement(float x, float y, float width, float height, AbstractElement stroke, AbstractElement fill, float lineWidth, EncodedText transform) {
        super(x, y, height);
        this.width = width;
        this.fill = fill;
        this.stroke = stroke;
        // A zero or negative width is clamped to 0, which turns stroking off: -2 becomes 0 and 1.5
        // stays 1.5.
        this.lineWidth = !(lineWidth <= 0.0f) ? lineWidth : 0.0f;
        this.transform = transform;
        super.checkVersion(this.version);
    }

    @Override
    protected void checkVersion(long version) {
    }

    @Override
    protected void drawContent(PdfPage page) {
        int strict = ShapeElement.strictMode;
        page.beginPath();
        EncodingKind op = EncodingKind.THREE;
        boolean paint = false;
        // Both stroke and fill use operator THREE. With strictMode at 0 the first matching case
        // wins, checked in this order: both, then stroke only, then fill only.
        if (this.lineWidth > 0.0f && this.fill != null) {
            page.setLineWidth(this.lineWidth);
            page.setColor(this.stroke, EncodingKind.ONE);
            page.setTransform(this.transform);
            page.setColor(this.fill, EncodingKind.TWO);
            op = EncodingKind.THREE;
            if (strict == 0) {
                paint = true;
            }
        }
        // Stroke only, with a positive width and no fill: operator ONE.
        if (!paint && this.lineWidth > 0.0f) {
            page.setLineWidth(this.lineWidth);
            page.setColor(this.stroke, EncodingKind.ONE);
            page.setTransform(this.transform);
            op = EncodingKind.ONE;
            if (strict == 0) {
                paint = true;
            }
        }
        // Fill only, with width 0: operator TWO. If neither is present, paint stays false and
        // nothing follows beginPath.
        if (!paint && this.fill != null) {
            page.setColor(this.fill, EncodingKind.TWO);
            op = EncodingKind.TWO;
            if (strict == 0) {
                paint = true;
            }
        }
        if (paint) {
            if (this.cornerRadius <= 0.0f) {
                // Gets x, y, the horizontal width field and getWidth() as the height.
                page.rectangle(this.getX(), this.getY(), this.width, this.getWidth());
                page.paint(op, false);
                if (strict == 0) return;
            }
            // control point offset for the quarter-circle Bezier corners
            float c = this.cornerRadius * 0.447715f;
            // Starts where the y edge meets the first corner and goes round through four corner
            // curves joined by three lines, ending at (x + radius, y).
            page.moveTo(this.getX() + this.width - this.cornerRadius, this.getY());
            page.curveTo(this.getX() + this.width - c, this.getY(), this.getX() + this.width, this.getY() + c, this.getX() + this.width, this.getY() + this.cornerRadius);
            page.lineTo(this.getX() + this.width, this.getY() + this.getWidth() - this.cornerRadius);
            page.curveTo(this.getX() + this.width, this.getY() + this.getWidth() - c, this.getX() + this.width - c, this.getY() + this.getWidth(), this.getX() + this.width - this.cornerRadius, this.getY() + this.getWidth());
            page.lineTo(this.getX() + this.cornerRadius, this.getY() + this.getWidth());
            page.curveTo(this.getX() + c, this.getY() + this.getWidth(), this.getX(), this.getY() + this.getWidth() - c, this.getX(), this.getY() + this.getWidth() - this.cornerRadius);
            page.lineTo(this.getX(), this.getY() + this.cornerRadius);
            page.curveTo(this.getX(), this.getY() + c, this.getX() + c, this.getY(), this.getX() + this.cornerRadius, this.getY());
            page.paint(op, true);
        }
    }
}
