/*
 * PdfFlags type with twenty shared constants, one for each supported value, which describe maps to
 * twenty labels decoded when the class loads; any other value is described as its decimal number.
 * Equality needs the same class and the same flag integer. Node uses these objects as a field's
 * flag set and, in read-only documents, adds bit 1.
 */
package com.pelveno.document;

import com.evvavel.sign.PdfFlags;

public final class ElementFlags extends PdfFlags {
   /**
    * The order of the labels does not follow the order of the constants; describe holds the
    * mapping, for example value 4 gives labels[5]. The array must keep all twenty entries for
    * every index used there.
    */
   private static String[] labels = {
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray("")),
      decodeString(xorCharArray(""))
   };

   public static final ElementFlags FLAG_0 = new ElementFlags(0);
   public static final ElementFlags FLAG_1 = new ElementFlags(1);
   public static final ElementFlags FLAG_2 = new ElementFlags(2);
   public static final ElementFlags FLAG_4 = new ElementFlags(4);
   public static final ElementFlags FLAG_4096 = new ElementFlags(4096);
   public static final ElementFlags FLAG_8192 = new ElementFlags(8192);
   public static final ElementFlags FLAG_16384 = new ElementFlags(16384);
   public static final ElementFlags FLAG_32768 = new ElementFlags(32768);
   public static final ElementFlags FLAG_65536 = new ElementFlags(65536);
   public static final ElementFlags FLAG_131072 = new ElementFlags(131072);
   public static final ElementFlags FLAG_262144 = new ElementFlags(262144);
   public static final ElementFlags FLAG_524288 = new ElementFlags(524288);
   public static final ElementFlags FLAG_1048576 = new ElementFlags(1048576);
   public static final ElementFlags FLAG_2097152 = new ElementFlags(2097152);
   public static final ElementFlags FLAG_4194304 = new ElementFlags(4194304);
   public static final ElementFlags FLAG_8388608 = new ElementFlags(8388608);
   public static final ElementFlags FLAG_16777216 = new ElementFlags(16777216);
   public static final ElementFlags FLAG_33554432 = new ElementFlags(33554432);
   public static final ElementFlags FLAG_67108864 = new ElementFlags(67108864);
   public static final ElementFlags FLAG_134217728 = new ElementFlags(134217728);
   /**
    * The public constructor accepts any value; values without a case, such as 3 or the combined
    * 4096 | 8192 = 12288, are described by their number.
    */
   public ElementFlags(int flags) {
      super(flags);
   }

   private static char[] xorCharArray(String string) {
      char[] chars = string.toCharArray();
      // Only single-character strings are changed, by XOR with 26.
      if (chars.length == 1) chars[0] ^= 26;
      return chars;
   }

   // Reverses the XOR obfuscation applied to string literals.
   private static String decodeString(char[] chars) {
      int length = chars.length;
      for (int i = 0; i < length; i += 1) {
         char c = chars[i];
         int xor;
         // The key repeats every five positions: 30, 115, 57, 75, 26.
         switch (i % 5) {
            case 0: xor = 30;
               break;
            case 1: xor = 115;
               break;
            case 2: xor = 57;
               break;
            case 3: xor = 75;
               break;
            default: xor = 26;
               break;
         }
         chars[i] = (char) (c ^ xor);
      }
      return new String(chars).intern();
   }

   @Override
   public boolean equals(Object object) {
      // Any ElementFlags with the same integer is equal, not only the shared constant.
      return object instanceof ElementFlags &&
      ((PdfFlags) object).getFlags() == getFlags();
   }

   @Override
   public String toString() {
      return describe();
   }

   public String describe() {
      // Only exact single values match a case; combined bits fall through to the number.
      switch (getFlags()) {
         case 0:
            return labels[2];
         case 1:
            return labels[1];
         case 2:
            return labels[11];
         case 4:
            return labels[5];
         case 4096:
            return labels[18];
         case 8192:
            return labels[14];
         case 16384:
            return labels[6];
         case 32768:
            return labels[0];
         case 65536:
            return labels[10];
         case 131072:
            return labels[16];
         case 262144:
            return labels[12];
         case 524288:
            return labels[17];
         case 1048576:
            return labels[15];
         case 2097152:
            return labels[8];
         case 4194304:
            return labels[4];
         case 8388608:
            return labels[13];
         case 16777216:
            return labels[3];
         case 33554432:
            return labels[7];
         case 67108864:
            return labels[9];
         case 134217728:
            return labels[19];
      }
      return String.valueOf(getFlags());
   }
}
