/*
 * Draws one straight stroked line between two points. The constructor rejects non-positive widths
 * with a PdfException. apply sets line width, colour, transform and stroke kind on the page, in
 * that order, before moveTo, lineTo and stroke. The four-argument constructor uses width 1, a
 * transparent default colour and a shared default EncodedText.
 */
package com.pelveno.drawing;

import com.evvavel.sign.AbstractElement;
import com.evvavel.sign.Colors;
import com.evvavel.sign.EncodedText;
import com.evvavel.sign.EncodingKind;
import com.evvavel.sign.Operation;
import com.evvavel.sign.PdfException;
import com.evvavel.sign.StackMapKind;
import com.a.a.pdf.PdfPage;

public class LineElement
extends Operation {
    /**
     * Message for the width check, built once at class load.
     */
    private static String errorMessage = LineElement.xorDecode(LineElement.toKeyChars(""));
    /**
     * Shared defaults used by the four-argument constructor; every line built that way gets these
     * same instances.
     */
    private static AbstractElement defaultColor = Colors.transparent();
    private static EncodedText defaultStroke = EncodedText.getInstance();
    /**
     * Set to FIRST here and never changed by either constructor.
     */
    private StackMapKind stroke = StackMapKind.FIRST;
    private float x1;
    private float y1;
    private float x2;
    private float y2;
    private float lineWidth;
    private AbstractElement color;
    private EncodedText transform;
    private long version = 1979032355532309791L;

    public LineElement(float x1, float y1, float x2, float y2) {
        this(x1, y1, x2, y2, 1.0f, defaultColor, defaultStroke);
    }

    public LineElement(float x1, float y1, float x2, float y2, float lineWidth, AbstractElement color, EncodedText transform) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        // The coordinates are already stored when this check runs; 0 and any negative width, such
        // as -1, throw, and any positive width passes.
        if (lineWidth <= 0.0f) {
            throw new PdfException(errorMessage);
        }
        this.lineWidth = lineWidth;
        this.color = color;
        this.transform = transform;
        // Reaches Operation's checkVersion directly, since this class's own override is empty.
        super.checkVersion(this.version);
    }

    /**
     * XORs each char in place with one of five masks picked by index modulo 5, then interns the
     * result.
     */
    private static String xorDecode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; ++i) {
            char ch = chars[i];
            int mask;
            switch (i % 5) {
                case 0: {
                    mask = 19;
                    break;
                }
                case 1: {
                    mask = 110;
                    break;
                }
                case 2: {
                    mask = 69;
                    break;
                }
                case 3: {
                    mask = 24;
                    break;
                }
                default: {
                    mask = 120;
                    break;
                }
            }
            ch = (char)(ch ^ mask);
            chars[i] = ch;
        }
        return new String(chars).intern();
    }

    /**
     * A one-character input is first XORed with 120; longer input is only converted to its char
     * array.
     */
    private static char[] toKeyChars(String encoded) {
        char[] chars = encoded.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char)(chars[0] ^ 120);
        }
        return chars;
    }

    /**
     * Empty override, so calls that go through this class skip the check; only the explicit super
     * call in the constructor reaches Operation's.
     */
    @Override
    protected void checkVersion(long version) {
    }

    @Override
    public void apply(PdfPage page) {
        // All state is set after beginPath and before the path itself, and stroke comes last,
        // after lineTo.
        page.beginPath();
        page.setLineWidth(this.lineWidth);
        page.setColor(this.color, EncodingKind.ONE);
        page.setTransform(this.transform);
        page.setKind(this.stroke);
        page.moveTo(this.x1, this.y1);
        page.lineTo(this.x2, this.y2);
        page.stroke();
    }
}
