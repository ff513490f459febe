package com.calnodor.layout;

import com.evvavel.sign.FontMetrics;
import com.a.a.pdf.ContentWriter;
import com.a.a.pdf.Marks;

import java.util.Random;

/**
 * Writes a composite font: the top-level font dictionary, its descendant font with the glyph
 * widths, the font descriptor and, in extended mode, the subset font tables and the glyph bit set.
 */
public class FontSubsetWriter extends FontMetrics implements SourceProvider {
    /** Encoded strings; see {@link #unscramble(char[])}. */
    private static String[] tagNames = {unscramble(toXorChars("")), unscramble(toXorChars(""))};

    /** Source of the random subset tag. */
    private static Random random = new Random();
    private static byte[] headerBytes = {};
    private static byte[] tailBytes = {};
    private static byte[] extraBytes = {};
    /** When set, the font name gets the subset tag and the subset tables are written as well. */
    private boolean extended;
    private short numGlyphs;
    private LayoutFactory source2;
    private BoundsBlock metricsTable;
    private Tag1Block locaTable;
    private ChunkBlock chunkBlock;
    private Tag5Block charMap;
    private Tag3Block kernTable;
    private ChunkWriter nameTable;
    private OffsetTable hmtxTable;
    private Tag2Block glyphIndex;
    private Tag4Block extraTable;
    private NamedBlock payload;
    private Ratio headerTable;

    /** Maps characters to glyph indices. */
    private StringConstants glyphMap;
    private short ascent;
    private short descent;
    private short lineGap;

    /**
     * Returns a random integer below {@code high}; values under 65 are reduced modulo
     * {@code high - low} and moved up by 65.
     */
    private int randomBetween(int low, int high) {
        int next = random.nextInt(high);
        return next < 65 ? next % (high - low) + 65 : next;
    }

    /**
     * Decodes a string by xoring each character with a cycling five-value key.
     *
     * @param cs the characters to decode; modified in place
     * @return the decoded string, interned
     */
    private static String unscramble(char[] cs) {
        int length = cs.length;

        for (int i = 0; length > i; i++) {
            char c = cs[i];
            int key;
            switch (i % 5) {
            case 0:
                key = 109;
                break;
            case 1:
                key = 14;
                break;
            case 2:
                key = 33;
                break;
            case 3:
                key = 20;
                break;
            default:
                key = 57;
            }
            cs[i] = (char) (c ^ key);
        }
        return new String(cs).intern();
    }

    /**
     * Writes the top-level font dictionary; in extended mode the subset tag is written with the
     * font name.
     */
    private void writeHeader(ContentWriter writer, byte[] key) {
        writer.beginStream();
        writer.endStream();
        writer.write2(TYPE_KEY);
        writer.write2(FONT_KEY);
        writer.write2(SUBTYPE_KEY);
        writer.write2(COMPOSITE_FONT_SUBTYPE);
        writer.write2(BASE_FONT);
        if (extended) {
            writer.write(key, payload.getText());
            if (Transcoder.flag != 0)
                writer.write(payload.getText());
        } else
            writer.write(payload.getText());

        writer.write2(ENCODING);
        writer.write2(headerBytes);
        writer.write2(tailBytes);

        writer.writeInt(writer.readIndex(1));
        writer.write2(DESCENDANT_FONTS);
        writer.beginPage();
        writer.writeInt(writer.readIndex(3));
        writer.endPage();
        writer.beginArray();
        writer.endArray();
    }

    /** Converts a string to chars, xoring the char when it is the only one. */
    private static char[] toXorChars(String s) {
        char[] cs = s.toCharArray();
        if (cs.length == 1)
            cs[0] ^= 0x39;
        return cs;
    }

    /**
     * Writes the descendant font dictionary with its system info and the widths of the glyphs in
     * use.
     */
    private void writeTables(ContentWriter writer, byte[] key) {
        int flag = Transcoder.flag;

        writer.beginStream();
        writer.endStream();
        writer.write2(TYPE_KEY);
        writer.write2(FONT_KEY);
        writer.write2(SUBTYPE_KEY);
        writer.write2(CID_FONT_SUBTYPE);

        writer.write2(BASE_FONT);
        if (extended) {
            writer.write(key, payload.getText());
            if (flag != 0)
                writer.write(payload.getText());
        } else
            writer.write(payload.getText());
        writer.write2(CID_SYSTEM_INFO);
        writer.endStream();
        writer.write2(ORDERING);

        writer.write2(tagNames[1]);
        writer.write2(REGISTRY);
        writer.write2(tagNames[0]);
        writer.write2(SUPPLEMENT);
        writer.beginDict();
        writer.beginArray();

        writer.write2(FONT_DESCRIPTOR);
        writer.writeInt(writer.readIndex(1));
        writer.write2(DW_BYTES);
        writer.setLineWidth(1000);
        writer.write((byte) 87);
        writer.beginPage();

        // A width run starts at each used glyph whose width is not 1000 and covers the used glyphs after it.
        int i = 0;
        boolean checkBound = flag == 0;
        while (!checkBound || i < charMap.getSize()) {
            checkBound = true;
            if (writer.getCurrentMarks().getMarks()[i] && glyphIndex.getValues()[i] != 1000) {
                writer.setLineWidth(i);
                writer.beginPage();
                writer.write(glyphIndex.getValues()[i]);
                if (flag != 0)
                    writer.write(glyphIndex.getValues()[++i]);
                while (i + 1 < charMap.getSize() && writer.getCurrentMarks().getMarks()[i + 1])
                    writer.write(glyphIndex.getValues()[++i]);
                writer.endPage();
            }
            i++;
        }

        writer.endPage();
        if (extended) {
            writer.write2(CID_TO_GID_MAP);
            writer.write(tagNames[1]);
        }
        writer.beginArray();
        writer.endArray();

    }

    /** Packs {@link ContentWriter#getCurrentMarks()} into a bit set, MSB first. */
    private byte[] packBits(ContentWriter writer) {
        boolean[] marks = writer.getCurrentMarks().getMarks();
        byte[] bits = new byte[marks.length / 8 + (marks.length % 8 > 0 ? 1 : 0)];
        if (bits.length > 1)
            bits[0] |= 1 << 7;
        int i = 1;
        if (Transcoder.flag != 0 || i < marks.length) {
            do {
                if (marks[i])
                    bits[i / 8] |= 1 << 7 >> i % 8;
                i++;
            } while (i < marks.length);
        }
        return bits;
    }

    /** Writes the font descriptor; in extended mode it also refers to the subset font data. */
    private void writeMetrics(ContentWriter writer, byte[] key) {
        writer.beginStream();
        writer.endStream();
        writer.write2(TYPE_KEY);
        writer.write2(FONT_DESCRIPTOR);
        writer.write2(FLAGS);
        writer.setLineWidth(32);
        writer.write2(FONT_NAME);
        if (extended) {
            writer.write(key, payload.getText());
            if (Transcoder.flag != 0)
                writer.write(payload.getText());
        } else
            writer.write(payload.getText());
        writer.write2(FONT_BBOX);
        writer.beginPage();
        writer.write(metricsTable.getXMin());
        writer.write(metricsTable.getYMin());
        writer.write(metricsTable.getXMax());
        writer.write(metricsTable.getYMax());
        writer.endPage();

        writer.write2(STEM_V);
        writer.write(headerTable.getRatio());
        writer.write2(ASCENT);
        writer.write(ascent);
        writer.write2(DESCENT);
        writer.write(descent);
        writer.write2(CAP_HEIGHT);
        writer.write(numGlyphs);
        writer.write2(ITALIC_ANGLE);
        writer.beginDict();
        if (extended) {
            writer.write2(extraBytes);

            writer.writeInt(writer.readIndex(1));
            writer.write2(CID_SET);
            writer.writeInt(writer.readIndex(3));
        }

        writer.beginArray();
        writer.endArray();
    }

    /** Generates a six-letter uppercase tag plus {@code '+'}. */
    private byte[] createSubsetTag() {
        int flag = Transcoder.flag;

        byte[] tag = new byte[7];

        int i = 0;
        if (flag != 0 || i < 6) {
            do {
                tag[i] = (byte) randomBetween(65, 90);
                i++;
            } while (i < 6);
        }
        tag[6] = '+';
        return tag;
    }

    @Override
    public int getKind() {
        return extended ? 9 : 5;
    }

    @Override
    public int charWidth(char c) {
        return glyphIndex.getValues()[glyphMap.getNameChars()[c]];
    }

    /** Writes the font dictionaries and, in extended mode, the subset tables and the glyph bit set. */
    @Override
    public void write(ContentWriter writer) {
        byte[] key = createSubsetTag();

        writeHeader(writer, key);

        FontTableWriter table = new FontTableWriter(writer.getEntry((SourceProvider) this).getMarks(), glyphMap.getValueChars());
        table.writeTo(writer);
        writeTables(writer, key);
        writeMetrics(writer, key);

        if (extended) {
            ByteWriter outTable = new ByteWriter(writer.getCurrentMarks().getMarks());

            metricsTable.writeTo(outTable);
            locaTable.writeTo(outTable);
            glyphIndex.writeTo(outTable);
            if (kernTable != null)
                kernTable.writeTo(outTable);
            if (extraTable != null)
                extraTable.writeTo(outTable);
            charMap.writeTo(outTable);
            if (nameTable != null)
                nameTable.writeTo(outTable);

            hmtxTable.markUsed(writer.getCurrentMarks().getMarks());
            hmtxTable.writeTo(outTable);

            chunkBlock.writeTo(outTable);
            outTable.write(writer);
            writer.beginStream();
            writer.endStream();
            writer.write2(STREAM_LENGTH);
            writer.writeInt(writer.readIndex(1));

            writer.beginArray();
            byte[] bits = packBits(writer);
            int referenceCount = writer.findBytes(bits, bits.length);
            writer.endArray();
            writer.beginStream();
            writer.setLineWidth(referenceCount);
            writer.endArray();

        }
    }

    protected FontSubsetWriter() {
        super(null, 0L);

    }

    @Override
    public Marks createSource() {
        return new Marks(charMap.getSize());
    }

    @Override
    public short getDescent() {
        return descent;
    }

    @Override
    public short getAscent() {
        return ascent;
    }

    @Override
    public short getLineGap() {
        return lineGap;
    }

    @Override
    public LayoutFactory getGlyphMap() {
        return source2;
    }

}
