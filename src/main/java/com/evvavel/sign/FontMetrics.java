/*
 * Abstract font element that converts per-character widths, given in thousandths of an em, into
 * widths at a point size. It also derives vertical offsets from an ascent, a descent and a line
 * gap that subclasses supply. A subclass implements charWidth, getAscent, getDescent and
 * getGlyphMap. layoutText passes this object to the glyph map's factory, so the factory can call
 * back into the width and offset methods. One default TextRun is kept in a static field and shared
 * by all callers, and each instance keeps the Transcoder it was built with.
 */
package com.evvavel.sign;

import com.calnodor.layout.FontMetricsLoader;
import com.calnodor.layout.LayoutFactory;
import com.calnodor.layout.TextLayout;
import com.calnodor.layout.TextRun;
import com.calnodor.layout.Transcoder;

// Implements/extends: com.evvavel.sign.Element
// Depends on: com.calnodor.layout.FontMetricsLoader, com.calnodor.layout.LayoutFactory, com.calnodor.layout.TextLayout, com.calnodor.layout.TextRun, com.calnodor.layout.Transcoder, com.evvavel.sign.Permissions
public abstract class FontMetrics extends Element {
    /**
     * Built on the first getDefaultMetrics call and returned unchanged by every later call.
     */
    private static TextRun defaultMetrics;
    /**
     * The getBytes calls use the platform default charset; the arrays are protected so subclasses
     * can reach them.
     */
    protected static final byte[] COMPOSITE_FONT_SUBTYPE = "Type0".getBytes();
    protected static final byte[] BASE_FONT = "BaseFont".getBytes();
    protected static final byte[] ENCODING = "Encoding".getBytes();
    protected static final byte[] DESCENDANT_FONTS = "DescendantFonts".getBytes();
    protected static final byte[] CID_FONT_SUBTYPE = "CIDFontType2".getBytes();
    protected static final byte[] CID_SYSTEM_INFO = "CIDSystemInfo".getBytes();
    protected static final byte[] DW_BYTES = {68, 87};
    protected static final byte[] ORDERING = "Ordering".getBytes();
    protected static final byte[] REGISTRY = "Registry".getBytes();
    protected static final byte[] SUPPLEMENT = "Supplement".getBytes();
    protected static final byte[] FONT_DESCRIPTOR = "FontDescriptor".getBytes();
    protected static final byte[] CID_TO_GID_MAP = "CIDToGIDMap".getBytes();
    protected static final byte[] FLAGS = "Flags".getBytes();
    protected static final byte[] FONT_NAME = "FontName".getBytes();
    protected static final byte[] FONT_BBOX = "FontBBox".getBytes();
    protected static final byte[] STEM_V = "StemV".getBytes();
    protected static final byte[] ASCENT = "Ascent".getBytes();
    protected static final byte[] DESCENT = "Descent".getBytes();
    protected static final byte[] CAP_HEIGHT = "CapHeight".getBytes();
    protected static final byte[] ITALIC_ANGLE = "ItalicAngle".getBytes();
    protected static final byte[] CID_SET = "CIDSet".getBytes();
    protected static final byte[] STREAM_LENGTH = "Length1".getBytes();
    protected static final byte[] SIMPLE_FONT_SUBTYPE = "TrueType".getBytes();
    protected static final byte[] FIRST_CHAR = "FirstChar".getBytes();
    protected static final byte[] LAST_CHAR = "LastChar".getBytes();
    protected static final byte[] WIDTHS = "Widths".getBytes();
    protected static final byte[] EMPTY_UPPER_A = {};
    private Transcoder source;

    protected FontMetrics(Transcoder transcoder, long value) {
        super(value);
        this.source = transcoder;
    }

    public static TextRun getDefaultMetrics() {
        if (null == defaultMetrics) {
            defaultMetrics = new FontMetricsLoader(Transcoder.getInstance());
        }
        return defaultMetrics;
    }

    /**
     * Multiplies by the descent in em thousandths; for example, with value 12 and descent -200 the
     * result is 12 * -200 / 1000 = -2.4.
     */
    public float scale(float value) {
        return value * (float) this.getDescent() / 1000.0F;
    }

    /**
     * With ascent 800, descent -200, no line gap and size 10, computeOffset gives -10 and scale
     * gives -2, so the result is originalWidth + 10 - 2 = originalWidth + 8.
     */
    public float adjustWidth(float size, float originalWidth) {
        return originalWidth - this.computeOffset(size) + this.scale(size);
    }

    /**
     * A null text throws NullPointerException at toCharArray before any width is read.
     */
    public float stringWidth(String text, float size) {
        return this.charsWidth(text.toCharArray(), size);
    }

    /**
     * Adds the raw widths first and scales once at the end, then adds 0.001; widths 500 and 600 at
     * size 12 give 1100 * 12 / 1000 + 0.001 = 13.201, and an empty array gives 0.001.
     */
    public float charsWidth(char[] chars, float size) {
        float total = 0.0F;
        for (int index = 0; index < chars.length; ++index) {
            total += (float) this.charWidth(chars[index]);
        }
        return total * size / 1000.0F + 0.001F;
    }

    public abstract int charWidth(char ch);

    public TextLayout layoutText(char[] text, float size, float maxWidth, float spacing) {
        return this.getGlyphMap().createLayout(text, size, maxWidth, this, spacing);
    }

    /**
     * The short values are promoted to int before the arithmetic, so the sum cannot overflow;
     * ascent 800, descent -200, gap 0 and size 10 give -1000 * 10 / 1000 = -10.
     */
    public float computeOffset(float size) {
        return (float) (this.getDescent() - this.getAscent() + this.getLineGap()) * size / 1000.0F;
    }

    @Override
    public com.evvavel.sign.Permissions getFlags() {
        return com.evvavel.sign.Permissions.FLAGS_112;
    }

    public abstract short getAscent();

    public abstract short getDescent();

    /**
     * Defaults to zero, so computeOffset uses only descent minus ascent unless a subclass
     * overrides this.
     */
    public short getLineGap() {
        return 0;
    }

    public abstract LayoutFactory getGlyphMap();

    public Transcoder getSource() {
        return this.source;
    }
}
