/*
 * Holds a gradient axis given by two points, plus fill and stroke paints, and builds a ShapeRecord
 * for a page, keeping it as a cached copy. createRecord maps the axis through the page's span and
 * replaces the cached record only when the mapped bounds have changed. enter and exit reset the
 * page's stroke or fill paint to the lazy empty marker and then set this shape as that colour.
 * Equality needs matching coordinates and paints, while the hash uses only the paints.
 */
package com.evvavel.sign;

import com.a.a.pdf.PdfPage;

public class Shape extends AttributedContent
{
   private float x1, y1, x2, y2;
   private Primitive fillPaint, strokePaint;
   /**
    * Set by createRecord and cleared by clearRecord; getRecord returns null until the first
    * createRecord call.
    */
   private ShapeRecord cachedRecord;
   private static String label;
   static {
      label = decodeString(xorCharArray(""));
   }

   private static char[] xorCharArray(String string) {
      char[] chars = string.toCharArray();
      // Only single-character strings are changed, by XOR with 27.
      if (chars.length == 1) chars[0] ^= 27;
      return chars;
   }

   // Reverses the XOR obfuscation applied to string literals.
   private static String decodeString(char[] chars) {
      int length = chars.length;
      for (int i = 0; i < length; i += 1) {
         char c = chars[i];
         int xor;
         switch (i % 5) {
            case 0: xor = 65;
               break;
            case 1: xor = 91;
               break;
            case 2: xor = 24;
               break;
            case 3: xor = 2;
               break;
            default: xor = 27;
               break;
         }
         chars[i] = (char) (c ^ xor);
      }
      return new String(chars).intern();
   }

   public Shape() { }

   @Override
   public Marker getDefault() {
      return Marker.getLazyEmpty();
   }

   public ShapeRecord getRecord() {
      return cachedRecord;
   }

   public Element createRecord(PdfPage contentContext) {
      if (cachedRecord == null) {
         // On the first call the record is built from this shape. When PdfFlags.debugMode is 0 it
         // is returned at once; otherwise the bounds check below runs, and it matches, because the
         // same mapping was just used.
         cachedRecord = new ShapeRecord(contentContext, this);
         if(PdfFlags.debugMode == 0)
            return cachedRecord;
      }

      // x values go through offsetFromEnd and y values through offsetFromStart, the same mapping
      // as ShapeRecord's Shape constructor, so an unchanged axis on the same span reuses the
      // record.
      float px1 = contentContext.getSpan().offsetFromEnd(x1);
      float py1 = contentContext.getSpan().offsetFromStart(y1);
      float px2 = contentContext.getSpan().offsetFromEnd(x2);
      float py2 = contentContext.getSpan().offsetFromStart(y2);

      // Rebuild the record when the page coordinates changed
      if (!cachedRecord.sameBounds(px1, py1, px2, py2))
         cachedRecord = new ShapeRecord(contentContext,
            px1, py1, px2, py2, fillPaint, strokePaint);

      return cachedRecord;
   }

   /** Sets the gradient axis, from (x1, y1) to (x2, y2). */
   public void setAxis(float x1, float y1, float x2, float y2) {
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
   }

   public float getX1() {
      return x1;
   }

   public float getY1() {
      return y1;
   }

   public float getX2() {
      return x2;
   }

   public float getY2() {
      return y2;
   }

   @Override
   public boolean equals(Object object) {
      // Calls equals on this shape's paints, so both must be non-null.
      return object instanceof Shape
      && x1 == ((Shape) object).x1
      && x2 == ((Shape) object).x2
      && y1 == ((Shape) object).y1
      && y2 == ((Shape) object).y2
      && fillPaint.equals(((Shape) object).fillPaint)
      && strokePaint.equals(((Shape) object).strokePaint);
   }

   public Primitive getFillPaint() {
      return fillPaint;
   }

   public Primitive getStrokePaint() {
      return strokePaint;
   }

   @Override
   public void exit(PdfPage context) {
      // Exit sets the fill side, and enter below sets the stroke side; in each case the paint is
      // reset before the colour is set.
      context.setFillPaint(Marker.getLazyEmpty());
      context.setFillColor(this);
   }

   public void clearRecord() {
      // The next createRecord then builds a fresh record whatever the bounds are.
      cachedRecord = null;
   }

   @Override
   public int hashCode() {
      // Leaves out the coordinates, so shapes that differ only in their axis get the same hash,
      // which equals allows.
      return fillPaint.hashCode() ^ strokePaint.hashCode();
   }

   @Override
   public void enter(PdfPage context) {
      context.setStrokePaint(Marker.getLazyEmpty());
      context.setStrokeColor(this);
   }
}
