package com.evvavel.sign;

import com.calnodor.layout.FontMetricsLoader;
import com.calnodor.layout.LayoutFactory;
import com.calnodor.layout.TextLayout;
import com.calnodor.layout.TextRun;
import com.calnodor.layout.Transcoder;

// Implements/extends: com.evvavel.sign.Element
// Depends on: com.calnodor.layout.FontMetricsLoader, com.calnodor.layout.LayoutFactory, com.calnodor.layout.TextLayout, com.calnodor.layout.TextRun, com.calnodor.layout.Transcoder, com.evvavel.sign.Permissions
public abstract class FontMetrics extends Element {
    private static TextRun defaultMetrics;
    protected static final byte[] EMPTY_A = {};
    protected static final byte[] EMPTY_B2 = {};
    protected static final byte[] EMPTY_C2 = {};
    protected static final byte[] EMPTY_D2 = {};
    protected static final byte[] EMPTY_E2 = {};
    protected static final byte[] EMPTY_F3 = {};
    protected static final byte[] DW_BYTES = {68, 87};
    protected static final byte[] EMPTY_H2 = {};
    protected static final byte[] EMPTY_I2 = {};
    protected static final byte[] EMPTY_J2 = {};
    protected static final byte[] EMPTY_K = {};
    protected static final byte[] EMPTY_L = {};
    protected static final byte[] EMPTY_M = {};
    protected static final byte[] EMPTY_N = {};
    protected static final byte[] EMPTY_O = {};
    protected static final byte[] EMPTY_P = {};
    protected static final byte[] EMPTY_Q = {};
    protected static final byte[] EMPTY_R = {};
    protected static final byte[] EMPTY_S = {};
    protected static final byte[] EMPTY_T = {};
    protected static final byte[] EMPTY_U2 = {};
    protected static final byte[] EMPTY_V = {};
    protected static final byte[] EMPTY_W = {};
    protected static final byte[] EMPTY_X = {};
    protected static final byte[] EMPTY_Y = {};
    protected static final byte[] EMPTY_Z = {};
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

    public float scale(float value) {
        return value * (float) this.getDescent() / 1000.0F;
    }

    public float adjustWidth(float size, float originalWidth) {
        return originalWidth - this.computeOffset(size) + this.scale(size);
    }

    public float stringWidth(String text, float size) {
        return this.charsWidth(text.toCharArray(), size);
    }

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

    public float computeOffset(float size) {
        return (float) (this.getDescent() - this.getAscent() + this.getLineGap()) * size / 1000.0F;
    }

    @Override
    public com.evvavel.sign.Permissions getFlags() {
        return com.evvavel.sign.Permissions.FLAGS_112;
    }

    public abstract short getAscent();

    public abstract short getDescent();

    public short getLineGap() {
        return 0;
    }

    public abstract LayoutFactory getGlyphMap();

    public Transcoder getSource() {
        return this.source;
    }
}
