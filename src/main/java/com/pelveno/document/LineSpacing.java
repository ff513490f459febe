/*
 * Three fixed PdfFlags values, 0, 1 and 2, with a private constructor in a final class, so these
 * are the only instances. describe maps each one to a label decoded when the class loads and any
 * other value to its decimal number. AstroData writes a direction's flags only when it is not
 * NONE.
 */
package com.pelveno.document;

import com.evvavel.sign.PdfFlags;

public final class LineSpacing extends PdfFlags {

   /**
    * Mapping from value to index is not in order: 0 gives labels[0], 1 gives labels[2], 2 gives
    * labels[1].
    */
   private static String[] labels = { decodeString(xorCharArray("")),
      decodeString(xorCharArray("")), decodeString(xorCharArray("")) };

   public static final LineSpacing NONE = new LineSpacing(0);
   public static final LineSpacing SINGLE = new LineSpacing(1);
   public static final LineSpacing DOUBLE = new LineSpacing(2);

   private LineSpacing(int i) {
      super(i);
   }

   // Reverses the XOR obfuscation applied to string literals.
   private static String decodeString(char[] chars) {
      int length = chars.length;
      for (int i = 0; i < length; i += 1) {
         char c = chars[i];
         int xor;
         // The key repeats every five positions: 88, 85, 28, 7, 54.
         switch (i % 5) {
            case 0: xor = 88;
               break;
            case 1: xor = 85;
               break;
            case 2: xor = 28;
               break;
            case 3: xor = 7;
               break;
            default: xor = 54;
               break;
         }
         chars[i] = (char) (c ^ xor);
      }
      return new String(chars).intern();
   }

   private static char[] xorCharArray(String string) {
      char[] chars = string.toCharArray();
      // Only single-character strings are changed, by XOR with 54.
      if (chars.length == 1) {
         chars[0] ^= 54;
      }
      return chars;
   }

   @Override
   public boolean equals(Object object) {
      return object instanceof LineSpacing &&
      ((PdfFlags) object).getFlags() == getFlags();
   }

   @Override
   public String toString() {
      return describe();
   }

   public String describe() {
      switch (getFlags()) {
         case 0:
            return labels[0];
         case 1:
            return labels[2];
         case 2:
            return labels[1];
      }
      return String.valueOf(getFlags());
   }
}
