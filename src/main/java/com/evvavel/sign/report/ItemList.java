/*
 * Collects strings in an array that grows on demand and writes them framed by labels chosen by the
 * owning Options' mode. add creates the array on first use and doubles it when full, and write
 * emits nothing until something has been added.
 */
package com.evvavel.sign.report;

public class ItemList extends Container
{
  /**
   * Supplies the mode that write switches on.
   */
  private Options owner;
  private String[] values;
  private int size;
  private static String[] labels = {
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), xorDecode(toCharBuffer(""))
  };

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
          c = (char) (c ^ 0x17); break;
        case 1:
          c = (char) (c ^ 0x1D); break;
        case 2:
          c = (char) (c ^ 0x6F); break;
        case 3:
          c = (char) (c ^ 0x23); break;
        default:
          c = (char) (c ^ 0x2D);
      }
      param[i] = c;
      i++;
    }
    return new String(param).intern();
  }

  /**
   * Package-private; the array stays null until the first add.
   */
  ItemList(Options paramOptions) {
    this.size = 0;
    this.owner = paramOptions; } 
  private void ensureCapacity(int paramInt) {
    // Doubles whenever the free room is short, so successive adds see lengths 1, 2, 4, 8; one
    // doubling covers only requests up to the current length.
    if (this.values.length - this.size < paramInt) { String[] arrayOfString = new String[this.values.length * 2];
      System.arraycopy(this.values, 0, arrayOfString, 0, this.values.length);
      this.values = arrayOfString; } 
  }

  /**
   * Wraps each of the first size values between labels 7 and 6.
   */
  private void writeValues(Writer paramWriter) {
    int i = 0;
    if (Section.nesting != 0 || i < this.size)
    {
      do {
        paramWriter.write(labels[7]); paramWriter.write(this.values[i]);
        paramWriter.write(labels[6]);
      } while (++i < this.size);
    }
  }

  private static char[] toCharBuffer(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    if (arrayOfChar.length == 1) arrayOfChar[0] = (char)(arrayOfChar[0] ^ 0x2D);
    return arrayOfChar; } 
  public void write(Writer paramWriter) {
    int i = Section.nesting;
    // A list with no adds has a null array and produces no output.
    if (this.values == null) {
      return;
    }
    // With nesting at zero, mode 0, 1 or 2 writes its own opening label, the values and its
    // closing label, then returns; any other mode writes nothing.
    switch (this.owner.getMode()) {
    case 0:
      paramWriter.write(labels[1]);
      writeValues(paramWriter);
      paramWriter.write(labels[3]);
      if (i == 0)
        return;
    case 1:
      paramWriter.write(labels[2]);
      writeValues(paramWriter);
      paramWriter.write(labels[0]);
      if (i == 0) {
        return;
      }
    case 2:
      paramWriter.write(labels[5]);
      writeValues(paramWriter);
      paramWriter.write(labels[4]);
    }
  }

  public void add(String paramString)
  {
    // Lazy creation means an empty list holds no array at all.
    if (this.values == null)
    {
      this.values = new String[1];
    }
    ensureCapacity(1);
    this.values[(this.size++)] = paramString;
  }
}
