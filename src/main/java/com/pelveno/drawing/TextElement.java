/*
 * Lays text out once, in the constructor, through FontMetrics into a TextLayout sized by line
 * height, box width and text size, and draws it according to alignment. The width given to
 * ShapeElement also serves as the box height for vertical placement: flag 1 draws at y, 2 centres
 * the text and 3 places it at the bottom. Any other flag draws nothing. The setters change the
 * font, alignment and text size after layout.
 */
package com.pelveno.drawing;

import com.evvavel.sign.AbstractElement;
import com.evvavel.sign.Colors;
import com.evvavel.sign.FontMetrics;
import com.evvavel.sign.Kind;
import com.evvavel.sign.Mode;
import com.a.a.pdf.PdfPage;
import com.calnodor.layout.TextLayout;

public class TextElement
extends ShapeElement {
    private static FontMetrics fontFactory = FontMetrics.getDefaultMetrics();
    private static final Mode defaultFont = Mode.ONE;
    private static AbstractElement defaultColor = Colors.transparent();
    private TextLayout layout;
    private Kind alignment = Kind.ONE;
    private Mode font;
    private AbstractElement color;
    /**
     * No member sets these two flags, so drawing passes false for both of them.
     */
    private boolean italic = false;
    private boolean underlined = false;
    private long version = 1979032355532309791L;

    public TextElement(String source, float x, float y, float lineHeight, float width) {
        // Defaults: the shared metrics, size 12, font Mode.ONE and a transparent colour.
        this(source, x, y, lineHeight, width, fontFactory, 12.0f, defaultFont, defaultColor);
    }

    public TextElement(String source, float x, float y, float lineHeight, float width, FontMetrics fontMetrics, float textSize, Mode font, AbstractElement color) {
        super(x, y, width);
        // source must not be null, since toCharArray would then throw a NullPointerException.
        this.layout = fontMetrics.layoutText(source.toCharArray(), lineHeight, width, textSize);
        this.font = font;
        this.color = color;
        super.checkVersion(this.version);
    }

    /**
     * Changes the size on the existing layout instead of building a new one.
     */
    public void setSize(float size) {
        this.layout.setTextSize(size);
    }

    @Override
    protected void checkVersion(long version) {
    }

    public void setFont(Mode font) {
        this.font = font;
    }

    public void setAlignment(Kind alignment) {
        this.alignment = alignment;
    }

    @Override
    protected void drawContent(PdfPage page) {
        int strict = ShapeElement.strictMode;
        switch (this.alignment.getFlags()) {
            case 1: {
                this.layout.draw(page, this.getX(), this.getY(), this.font, this.color, this.italic, this.underlined);
                // With strictMode non-zero, flag 1 falls through to the centred and bottom draws
                // as well.
                if (strict != 0) {
                    break;
                }
                return;
            }
            case 2: {
                break;
            }
            case 3: {
                // Bottom placement: y 10, box 100 and text height 20 give 10 + 100 - 20 = 90.
                float newY = this.getY() + this.getWidth() - this.layout.getTextHeight();
                this.layout.draw(page, this.getX(), newY, this.font, this.color, this.italic, this.underlined);
                return;
            }
            default: {
                return;
            }
        }
        // Centred placement: y 10, box 100 and text height 20 give 10 + 50 - 10 = 50.
        float newY = this.getY() + this.getWidth() / 2.0f - this.layout.getTextHeight() / 2.0f;
        this.layout.draw(page, this.getX(), newY, this.font, this.color, this.italic, this.underlined);
        if (strict == 0) return;
        // Reached only when strictMode is non-zero, which adds a draw at the bottom position.
        float bottomY = this.getY() + this.getWidth() - this.layout.getTextHeight();
        this.layout.draw(page, this.getX(), bottomY, this.font, this.color, this.italic, this.underlined);
    }

    @Override
    public float getWidth() {
        return super.getWidth();
    }
}
