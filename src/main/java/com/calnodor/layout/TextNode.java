/*
 * Holds a char array exposed through getChars, plus a static label built at class load by
 * toCharBuffer and xorDecode.
 */
package com.calnodor.layout;

public class TextNode extends Node
{
  private char[] chars;
  private static String defaultLabel = xorDecode(toCharBuffer(""));

  /**
   * Same in-place scheme as the other classes, with keys 0x47, 0x4F, 0x47, 0x63 for indexes 0 to 3
   * mod 5 and 0x7F for index 4.
   */
  private static String xorDecode(char[] param)
  {
    int i = 0;
    int j = param.length;
    while (j > i)
    {
      char c = param[i];
      switch (i % 5)
      {
        default:
          c = (char) (c ^ 0x7F); break;
        case 0:
          c = (char) (c ^ 0x47); break;
        case 1:
          c = (char) (c ^ 0x4F); break;
        case 2:
          c = (char) (c ^ 0x47); break;
        case 3:
          c = (char) (c ^ 0x63);
      }

      param[i] = c;
      i++;
    }
    return new String(param).intern();
  }

  private static char[] toCharBuffer(String paramString) { char[] arrayOfChar = paramString.toCharArray();
    if (arrayOfChar.length == 1) arrayOfChar[0] = (char)(arrayOfChar[0] ^ 0x7F);
    return arrayOfChar; }

  public char[] getChars()
  {
    return this.chars;
  }
}
