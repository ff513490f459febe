/*
 * Holds one grey-level value in the range 0 to 1, built from an unsigned byte, from an int cut
 * down to a byte, or from a checked float. appendTo writes the value and then a fixed label into a
 * text buffer, and serialize writes the value between beginPage and endPage on a ContentWriter.
 * transparent() returns one shared instance with value 0, created on first use. Canvas visits call
 * back into the canvas with this object. Equality and hashing look only at the stored float.
 */
package com.evvavel.sign;

import com.a.a.pdf.Canvas;
import com.a.a.pdf.ContentWriter;

public class Colors extends Primitive
{
   private float value;
   /**
    * Filled in the static block: entry 0 is appended after the value in appendTo, and entry 1 is
    * the message used when a float is out of range.
    */
   private static String[] labels = new String[2];
   static {
      labels[0] = decodeString(xorCharArray(""));
      labels[1] = decodeString(xorCharArray(""));
   }
   private static Colors transparent = null;

   /**
    * Only a one-character string is changed here, by XOR with 72; other lengths pass through
    * unchanged to decodeString.
    */
   private static char[] xorCharArray(String string) {
      char[] chars = string.toCharArray();
      if (chars.length == 1) chars[0] ^= 72;
      return chars;
   }

   // Reverses the XOR obfuscation applied to string literals.
   private static String decodeString(char[] chars) {
      int length = chars.length;
      for (int i = 0; i < length; i += 1) {
         char c = chars[i];
         int xor;
         // The key repeats every five positions, so the character at index 7 uses the key for 7 %
         // 5 = 2, which is 67.
         switch (i % 5) {
            case 0: xor = 95;
               break;
            case 1: xor = 45;
               break;
            case 2: xor = 67;
               break;
            case 3: xor = 61;
               break;
            default: xor = 72;
               break;
         }
         chars[i] = (char) (c ^ xor);
      }
      // Interning makes equal decoded strings share one instance.
      return new String(chars).intern();
   }

   public static Colors transparent() {
      ensureTransparent();
      return transparent;
   }

   private static void ensureTransparent() {
      // The instance is created on the first call, and later calls return that same object.
      if (transparent == null)
         transparent = new Colors(0);
   }

   @Override
   public void appendTo(StringBuffer sb) {
      appendFloat(sb, value);
      sb.append(labels[0]);
   }

   @Override
   public void visitReverse(Canvas canvas) {
      canvas.visitReverse(this);
   }

   @Override
   public void visit(Canvas canvas) {
      canvas.visit(this);
   }

   @Override
   public Marker getDefault() {
      return Marker.getNullValue();
   }

   public float getValue() {
      return value;
   }

   public Colors(int value) {
      // Narrowing keeps only the low 8 bits, so 300 becomes byte 44 and gives 44/255.
      this((byte) value);
   }

   // Treats the byte as unsigned and scales it to 0..1
   public Colors(byte value) {
      // Negative bytes map to 128..255, so byte -1 becomes 255 and gives 1.0, and byte 0 gives
      // 0.0.
      this.value = ((value < 0)
      ? 256 + value
      : value) / 255f;
   }

   public Colors(float value) {
      // Both ends are inclusive, so 0.0 and 1.0 are accepted.
      if (value < 0.0f || value > 1.0f) {
         throw new IllegalArgumentException(labels[1]);
      }
      this.value = value;
   }

   @Override
   public void serialize(ContentWriter content) {
      content.beginPage();
      content.write2(value);
      content.endPage();
   }

   @Override
   public int hashCode() {
      // Hashes only the float value, in line with equals, which compares only values.
      return new Float(value).hashCode();
   }

   @Override
   public boolean equals(Object object) {
      return object instanceof Colors
      && getValue() == ((Colors) object).getValue();
   }

}
