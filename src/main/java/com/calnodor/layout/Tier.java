/*
 * Defines three fixed Tier instances over PdfFlags values 0, 1 and 2, each rendered through a
 * label table built at class load. label and toString map the flag value to its table entry, and
 * equals compares only the flag value.
 */
package com.calnodor.layout;

import com.evvavel.sign.PdfFlags;

final class Tier extends PdfFlags
{
  private static String[] labels = {
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer("")),
      xorDecode(toCharBuffer(""))
  };
  public static final Tier LOW = new Tier(0);
  public static final Tier MEDIUM = new Tier(1);
  public static final Tier HIGH = new Tier(2);

  /**
   * Keys by index mod 5 are 0x22, 0x31, 0x01, 0x53, then 0x10.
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
          c = (char) (c ^ 0x22);
          break;
        case 1:
          c = (char) (c ^ 0x31);
          break;
        case 2:
          c = (char) (c ^ 0x1);
          break;
        case 3: c = (char) (c ^ 0x53);
          break;
        default:
          c = (char) (c ^ 0x10);
        }
      param[i] = c;
      i++;
    }
    return new String(param).intern();
  }
  private Tier(int paramInt) {
    super(paramInt); } 
  private static char[] toCharBuffer(String paramString) { char[] arrayOfChar = paramString.toCharArray();
    if (arrayOfChar.length == 1) arrayOfChar[0] = (char)(arrayOfChar[0] ^ 0x10);
    return arrayOfChar; } 
  public String label() {
    // Values outside 0 to 2 fall back to their decimal text, so 7 gives "7".
    switch (getFlags()) {
    case 0:
      return labels[0];
    case 1:
      return labels[1];
    case 2:
      return labels[2];
    }
    return String.valueOf(getFlags());
  }

  @Override
  public boolean equals(Object paramObject)
  {
    // Two Tier objects with the same flag value count as equal even when they are different
    // instances.
    return ((paramObject instanceof Tier)) && (((Tier)paramObject).getFlags() == getFlags());
  }

  @Override
  public String toString()
  {
    return label();
  }
}
