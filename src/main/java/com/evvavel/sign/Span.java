/*
 * Describes a region by two Matrix corners, start and end, and derives margins, width and height
 * from their coordinates. The margin setters move only end, measured from start.
 */
package com.evvavel.sign;

public abstract class Span {
    public Matrix end;
    public Matrix start;

    /**
     * start and end are the same object here, so any setter that moves end also moves start. For
     * example, setLeftMargin(5) adds 5 to the shared x, and getWidth then returns 0.
     */
    public Span(Matrix matrix) {
        this.start = matrix;
        this.end = matrix;
    }

    public Span(Matrix start, Matrix end) {
        this.start = start;
        this.end = end;
    }

    public Matrix getEnd() {
        return this.end;
    }

    /**
     * With separate corners, setLeftMargin(f) makes getWidth return f.
     */
    public void setLeftMargin(float f) {
        this.end.setX(this.start.getX() + f);
    }

    public Matrix getStart() {
        return this.start;
    }

    public void setBottomMargin(float f) {
        this.end.setY(this.start.getY() + f);
    }

    public float getStartLeft() {
        return this.start.getLeft();
    }

    /**
     * Right and top margins are subtracted from start's max values, while left and bottom margins
     * are added to its x and y.
     */
    public void setRightMargin(float f) {
        this.end.setMaxX(this.start.getMaxX() - f);
    }

    public float getStartTop() {
        return this.start.getTop();
    }

    public void setTopMargin(float f) {
        this.end.setMaxY(this.start.getMaxY() - f);
    }

    public float getWidth() {
        return this.end.getX() - this.start.getX();
    }

    /**
     * Returns the value f below start's maxY.
     */
    public float offsetFromStart(float f) {
        return this.start.getMaxY() - f;
    }

    public float getHeight() {
        return this.end.getY() - this.start.getY();
    }

    public float offsetFromEnd(float f) {
        return this.end.getX() + f;
    }
}
