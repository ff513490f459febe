/*
 * Canvas that records drawing for a fixed-size form XObject and writes that object's dictionary
 * and stream. The constructor stores the box width in left and the height in top, and every later
 * method treats them that way, including the bounding values written in writeTo. placeImage and
 * drawFrame draw borders from the field's style and colours, setFont writes a font operator and
 * updates the graphics state, and drawObject collects elements into a lazily created ObjectIndex.
 * writeTo emits dictionary keys, the rotation numbers, resources, the optional font reference, the
 * size and length, then copies the stream and detaches the buffer, so it is the last call. The
 * static depth is read here, in CellRenderer and in TextBlock, and at 0 selects the early-return
 * paths.
 */
package com.evvavel.sign.pdf.appearance;

import com.evvavel.sign.Colors;
import com.evvavel.sign.Colour;
import com.evvavel.sign.Element;
import com.evvavel.sign.FontMetrics;
import com.evvavel.sign.PdfException;
import com.a.a.f.forms.CharCode;
import com.a.a.f.forms.FormField;
import com.a.a.pdf.Canvas;
import com.a.a.pdf.ChunkedOutputBuffer;
import com.a.a.pdf.ContentWriter;
import com.a.a.pdf.ObjectIndex;
import com.a.a.pdf.PdfBuffer;
import com.calnodor.layout.TextRun;

import java.io.UnsupportedEncodingException;

public class ImageRenderer extends Canvas {
    /**
     * Shared by all instances and classes in this package. TextBlock.write increments it when
     * Element.debugEnabled is set.
     */
    public static int depth;

    /**
     * Index 0 prefixes the PdfException message and index 1 is the charset name used in setFont.
     */
    private static String[] literals = {decode(prepare("")), decode(prepare(""))};

    /**
     * Byte sequences written verbatim by writeTo and writeRotated through write2.
     */
    private static byte[] resourcesKey = {};
    private static byte[] procSetKey = {};
    private static byte[] pdfProc = {};
    private static byte[] end = {};
    private static byte[] bboxKey = {};
    private static byte[] formTypeKey = {};
    private static byte[] clip = {};
    private static byte[] imageProc = {};

    /**
     * Holds the box width after construction.
     */
    protected float left;
    /**
     * Holds the box height after construction.
     */
    protected float top;

    protected FormField layout;

    private TextRun image;
    private ObjectIndex resources;
    /**
     * Set by CellRenderer.drawText; together with a non-null image it makes writeTo emit the font
     * entry.
     */
    private boolean linked;
    /**
     * Starts at the border version in placeImage and grows by 2 for each frame drawn.
     */
    private int lineCount;

    // Constructors -------------------------------------------------------------------------------
    public ImageRenderer(FormField pdfField, float width, float height, ContentWriter destination, PdfBuffer writer) {
        super(destination, writer, new PageSize(width, height));
        this.image = null;
        // These zeros are replaced two lines later by width and height.
        this.left = 0.0f;
        this.top = 0.0f;
        this.layout = pdfField;
        this.left = width;
        this.top = height;
    }

    // Applies a repeating five-character XOR key to the characters.
    private static String decode(char[] chars) {
        // Rewrites the array in place. Each character is XORed with a key chosen by its position
        // mod 5, and the result is interned.
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 24;
                    break;
                case 1:
                    key = 8;
                    break;
                case 2:
                    key = 69;
                    break;
                case 3:
                    key = 79;
                    break;
                default:
                    key = 7;
                    break;
            }
            chars[i] = (char) (c ^ key);
        }
        return new String(chars).intern();
    }

    private static char[] prepare(String str) {
        char[] charArray = str.toCharArray();
        // Only single-character input is pre-XORed with 7; longer input passes through unchanged.
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 7);
        }
        return charArray;
    }

    // Writes the six matrix numbers that match the field's rotation.
    private void writeRotated(ContentWriter destination) {
        int flag = ImageRenderer.depth;
        destination.write2(ImageRenderer.clip);
        destination.beginPage();
        // Rotation is taken mod 360, so 450 acts as 90, while a negative remainder such as -90
        // reaches default. With depth 0 each case closes with endPage and returns; otherwise cases
        // fall through into the next.
        switch (this.layout.getRotation() % 360) {
            case 90:
                destination.beginDict();
                destination.endDict();
                destination.beginText();
                destination.beginDict();
                destination.write(this.top);
                destination.beginDict();
                if (flag == 0) {
                    destination.endPage();
                    return;
                }
                // fall through
            case 180:
                destination.beginText();
                destination.beginDict();
                destination.beginDict();
                destination.beginText();
                destination.write(this.left);
                destination.write(this.top);
                if (flag == 0) {
                    destination.endPage();
                    return;
                }
                // fall through
            case 270:
                destination.beginDict();
                destination.beginText();
                destination.endDict();
                destination.beginDict();
                destination.beginDict();
                destination.write(this.left);
                if (flag == 0) {
                    destination.endPage();
                    return;
                }
                // fall through
            default:
                destination.endDict();
                destination.beginDict();
                destination.beginDict();
                destination.endDict();
                destination.beginDict();
                destination.beginDict();
                destination.endPage();
        }
    }

    /**
     * Fills two bands about one unit wide: the first runs up the left and across the top in the
     * colour already set by the caller; the second runs along the right and bottom in a darker
     * shade.
     */
    private void drawFrame(float frameWidth, float frameHeight) {
        moveTo(1.0f, 1.0f);
        float outerY = frameHeight - 1.0f;
        lineTo(1.0f, outerY);
        float outerX = frameWidth - 1.0f;
        lineTo(outerX, outerY);
        float innerX = frameWidth - 2.0f;
        float innerY = frameHeight - 2.0f;
        lineTo(innerX, innerY);
        lineTo(2.0f, innerY);
        lineTo(2.0f, 2.0f);
        fill();
        if (layout.getAction() != null) {
            // Darkens the action colour by 0.25 per channel, so (1, 0.5, 0.25) becomes (0.75,
            // 0.25, 0).
            float red = layout.getAction().getRed() - 0.25f;
            float green = layout.getAction().getGreen() - 0.25f;
            float blue = layout.getAction().getBlue() - 0.25f;
            strokeWith(new Colour(red, green, blue));
            if (depth != 0) {
                strokeWith(new Colors(0.75293f));
            }
        } else {
            strokeWith(new Colors(0.75293f));
        }
        moveTo(outerX, outerY);
        lineTo(outerX, 1.0f);
        lineTo(1.0f, 1.0f);
        lineTo(2.0f, 2.0f);
        lineTo(innerX, 2.0f);
        lineTo(innerX, innerY);
        fill();
        this.lineCount += 2;
    }

    /**
     * Builds a horizontal path half a unit below height without stroking it; drawBackground
     * strokes it.
     */
    private void drawRule(float width, float height) {
        moveTo(0.0f, height - 0.5f);
        lineTo(width, height - 0.5f);
    }

    /** @see Canvas#drawObject(Element) */
    @Override
    public void drawObject(Element object) {
        // The resource index is created on first use; writeTo emits it and the image-process entry
        // only if this ran at least once.
        if (this.resources == null) {
            this.resources = new ObjectIndex();
        }
        getBuffer().ensureCapacity(20);
        this.resources.writeObject(object, this);
        // Four fixed bytes follow the object reference written by the index.
        getBuffer().writeByte((byte) 32);
        getBuffer().writeByte((byte) 68);
        getBuffer().writeByte((byte) 111);
        getBuffer().writeByte((byte) 10);
    }

    /** @see Canvas#writeTo(ContentWriter) */
    @Override
    public void writeTo(ContentWriter contentWriter) {
        int flag = ImageRenderer.depth;
        // The order of writes below forms the dictionary and must be kept.
        contentWriter.beginStream();
        contentWriter.endStream();
        contentWriter.write2(Element.SUBTYPE_KEY);
        contentWriter.write2(Element.FORM);
        writeRotated(contentWriter);
        contentWriter.write2(resourcesKey);
        contentWriter.endStream();
        if (this.resources != null) {
            this.resources.writeTo(contentWriter);
        }
        contentWriter.write2(procSetKey);
        contentWriter.beginPage();
        contentWriter.write2(pdfProc);
        if (this.resources != null) {
            contentWriter.write2(imageProc);
        }
        // The font is registered in the writer's object table and its number is written as the
        // reference.
        if (this.linked && this.image != null) {
            contentWriter.write2(end);
            contentWriter.endPage();
            contentWriter.write2(Element.FONT_KEY);
            contentWriter.endStream();
            contentWriter.write(this.image.getText());
            contentWriter.writeInt(contentWriter.getObjectTable().register(this.image));
            contentWriter.beginArray();
            contentWriter.beginArray();
            if (flag != 0) {
                // Flips the shared Element.debugEnabled flag, which TextBlock.write checks before
                // incrementing depth.
                Element.debugEnabled = !Element.debugEnabled;
                contentWriter.endPage();
                contentWriter.beginArray();
            }
        } else {
            contentWriter.endPage();
            contentWriter.beginArray();
        }
        contentWriter.write2(Element.TYPE_KEY);
        contentWriter.write2(Element.XOBJECT);
        contentWriter.write2(ImageRenderer.bboxKey);
        contentWriter.beginPage();
        contentWriter.beginDict();
        contentWriter.beginDict();
        contentWriter.write(this.left);
        contentWriter.write(this.top);
        contentWriter.endPage();
        contentWriter.write2(formTypeKey);
        contentWriter.endDict();
        // The filter entries are written only when the recorded stream is a ChunkedOutputBuffer.
        if (getStream() instanceof ChunkedOutputBuffer) {
            contentWriter.write2(Element.FILTER_KEY);
            contentWriter.write2(Element.FLATE_DECODE);
        }
        contentWriter.write2(Element.LENGTH_KEY);
        contentWriter.setLineWidth(getStreamLength());
        contentWriter.beginArray();
        contentWriter.writeShape(getStream(), getStreamFilter(), getStreamParams(), getStreamOffset(), getStreamStart(), getStreamLength());
        contentWriter.endArray();
        // Detaching the buffer means nothing may be drawn on this renderer after writeTo.
        setBuffer((PdfBuffer) null);
    }

    // Draws the field border for the style code of the given layout.
    protected void placeImage(CharCode imageLayout) {
        // With depth 0: code 66 draws a white frame, 68 only sets a dash, 73 draws a gray frame,
        // 85 builds a rule path, and any other code draws nothing. A non-zero depth lets cases
        // fall through.
        int flag = ImageRenderer.depth;
        this.lineCount = imageLayout.getVersion();
        // A version of 1 or less keeps the current line width.
        if (imageLayout.getVersion() > 1) {
            setLineWidth(imageLayout.getVersion());
        }
        float contentWidth = this.left;
        float contentHeight = this.top;
        int rotation = this.layout.getRotation() % 360;
        // For quarter turns the drawing space is swapped, so a 200x50 box is framed as 50x200.
        if (rotation == 90 || rotation == 270) {
            contentWidth = this.top;
            contentHeight = this.left;
        }
        switch (imageLayout.getCode()) {
            case 66:
                strokeWith(new Colors(1.0f));
                drawFrame(contentWidth, contentHeight);
                if (flag == 0) {
                    return;
                }
                // fall through
            case 68:
                setDash(3, 0);
                if (flag == 0) {
                    return;
                }
                // fall through
            case 73:
                strokeWith(new Colors(0.501953f));
                drawFrame(contentWidth, contentHeight);
                if (flag == 0) {
                    return;
                }
                drawRule(contentWidth, contentHeight);
                return;
            case 85:
                drawRule(contentWidth, contentHeight);
                return;
            default:
                return;
        }
    }

    void setImage(TextRun block) {
        this.image = block;
    }

    /** @see Canvas#setFont(FontMetrics, float) */
    @Override
    public void setFont(FontMetrics font, float size) {
        // Fonts that are not TextRun are ignored entirely: nothing is written and the graphics
        // state is unchanged.
        if (font instanceof TextRun) {
            getBuffer().ensureCapacity(20);
            String text = new StringBuffer().append("").append(((TextRun) font).getText()).toString();
            byte[] scratch = new byte[text.length()];
            byte[] bytes;
            try {
                // The font text is encoded with the charset named in literals[1]; a charset that
                // cannot be resolved becomes a PdfException.
                bytes = text.getBytes(literals[1]);
            } catch (UnsupportedEncodingException e) {
                throw new PdfException(new StringBuffer().append(literals[0]).append(e).toString());
            }
            getBuffer().writeBytes(bytes);
            getBuffer().writeByte((byte) 32);
            getBuffer().writeFloat2(size);
            getBuffer().writeByte((byte) 32);
            getBuffer().writeByte((byte) 84);
            getBuffer().writeByte((byte) 102);
            getBuffer().writeByte((byte) 10);
            // Leading is set equal to the size, so line spacing matches the font size.
            getGraphicsState().font = font;
            getGraphicsState().leading = size;
        }
    }

    void setLinked(boolean linked) {
        this.linked = linked;
    }

}
