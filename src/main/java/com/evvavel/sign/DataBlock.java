/*
 * Writes a data record inside a stream frame: the count and the byte length, each written as a
 * number before its key, then fixed filter keys, and then the raw bytes between beginArray and
 * endArray.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;

public class DataBlock extends Element
{
   private byte[] data;
   private int count;

   private static String[]
   labels = {
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray(""))
   };

   @Override
   public void write(ContentWriter content) {
      content.beginStream();
      content.endStream();
      content.write((byte) 78);
      // The order of writes sets the output layout: count before LENGTH_KEY, then the data length
      // before FILTER_KEY.
      content.setLineWidth(count);
      content.write2(LENGTH_KEY);
      content.setLineWidth(data.length);
      content.write2(FILTER_KEY);
      content.write2(FLATE_DECODE);
      content.beginArray();
      // The whole array is written, so data must be set before write is called or data.length
      // fails.
      content.write(data, data.length);
      content.endArray();
   }

   private static char[] xorCharArray(String string) {
      char[] chars = string.toCharArray();
      // Only single-character strings are changed, by XOR with 47.
      if (chars.length == 1) chars[0] ^= 47;
      return chars;
   }

   // Reverses the XOR obfuscation applied to string literals.
   private static String decodeString(char[] chars) {
      int length = chars.length;
      for (int i = 0; i < length; i += 1) {
         char c = chars[i];
         int xor;
         switch (i % 5) {
            case 0: xor = 31;
               break;
            case 1: xor = 34;
               break;
            case 2: xor = 66;
               break;
            case 3: xor = 105;
               break;
            default: xor = 47;
               break;
         }
         chars[i] = (char) (c ^ xor);
      }
      return new String(chars).intern();
   }
}
