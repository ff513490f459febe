/*
 * Declares an abstract record of three nodes, a three-part version and a flag, all exposed through
 * getters, with encode left for subclasses to write into a ContentWriter. Its static lookupKey is
 * built at class load from a string passed through toCharBuffer and then xorDecode.
 */
package com.calnodor.layout;

import com.a.a.pdf.ContentWriter;

import java.util.Random;

public abstract class Packet
{
  private TextNode header;
  private ShortArrayNode body;
  private IntNode footer;
  private short versionMajor;
  private short versionMinor;
  private short versionPatch;
  private boolean flagged;
  private static String lookupKey = xorDecode(toCharBuffer(""));
  private static Random random = new Random();

  static byte[] emptyA = new byte[0]; static byte[] emptyB = new byte[0]; static byte[] emptyC = new byte[0]; static byte[] emptyD = new byte[0];

  /**
   * XORs each char in place with a key picked by its index mod 5 (0x2A, 0x42, 0x1E, 0x03, 0x6D),
   * so index 5 reuses the index-0 key; the result is interned.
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
        case 0:
          c = (char) (c ^ 0x2A); break;
        case 1:
          c = (char) (c ^ 0x42); break;
        case 2:
          c = (char) (c ^ 0x1E); break;
        case 3:
          c = (char) (c ^ 0x3); break;
        default:
          c = (char) (c ^ 0x6D);
      }
      param[i] = c;
      i++;
    }
    return new String(param).intern();
  }

  private static char[] toCharBuffer(String paramString) { char[] arrayOfChar = paramString.toCharArray();
    // A one-char input is XORed with 0x6D here and then with 0x2A at index 0 in xorDecode.
    if (arrayOfChar.length == 1) arrayOfChar[0] = (char)(arrayOfChar[0] ^ 0x6D);
    return arrayOfChar; }

  /**
   * Subclasses write their content to the ContentWriter using the FontRun passed in.
   */
  public abstract void encode(ContentWriter paramContentWriter, FontRun paramEncodeContext);

  public boolean isFlagged()
  {
    return this.flagged;
  }

  public short getVersionMajor()
  {
    return this.versionMajor;
  }

  public short getVersionMinor()
  {
    return this.versionMinor;
  }

  public short getVersionPatch()
  {
    return this.versionPatch;
  }

  public TextNode getHeader()
  {
    return this.header;
  }

  public ShortArrayNode getBody()
  {
    return this.body;
  }

  public IntNode getFooter()
  {
    return this.footer;
  }
}
