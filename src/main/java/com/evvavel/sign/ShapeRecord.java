/*
 * A snapshot of a shape's axis in page coordinates, together with its fill and stroke paints,
 * written out as a sequence of tagged entries. The Shape constructor maps the axis through the
 * page span, while the seven-argument constructor stores values that are already mapped. Shape
 * uses sameBounds to decide whether a cached record still fits. write emits fixed tags, the four
 * coordinates, two true values, a dictionary entry and each paint's serialized form.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;
import com.a.a.pdf.PdfPage;

public class ShapeRecord extends Element
{
   private float x1, y1, x2, y2;
   private PdfPage context;
   private Primitive fillPaint, strokePaint;

   private static byte[] TAG_A = new byte[0];
   private static byte[] TAG_B = new byte[0];
   private static byte[] TAG_C = new byte[0];
   private static byte[] TAG_D = new byte[0];
   private static byte[] TAG_E = new byte[0];
   private static byte[] TAG_F = new byte[0];
   private static byte[] TAG_G = new byte[0];
   private static byte[] TAG_H = new byte[0];
   private static byte[] TAG_I = new byte[0];

   private static byte[] TAG_J = new byte[] { 67, 48 };
   private static byte[] TAG_K = new byte[] { 67, 49 };

   public ShapeRecord(PdfPage context, Shape shape) {
      // x values use offsetFromEnd and y values use offsetFromStart.
      x1 = context.getSpan().offsetFromEnd(shape.getX1());
      y1 = context.getSpan().offsetFromStart(shape.getY1());
      x2 = context.getSpan().offsetFromEnd(shape.getX2());
      y2 = context.getSpan().offsetFromStart(shape.getY2());
      fillPaint = shape.getFillPaint();
      strokePaint = shape.getStrokePaint();
      this.context = context;
   }

   /**
    * Stores the coordinates as given, with no span mapping, so callers such as Shape.createRecord
    * pass values that are already mapped.
    */
   public ShapeRecord(PdfPage context, float x1, float y1, float x2, float y2, Primitive fill, Primitive stroke) {
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
      this.fillPaint = fill;
      this.strokePaint = stroke;
      this.context = context;
   }

   @Override
   public void write(ContentWriter content) {
      // debugMode is read before writing; at the end, if Element.debugEnabled is set, it becomes
      // that value plus one, for example 0 becomes 1. A non-zero value changes the first-call path
      // in Shape.createRecord.
      int n = PdfFlags.debugMode;
      content.beginStream();
      content.endStream();
      content.write2(TAG_A);
      content.setLineWidth(2);
      content.write2(TAG_B);
      content.endStream();
      content.write2(TAG_C);
      content.setLineWidth(2);
      content.write2(TAG_D);
      // Writes the fill paint's default marker through its exit method.
      fillPaint.getDefault().exit(content);
      content.write2(TAG_E);
      content.beginPage();
      // Coordinates are written in the order x1, y1, x2, y2, inside one page frame.
      content.write(x1);
      content.write(y1);
      content.write(x2);
      content.write(y2);
      content.endPage();
      content.write2(TAG_H);
      content.beginPage();
      content.write(true);
      content.write(true);
      content.endPage();
      content.write2(TAG_F);
      content.endStream();
      content.write2(TAG_G);
      content.setLineWidth(2);
      content.write((byte) 78);
      content.endDict();
      content.write2(TAG_I);
      content.beginPage();
      content.beginDict();
      content.endDict();
      content.endPage();
      content.write2(TAG_J);
      // Each paint is serialized after its tag, so both fill and stroke must be non-null.
      fillPaint.serialize(content);
      content.write2(TAG_K);
      strokePaint.serialize(content);
      content.beginArray();
      content.beginArray();
      content.beginArray();
      content.endArray();
      if (Element.debugEnabled)
         PdfFlags.debugMode = n + 1;
   }

   public boolean sameBounds(float x1, float y1, float x2, float y2) {
      // Uses exact float comparison on values that are already mapped.
      return (this.x1 == x1) && (this.y1 == y1) && (this.x2 == x2) && (this.y2 == y2);
   }

   public void setBounds(float x1, float y1, float x2, float y2) {
      // Takes raw shape coordinates and maps them as the Shape constructor does, unlike sameBounds
      // and the seven-argument constructor, which expect mapped values.
      this.x1 = context.getSpan().offsetFromEnd(x1);
      this.y1 = context.getSpan().offsetFromStart(y1);
      this.x2 = context.getSpan().offsetFromEnd(x2);
      this.y2 = context.getSpan().offsetFromStart(y2);
   }
}
