/*
 * Draws a form widget's appearance onto an ImageRenderer canvas sized to the widget. render()
 * hands the layout field to renderField, which resolves a Justification and then draws the
 * background and border, then images, then text, in that order. The owner supplies three StampText
 * sources (display, print and hidden flags); each may add an image through its format spec and a
 * label through buildStamp. Display content spans the whole box, while print and hidden content
 * share it in two halves, side by side for SECOND and stacked otherwise. Many branches read the
 * static ImageRenderer.depth, and the simpler path runs when it is 0.
 */
package com.evvavel.sign.pdf.appearance;

import com.evvavel.sign.FloatHolder;
import com.evvavel.sign.KeyCertificate;
import com.pelveno.layout.Drawable;
import com.a.a.f.forms.FieldAnnotation;
import com.a.a.f.forms.FieldWidget;
import com.a.a.f.forms.Justification;
import com.a.a.f.forms.StampText;
import com.a.a.pdf.ContentWriter;
import com.a.a.pdf.PdfBuffer;
import com.calnodor.layout.TextLayout;
import com.calnodor.layout.TextRun;

public class CellRenderer extends ImageRenderer {
    /**
     * Widget being rendered; its owner supplies the stamps, font settings and justification.
     */
    private FieldWidget cell;
    /**
     * Passed to every buildStamp call as the source for label text.
     */
    private KeyCertificate context;

    // Constructors -------------------------------------------------------------------------------
    public CellRenderer(FieldWidget pfField, float width, float height, KeyCertificate page, ContentWriter contentWriter, PdfBuffer writer) {
        // The owner becomes this.layout in the superclass, and width and height become the box
        // size held in left and top.
        super(pfField.getOwner(), width, height, contentWriter, writer);
        this.cell = pfField;
        this.context = page;
    }

    /**
     * Draws fill and border, then leaves a clip one unit inside the box, so images and text drawn
     * afterwards cannot paint over the border.
     */
    private void drawBackground() {
        float width = this.layout.getWidth();
        float height = this.layout.getHeight();
        // The action colour fills the whole box from y = top before any border is drawn.
        if (this.layout.getAction() != null) {
            this.layout.getAction().visitReverse(this);
            rectangle(0.0f, this.top, width, height);
            fill();
        }
        if (this.layout.getBackgroundColor() != null) {
            this.layout.getBackgroundColor().visit(this);
        }
        if (this.layout.getAlignment() != null) {
            placeImage(this.layout.getAlignment());
            // For style code 85, placeImage only builds the rule path, so it is stroked here. The
            // inset rectangle is added only when depth is non-zero.
            if (this.layout.getAlignment().getCode() == 85) {
                stroke();
                if (ImageRenderer.depth != 0) {
                    rectangle(0.5f, this.top + 0.5f, width - 1.0f, height - 1.0f);
                    stroke();
                }
            } else {
                // Offsetting by half a unit keeps a one-unit stroke inside the box: with width 100
                // the rectangle runs from 0.5 to 99.5.
                rectangle(0.5f, this.top + 0.5f, width - 1.0f, height - 1.0f);
                stroke();
            }
        }
        // This state is not restored here, so the clip stays active for drawImages and drawText.
        saveState(false);
        rectangle(1.0f, this.top + 1.0f, width - 2.0f, height - 2.0f);
        clip();
        // Ending the path without painting makes the rectangle act only as the clip.
        endPath();
        beginMarkedContent();
    }

    // Steps the font size up by 5, then by 1, and returns the layout at the last size
    // before hasOverflow() reports true.
    private TextLayout fitFont(char[] label, TextRun image, float width, float height) {
        // With depth 0, sizes 1, 6, 11, 16, 21 fit and 26 overflows, so the size drops back to 21
        // and climbs by 1. If 24 then overflows, the layout is redone at 23 and returned.
        int flag = ImageRenderer.depth;
        TextLayout textLayout = null;
        boolean searching = true;
        int size = 1;
        int step = 5;
        while (searching) {
            // Caps the search, returning the last layout built, which fitted.
            if (size >= 1600) {
                return textLayout;
            }
            textLayout = image.layoutText(label, width, height, size);
            if (textLayout.hasOverflow()) {
                if (step == 1) {
                    size--;
                    textLayout = image.layoutText(label, width, height, size);
                    searching = false;
                    if (flag == 0) {
                        // Skips the size change below so the loop ends with size already
                        // decremented.
                        continue;
                    }
                }
                size -= step;
                if (flag == 0) {
                    step = 1;
                    // Skips size += step, so the next pass re-lays out at the last size that
                    // fitted, now stepping by 1.
                    continue;
                }
                step = 1;
            }
            size += step;
        }
        return textLayout;
    }

    /**
     * Takes the smaller per-cell factor so the grid fits both ways. For a 400x100 box, scales of
     * 1, 2 columns and 1 row: h_scale 200 > v_scale 100, so both outputs become 100. With depth
     * non-zero the horizontal factor always overwrites them.
     */
    private void computeScale(float width, float height, FloatHolder scale, FloatHolder offset, Drawable formatSpec) {
        float h_scale = width / formatSpec.getHorizontalScale() / formatSpec.getColumns();
        float v_scale = height / formatSpec.getVerticalScale() / formatSpec.getRows();
        if (h_scale > v_scale) {
            scale.value = formatSpec.getHorizontalScale() * v_scale;
            offset.value = formatSpec.getVerticalScale() * v_scale;
            if (ImageRenderer.depth == 0) {
                return;
            }
        }
        scale.value = formatSpec.getHorizontalScale() * h_scale;
        offset.value = formatSpec.getVerticalScale() * h_scale;
    }

    /**
     * Render the widget appearance: background, images and text.
     */
    private void renderField(FieldAnnotation cell) {
        // FIRST is resolved from the box shape: a 200x50 box gives SECOND (halves side by side)
        // and a 50x200 box gives THIRD.
        Justification model;
        if (this.cell.getOwner().getJustification() == Justification.FIRST) {
            if (this.layout.getWidth() >= this.layout.getHeight()) {
                model = Justification.SECOND;
            } else {
                model = Justification.THIRD;
            }
        } else {
            model = this.cell.getOwner().getJustification();
        }
        drawBackground();
        drawImages(model);
        drawText(model);
    }

    /**
     * Each stamp image is sized one of three ways: editable and separated uses computeScale's
     * aspect fit, editable but not separated fills its box, and non-editable uses its raw rows and
     * columns as size. The image is then centred in its box.
     */
    private void drawImages(Justification model) {
        int flag = ImageRenderer.depth;
        float top = this.top;
        // Both holders are overwritten by computeScale before they are read.
        FloatHolder scale = new FloatHolder(0.0f);
        FloatHolder offset = new FloatHolder(top);
        if (this.cell.getOwner().getDisplayFlags().getFormatSpec() != null) {
            float height = this.layout.getHeight();
            float width = this.layout.getWidth();
            StampText stampListElement = this.cell.getOwner().getDisplayFlags();
            if (stampListElement.isEditable()) {
                if (stampListElement.isSeparated()) {
                    computeScale(width, height, scale, offset, stampListElement.getFormatSpec());
                    // Rows are multiplied by scale.value and columns by offset.value, matching
                    // computeScale's outputs.
                    height = stampListElement.getFormatSpec().getRows() * scale.value;
                    width = stampListElement.getFormatSpec().getColumns() * offset.value;
                    if (flag != 0) {
                        height = stampListElement.getFormatSpec().getRows();
                        width = stampListElement.getFormatSpec().getColumns();
                    }
                }
            } else {
                height = stampListElement.getFormatSpec().getRows();
                width = stampListElement.getFormatSpec().getColumns();
            }
            // Centres horizontally: a 60-wide image in a 200-wide box starts 70 units past
            // offsetFromEnd(0).
            float x = getSpan().offsetFromEnd(0.0f) + (this.layout.getWidth() - width) / 2.0f;
            float y = getSpan().offsetFromStart(this.top) - height - (this.layout.getHeight() - height) / 2.0f;
            stampListElement.getFormatSpec().paint(this, x, y, width, height);
        }
        if (this.cell.getOwner().getPrintFlags().getFormatSpec() != null) {
            // SECOND splits the box into left and right halves of full height; other models split
            // it into top and bottom halves of full width. A 200x60 box under SECOND gives 100x60.
            float boxHeight = model == Justification.SECOND ? this.layout.getHeight() : this.layout.getHeight() / 2.0f;
            float boxWidth = model == Justification.SECOND ? this.layout.getWidth() / 2.0f : this.layout.getWidth();
            StampText stampListElement2 = this.cell.getOwner().getPrintFlags();
            float height;
            float width;
            if (stampListElement2.isEditable()) {
                if (!stampListElement2.isSeparated()) {
                    height = boxHeight;
                    width = boxWidth;
                } else {
                    computeScale(boxWidth, boxHeight, scale, offset, stampListElement2.getFormatSpec());
                    height = stampListElement2.getFormatSpec().getRows() * scale.value;
                    width = stampListElement2.getFormatSpec().getColumns() * offset.value;
                    if (flag != 0) {
                        height = stampListElement2.getFormatSpec().getRows();
                        width = stampListElement2.getFormatSpec().getColumns();
                    }
                }
            } else {
                height = stampListElement2.getFormatSpec().getRows();
                width = stampListElement2.getFormatSpec().getColumns();
            }
            float x = getSpan().offsetFromEnd(0.0f) + (boxWidth - width) / 2.0f;
            float y = getSpan().offsetFromStart(this.top) - height - (boxHeight - height) / 2.0f;
            stampListElement2.getFormatSpec().paint(this, x, y, width, height);
        }
        // Hidden content is sized like print content but placed with different offsets so it lands
        // in the other half of the box.
        if (this.cell.getOwner().getHiddenFlags().getFormatSpec() != null) {
            float boxHeight = model == Justification.SECOND ? this.layout.getHeight() : this.layout.getHeight() / 2.0f;
            float boxWidth = model == Justification.SECOND ? this.layout.getWidth() / 2.0f : this.layout.getWidth();
            StampText stampListElement3 = this.cell.getOwner().getHiddenFlags();
            float height;
            float width;
            if (stampListElement3.isEditable()) {
                if (!stampListElement3.isSeparated()) {
                    height = boxHeight;
                    width = boxWidth;
                } else {
                    computeScale(boxWidth, boxHeight, scale, offset, stampListElement3.getFormatSpec());
                    height = stampListElement3.getFormatSpec().getRows() * scale.value;
                    width = stampListElement3.getFormatSpec().getColumns() * offset.value;
                    if (flag != 0) {
                        height = stampListElement3.getFormatSpec().getRows();
                        width = stampListElement3.getFormatSpec().getColumns();
                    }
                }
            } else {
                height = stampListElement3.getFormatSpec().getRows();
                width = stampListElement3.getFormatSpec().getColumns();
            }
            float x;
            float y;
            if (model == Justification.SECOND) {
                // Under SECOND with depth 0, x starts from offsetFromEnd(boxWidth / 2) and centres
                // across the full layout width.
                x = getSpan().offsetFromEnd(boxWidth / 2.0f) + (this.layout.getWidth() - width) / 2.0f;
                y = getSpan().offsetFromStart(this.top) - height - (boxHeight - height) / 2.0f;
                if (flag != 0) {
                    x = getSpan().offsetFromEnd(0.0f) + (boxWidth - width) / 2.0f;
                    y = getSpan().offsetFromStart((this.top - boxHeight) / 2.0f) - height - (this.layout.getHeight() - height) / 2.0f;
                }
            } else {
                x = getSpan().offsetFromEnd(0.0f) + (boxWidth - width) / 2.0f;
                // For stacked models, y starts from offsetFromStart((top - boxHeight) / 2) rather
                // than from top.
                y = getSpan().offsetFromStart((this.top - boxHeight) / 2.0f) - height - (this.layout.getHeight() - height) / 2.0f;
            }
            stampListElement3.getFormatSpec().paint(this, x, y, width, height);
        }
    }

    private void drawText(Justification model) {
        int flag = ImageRenderer.depth;
        TextRun image = this.cell.getOwner().getFontSettings();
        // Marks the renderer as linked and records the font so writeTo adds the font to the
        // resources.
        setLinked(true);
        setImage(image);
        // Paired with restoreState at the end of this method.
        saveState(false);
        char[] label = this.cell.getOwner().getDisplayFlags().buildStamp(this.context, this.cell.getOwner());
        // An empty label draws nothing. A positive padding is used directly as the font size;
        // otherwise fitFont searches for the largest size that fits the full box.
        if (label.length > 0) {
            float top = this.top;
            float width = this.layout.getWidth();
            float height = this.layout.getHeight();
            (this.cell.getOwner().getDisplayFlags().getPadding() > 0
                    ? image.layoutText(label, width, height, this.cell.getOwner().getDisplayFlags().getPadding())
                    : fitFont(label, image, width, height))
                    .draw(this, 0.0f, top, this.cell.getOwner().getDisplayFlags().getPageMode(), this.cell.getOwner().getDisplayFlags().getHandler(), false, this.cell.getOwner().getDisplayFlags().isEnabled());
        }
        char[] label2 = this.cell.getOwner().getPrintFlags().buildStamp(this.context, this.cell.getOwner());
        if (label2.length > 0) {
            float top2 = this.top;
            float boxHeight = model == Justification.SECOND ? this.layout.getHeight() : this.layout.getHeight() / 2.0f;
            float boxWidth = model == Justification.SECOND ? this.layout.getWidth() / 2.0f : this.layout.getWidth();
            TextLayout textLayout;
            if (this.cell.getOwner().getPrintFlags().getPadding() > 0) {
                textLayout = image.layoutText(label2, boxWidth, boxHeight, this.cell.getOwner().getPrintFlags().getPadding());
                // When depth is non-zero, the fitted size replaces the padding size.
                if (flag != 0) {
                    textLayout = fitFont(label2, image, boxWidth, boxHeight);
                }
            } else {
                textLayout = fitFont(label2, image, boxWidth, boxHeight);
            }
            textLayout.draw(this, 0.0f, top2, this.cell.getOwner().getPrintFlags().getPageMode(), this.cell.getOwner().getPrintFlags().getHandler(), false, this.cell.getOwner().getPrintFlags().isEnabled());
        }
        char[] label3 = this.cell.getOwner().getHiddenFlags().buildStamp(this.context, this.cell.getOwner());
        if (label3.length > 0) {
            // Under SECOND a 200x60 box puts hidden text at x = 100, y = top; stacked models put
            // it at x = 0, y = top + half the height.
            float x = model == Justification.SECOND ? this.layout.getWidth() / 2.0f : 0.0f;
            float y = (model != Justification.SECOND ? this.layout.getHeight() / 2.0f : 0.0f) + this.top;
            float boxHeight = model == Justification.SECOND ? this.layout.getHeight() : this.layout.getHeight() / 2.0f;
            float boxWidth = model == Justification.SECOND ? this.layout.getWidth() / 2.0f : this.layout.getWidth();
            TextLayout textLayout2;
            if (this.cell.getOwner().getHiddenFlags().getPadding() > 0) {
                textLayout2 = image.layoutText(label3, boxWidth, boxHeight, this.cell.getOwner().getHiddenFlags().getPadding());
                if (flag != 0) {
                    textLayout2 = fitFont(label3, image, boxWidth, boxHeight);
                }
            } else {
                textLayout2 = fitFont(label3, image, boxWidth, boxHeight);
            }
            textLayout2.draw(this, x, y, this.cell.getOwner().getHiddenFlags().getPageMode(), this.cell.getOwner().getHiddenFlags().getHandler(), false, this.cell.getOwner().getHiddenFlags().isEnabled());
        }
        restoreState(false);
    }

    /**
     * Entry point. The layout must be a FieldAnnotation, or the cast throws ClassCastException.
     */
    public void render() {
        renderField((FieldAnnotation) this.layout);
    }

}
