/*
 * Writes a named list of key-value pairs between an opening and a closing label. The name is taken
 * from the writer only while it is still empty, and each pair is written as its key and value
 * framed by labels.
 */
package com.evvavel.sign.report;

import java.util.ArrayList;

public class PairList extends Container
{
  private ArrayList pairs;
  /**
   * Starts empty; the first writer with a non-null name fixes it, and names from later writers are
   * then ignored.
   */
  private String name = "";
  private static String[] labels = {
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer(""))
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
          c = (char) (c ^ 0x36); break;
        case 1:
          c = (char) (c ^ 0x68); break;
        case 2:
          c = (char) (c ^ 0x2D); break;
        case 3:
          c = (char) (c ^ 0x17); break;
        default:
          c = (char) (c ^ 0x79);
      }
      param[i] = c;
      i++;
    }
    return new String(param).intern();
  }

  private static char[] toCharBuffer(String paramString) { char[] arrayOfChar = paramString.toCharArray();
    if (arrayOfChar.length == 1) arrayOfChar[0] = (char)(arrayOfChar[0] ^ 0x79);
    return arrayOfChar; }

  public void write(Writer paramWriter) {
    paramWriter.write(labels[4]);
    if ((this.name.equals("")) && (paramWriter.readName() != null)) {
      this.name = paramWriter.readName();
    }
    paramWriter.write(labels[2] + this.name + labels[5]);
    if (this.pairs != null) {
      int i = 0;
      if (Section.nesting != 0 || i < this.pairs.size())
      {
        do {
          Pair localPair = (Pair)this.pairs.get(i);
          // Each pair ends with label 5, the same closing label used for the name line.
          paramWriter.write(labels[3] + localPair.getKey() + 
            labels[0] + 
            localPair.getValue() + 
            labels[5]);
        } while (++i < this.pairs.size());
      }
    }
    paramWriter.write(labels[1]);
  }
}
