/*
 * RGBA colour whose four components lie in 0–1 and have no setters after construction. It writes
 * itself in three ways: as four values between beginPage and endPage on a ContentWriter, as
 * space-separated text via the inherited appendFloat, and by handing itself to a Canvas through
 * applyColor or revertColor. Equality and hashing use all four components.
 */
package com.evvavel.sign;

import com.a.a.pdf.Canvas;
import com.a.a.pdf.ContentWriter;

public class RgbaColor extends Primitive {
    /**
     * Index 0 is the range-error message; index 1 is appended after the four components in
     * appendTo.
     */
    private static String[] messages = new String[]{decodeString(xorCharArray("")), decodeString(xorCharArray(""))};
    private float alpha = 0.0f;
    private float blue = 0.0f;
    private float green = 0.0f;
    private float red = 0.0f;

    private static String decodeString(char[] charArray) {
        int length = charArray.length;
        for (int i = 0; length > i; i++) {
            int i2;
            switch (i % 5) {
                case 0:
                    i2 = 4;
                    break;
                case 1:
                    i2 = 88;
                    break;
                case 2:
                    i2 = 112;
                    break;
                case 3:
                    i2 = 74;
                    break;
                default:
                    i2 = 99;
                    break;
            }
            charArray[i] = (char) (charArray[i] ^ i2);
        }
        return new String(charArray).intern();
    }

    private static char[] xorCharArray(String string) {
        char[] charArray = string.toCharArray();
        if (charArray.length == 1) {
            charArray[0] ^= 99;
        }
        return charArray;
    }

    /**
     * Rejects any component below 0 or above 1 with IllegalArgumentException before any field is
     * assigned; 0 and 1 themselves are accepted.
     */
    public RgbaColor(float red, float green, float blue, float alpha) {
        if (red < 0.0f || red > 1.0f || green < 0.0f || green > 1.0f || blue < 0.0f || blue > 1.0f || alpha < 0.0f || alpha > 1.0f) {
            throw new IllegalArgumentException(messages[0]);
        }
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    @Override
    public void serialize(ContentWriter contentWriter) {
        // Components are written in red, green, blue, alpha order.
        contentWriter.beginPage();
        contentWriter.write2(this.red);
        contentWriter.write2(this.green);
        contentWriter.write2(this.blue);
        contentWriter.write2(this.alpha);
        contentWriter.endPage();
    }

    @Override
    public void visit(Canvas canvas) {
        // Overrides AbstractElement's dispatch so that Primitive.exit, which calls visit, reaches
        // the canvas instead of calling exit again.
        canvas.applyColor(this);
    }

    @Override
    public void appendTo(StringBuffer stringBuffer) {
        // appendFloat cuts each component to four decimals, so (1, 0.5, 0, 1) gives "1 .5 0 1"
        // followed by messages[1].
        appendFloat(stringBuffer, this.red);
        stringBuffer.append(' ');
        appendFloat(stringBuffer, this.green);
        stringBuffer.append(' ');
        appendFloat(stringBuffer, this.blue);
        stringBuffer.append(' ');
        appendFloat(stringBuffer, this.alpha);
        stringBuffer.append(messages[1]);
    }

    @Override
    public Marker getDefault() {
        // Returns the one shared empty marker, not a new instance.
        return Marker.getEmptyValue();
    }

    public float getRed() {
        return this.red;
    }

    @Override
    public void visitReverse(Canvas canvas) {
        // Counterpart of visit, reached from Primitive.enter.
        canvas.revertColor(this);
    }

    public float getGreen() {
        return this.green;
    }

    public float getBlue() {
        return this.blue;
    }

    public float getAlpha() {
        return this.alpha;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares components with ==, so the floats must be exactly equal; any other class, or
        // null, gives false.
        return (obj instanceof RgbaColor) && getRed() == ((RgbaColor) obj).getRed() && getGreen() == ((RgbaColor) obj).getGreen() && getBlue() == ((RgbaColor) obj).getBlue() && getAlpha() == ((RgbaColor) obj).getAlpha();
    }

    @Override
    public int hashCode() {
        // XOR of the four Float hash codes, so equal colours hash alike; the result ignores
        // component order, so swapping red and blue gives the same hash.
        return new Float(this.red).hashCode() ^ (new Float(this.green).hashCode() ^ (new Float(this.blue).hashCode() ^ new Float(this.alpha).hashCode()));
    }
}
