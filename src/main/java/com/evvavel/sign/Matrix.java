/*
 * Holds a rectangle as two corners in page units, built from explicit corners, from a table of
 * named page sizes, or by insetting another box. Width and height are derived from the corners,
 * not stored, so the setters change them; equals and hashCode use all four floats.
 */
package com.evvavel.sign;

/**
 * A box in page coordinates: lower-left (x, y) and upper-right (maxX, maxY).
 */
public class Matrix {
    // Width and height in points of the page sizes, by ElementType code (portrait)
    private static final float[][] SIZES = {
        {1191F, 1684F}, // A2
        {842F, 1191F},  // A3
        {595F, 842F},   // A4
        {420F, 595F},   // A5
        {298F, 420F},   // A6
        {210F, 298F},   // A7
        {147F, 210F},   // A8
        {105F, 147F},   // A9
        {74F, 105F},    // A10
        {2384F, 3370F}, // A0
        {1684F, 2384F}, // A1
        {2835F, 4008F}, // B0
        {2004F, 2835F}, // B1
        {1417F, 2004F}, // B2
        {1001F, 1417F}, // B3
        {709F, 1001F},  // B4
        {499F, 709F},   // B5
        {612F, 792F},   // Letter
        {612F, 1008F},  // Legal
        {792F, 1224F},  // Tabloid
        {522F, 756F},   // Executive
        {396F, 612F},   // Statement
        {649F, 918F},   // C4
        {459F, 649F}    // C5
    };

    private float x;
    private float y;
    private float maxX;
    private float maxY;

    public Matrix(float x, float y, float maxX, float maxY) {
        this.x = x;
        this.y = y;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    /** The page box of a page size; Anchor.END turns it to landscape. */
    public Matrix(ElementType type, Anchor anchor) {
        // The page-size code indexes SIZES directly, so a code outside 0 to 23 throws
        // ArrayIndexOutOfBoundsException. Example: code 2 with Anchor.END gives a box 842 wide and
        // 595 high; any other anchor keeps 595 by 842.
        float[] size = SIZES[type.getFlags()];
        this.x = 0F;
        this.y = 0F;
        if (anchor == Anchor.END) {
            this.maxX = size[1];
            this.maxY = size[0];
        } else {
            this.maxX = size[0];
            this.maxY = size[1];
        }
    }

    /** The box inset on every side by margin. */
    public Matrix(Matrix box, float margin) {
        // Example: an inset of 36 on (0, 0, 595, 842) gives (36, 36, 559, 806); a margin over half
        // the width or height makes that size negative.
        this(box.x + margin, box.y + margin, box.maxX - margin, box.maxY - margin);
    }

    public Matrix getBase() {
        // A new box with the same corners, so changing it leaves this one as it is.
        return new Matrix(x, y, maxX, maxY);
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getMaxX() {
        return maxX;
    }

    public void setMaxX(float maxX) {
        this.maxX = maxX;
    }

    public float getMaxY() {
        return maxY;
    }

    public void setMaxY(float maxY) {
        this.maxY = maxY;
    }

    public float getLeft() {
        return x;
    }

    /**
     * The top is maxY because page y grows upward; the left is x.
     */
    public float getTop() {
        return maxY;
    }

    public float getWidth() {
        return maxX - x;
    }

    public float getHeight() {
        return maxY - y;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Matrix)) return false;
        Matrix other = (Matrix) obj;
        return x == other.x && y == other.y && maxX == other.maxX && maxY == other.maxY;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(x) ^ Float.floatToIntBits(y) ^ Float.floatToIntBits(maxX) ^ Float.floatToIntBits(maxY);
    }
}
