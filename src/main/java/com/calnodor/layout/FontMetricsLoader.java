/*
 * Gives layout one fixed font: widths come from a 256-entry table indexed by the char's
 * single-byte code, the vertical metrics are constants, getGlyphMap returns the simple factory,
 * and write emits its font dictionary. Each instance takes its id from Element.nextId when
 * constructed.
 */
package com.calnodor.layout;

import com.a.a.pdf.ContentWriter;
import com.evvavel.sign.Element;

// The default font: Helvetica, one of the standard fonts (not embedded), WinAnsiEncoding, with its widths
public class FontMetricsLoader extends TextRun
{
    private static final String NAME = "Helvetica";

    // Advance widths in 1/1000 em by WinAnsi code
    private static final short[] WIDTHS = {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        278, 278, 355, 556, 556, 889, 667, 191, 333, 333, 389, 584, 278, 333, 278, 278,
        556, 556, 556, 556, 556, 556, 556, 556, 556, 556, 278, 278, 584, 584, 584, 556,
        1015, 667, 667, 722, 722, 667, 611, 778, 722, 278, 500, 667, 556, 833, 722, 778,
        667, 778, 722, 667, 611, 722, 667, 944, 667, 667, 611, 278, 278, 278, 469, 556,
        333, 556, 556, 500, 556, 556, 278, 556, 556, 222, 222, 500, 222, 833, 556, 556,
        556, 556, 333, 500, 278, 556, 500, 722, 500, 500, 500, 334, 260, 334, 584, 0,
        556, 0, 222, 556, 333, 1000, 556, 556, 333, 1000, 667, 333, 1000, 0, 611, 0,
        0, 222, 222, 333, 333, 350, 556, 1000, 333, 1000, 500, 333, 944, 0, 500, 667,
        278, 333, 556, 556, 556, 556, 260, 556, 333, 737, 370, 556, 584, 333, 737, 333,
        400, 584, 333, 333, 333, 556, 537, 278, 333, 333, 365, 556, 834, 834, 834, 611,
        667, 667, 667, 667, 667, 667, 1000, 722, 667, 667, 667, 667, 278, 278, 278, 278,
        722, 722, 778, 778, 778, 778, 778, 584, 778, 722, 722, 722, 722, 667, 667, 611,
        556, 556, 556, 556, 556, 556, 889, 500, 556, 556, 556, 556, 278, 278, 278, 278,
        556, 556, 556, 556, 556, 556, 556, 584, 611, 556, 556, 556, 556, 500, 556, 500
    };

    public FontMetricsLoader(Transcoder transcoder)
    {
        super(transcoder, Element.nextId());
    }

    @Override
    public int charWidth(char ch)
    {
        // Uses Transcoder.getInstance(), not the transcoder given to the constructor; the mask
        // turns a signed byte into 0 to 255, so -1 reads entry 255. An entry of 556 at size 12
        // comes to 556 × 12 / 1000 = 6.672 in text units.
        return WIDTHS[Transcoder.getInstance().lookupByte(ch) & 0xff];
    }

    // FontMetrics reads the ascender from getDescent and the descender from getAscent
    @Override
    public short getDescent()
    {
        return 718;
    }

    @Override
    public short getAscent()
    {
        return -207;
    }

    @Override
    public LayoutFactory getGlyphMap()
    {
        return LayoutFactory.getSimpleFactory();
    }

    @Override
    public String getText()
    {
        return NAME;
    }

    // The font dictionary: /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding
    @Override
    public void write(ContentWriter writer)
    {
        // Each write2 key is followed directly by its value, so keep them paired when changing the
        // dictionary.
        writer.beginStream();
        writer.endStream();
        writer.write2(TYPE_KEY);
        writer.write2(FONT_KEY);
        writer.write2(SUBTYPE_KEY);
        writer.write("Type1");
        writer.write2(BASE_FONT);
        writer.write(NAME);
        writer.write2(ENCODING);
        writer.write("WinAnsiEncoding");
        writer.beginArray();
        writer.endArray();
    }
}
