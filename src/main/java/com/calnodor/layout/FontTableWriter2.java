/*
 * Writes a simple single-byte font as three writer objects in a fixed order: the font dictionary
 * with FirstChar, LastChar and Widths, then the font descriptor with the bounding box and vertical
 * metrics, then a FlateDecode stream holding fontData. Character widths come from mapping a char
 * to one byte through Transcoder and indexing advanceWidths with that byte's unsigned value. The
 * dictionary and descriptor each write the value of writer.readIndex(1) right after their last
 * key, just before their object is closed.
 */
package com.calnodor.layout;

import com.evvavel.sign.FontMetrics;
import com.a.a.pdf.ContentWriter;

public class FontTableWriter2 extends FontMetrics {
    private static String[] nameTags = { unscramble(toXorChars("")), unscramble(toXorChars("")),
            unscramble(toXorChars("")),
            unscramble(toXorChars("")),
            unscramble(toXorChars("")),
            unscramble(toXorChars("")) };
    private static byte[] fontNameBytes = {};
    private static byte[] trailerBytes = {};
    private static byte[] headerBytes = {};
    private static byte[] cmapBytes = {};
    private static byte[] glyfBytes = {};
    private static byte[] spareBytes = {};
    private String fontName;
    private int xMin;
    private int xMax;
    private int yMax;
    private int yMin;
    private int unitsPerEm;
    private float scaleFactor;
    private int[] advanceWidths;
    private int cmapLength;
    private int glyfLength;
    private int ascender;
    private int descender;
    private int checkSum;
    private byte[] fontData;

    /** Converts a signed byte value to its unsigned {@code 0..255} equivalent. */
    private int toUnsigned(byte b) {
        // Java bytes are signed, so adding 256 turns -1 into 255 and -128 into 128, while 65 stays
        // 65.
        int i = b;
        return i < 0 ? i + 256 : i;
    }

    /**
     * Decodes a string by xoring each character with a cycling five-value key.
     *
     * @param cs the characters to decode; modified in place
     * @return the decoded string, interned
     */
    private static String unscramble(char[] cs) {
        int length = cs.length;

        // The key depends only on the position modulo 5, so positions 0 and 5 are xored with the
        // same value.
        for (int i = 0; length > i; i++) {
            char c = cs[i];
            int key;
            switch (i % 5) {
            case 0:
                key = 5;
                break;
            case 1:
                key = 113;
                break;
            case 2:
                key = 90;
                break;
            case 3:
                key = 58;
                break;
            default:
                key = 61;
            }
            cs[i] = (char) (c ^ key);
        }

        return new String(cs).intern();
    }

    /** Converts a string to chars, xoring the char when it is the only one. */
    private static char[] toXorChars(String s) {
        char[] cs = s.toCharArray();
        // Only a one-character string gets this extra xor before unscrambling; longer strings pass
        // through unchanged.
        if (cs.length == 1)
            cs[0] ^= 0x3d;
        return cs;
    }

    @Override
    public int getKind() {
        return 3;
    }

    @Override
    public int charWidth(char c) {
        // The unsigned conversion keeps the index in 0 to 255, so advanceWidths needs at least 256
        // entries.
        return advanceWidths[toUnsigned(Transcoder.getInstance().lookupByte(c))];
    }

    /** Writes the font dictionary with the widths of codes 32 to 255, its descriptor and the embedded font data. */
    @Override
    public void write(ContentWriter writer) {
        int flag = Transcoder.flag;

        writer.beginStream();
        writer.endStream();
        writer.write2(TYPE_KEY);
        writer.write2(FONT_KEY);
        writer.write2(SUBTYPE_KEY);
        writer.write2(SIMPLE_FONT_SUBTYPE);
        writer.write2(BASE_FONT);
        writer.write(fontName);
        writer.write2(ENCODING);
        writer.write2(fontNameBytes);
        writer.write2(FIRST_CHAR);
        writer.setLineWidth(32);
        writer.write2(LAST_CHAR);
        writer.setLineWidth(255);
        writer.write2(WIDTHS);

        writer.beginPage();
        // This writes 224 values, one for each code from 32 to 255, matching the FirstChar and
        // LastChar values written just above.
        for (int i = 32; i < 256; i++)
            writer.setLineWidth(advanceWidths[i]);
        writer.endPage();

        writer.write2(FONT_DESCRIPTOR);
        writer.writeInt(writer.readIndex(1));
        writer.beginArray();
        writer.endArray();

        // The descriptor object begins here, with the same open sequence the font dictionary used.
        writer.beginStream();
        writer.endStream();
        writer.write2(TYPE_KEY);
        writer.write2(FONT_DESCRIPTOR);
        writer.write2(FONT_NAME);
        writer.write(fontName);
        writer.write2(FLAGS);
        writer.setLineWidth(32);
        writer.write2(FONT_BBOX);
        writer.beginPage();
        writer.setLineWidth(xMin);
        writer.setLineWidth(yMin);
        writer.setLineWidth(xMax);
        writer.setLineWidth(yMax);
        writer.endPage();

        writer.write2(ITALIC_ANGLE);
        writer.beginDict();

        writer.write2(CAP_HEIGHT);
        writer.setLineWidth(unitsPerEm);
        writer.write2(ASCENT);
        writer.setLineWidth(ascender);
        writer.write2(DESCENT);
        writer.setLineWidth(descender);
        writer.write2(STEM_V);
        writer.write(scaleFactor);
        writer.write2(trailerBytes);
        writer.writeInt(writer.readIndex(1));
        writer.beginArray();
        writer.endArray();

        writer.beginStream();
        writer.endStream();
        writer.write2(LENGTH_KEY);
        // Length is fontData.length, the same count later passed with fontData to writer.write, so
        // the two agree.
        writer.setLineWidth(fontData.length);
        writer.write2(FILTER_KEY);
        writer.write2(FLATE_DECODE);
        writer.write2(headerBytes);
        // cmapLength and glyfLength each follow the byte key written just before them.
        writer.setLineWidth(cmapLength);
        writer.write2(cmapBytes);
        writer.setLineWidth(glyfLength);
        writer.write2(glyfBytes);
        writer.beginDict();
        writer.beginArray();
        writer.write(fontData, fontData.length);
        writer.endArray();
        // With debugEnabled set, Transcoder.flag becomes one more than the value read on entry,
        // which changes later branches that test the flag.
        if (debugEnabled)
            Transcoder.flag = flag + 1;

    }

    @Override
    public short getDescent() {
        return (short) descender;
    }

    @Override
    public short getAscent() {
        return (short) ascender;
    }

    @Override
    public short getLineGap() {
        return (short) checkSum;
    }

    @Override
    public LayoutFactory getGlyphMap() {
        // Every instance returns the shared simple factory, not a map built for this font.
        return LayoutFactory.getSimpleFactory();
    }

    protected FontTableWriter2() {
        super(null, 0L);
    }

}
