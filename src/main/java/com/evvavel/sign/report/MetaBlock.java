/*
 * Emits a metadata section to a report Writer: an opening tag, an optional header list, then a
 * title and date that are read from the writer on every call and stored in the fields. The date is
 * formatted three times with the same pattern, each result framed by a different label pair.
 * Author and trailer follow when present, and the block is closed with endBlock.
 */
package com.evvavel.sign.report;

import com.evvavel.sign.DateFormatter;
import com.evvavel.sign.Element;

import java.util.Date;

public class MetaBlock extends Block
{
  private ItemList header;
  private String title;
  private Date date;
  private String author;
  private Trailer footer;
  private static String[] labels = {
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), 
      xorDecode(toCharBuffer("")), 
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
          c = (char) (c ^ 0xC); break;
        case 1:
          c = (char) (c ^ 0x13); break;
        case 2:
          c = (char) (c ^ 0x38); break;
        case 3:
          c = (char) (c ^ 0x4D); break;
        default:
          c = (char) (c ^ 0x3F);
      }
      param[i] = c;
      i++;
    }
    return new String(param).intern();
  }

  private static char[] toCharBuffer(String paramString) { char[] arrayOfChar = paramString.toCharArray();
    if (arrayOfChar.length == 1) arrayOfChar[0] = (char)(arrayOfChar[0] ^ 0x3F);
    return arrayOfChar; } 
  @Override
  protected void writeBody(Writer paramWriter) {
    int i = Section.nesting;
    paramWriter.startTag(labels[14], labels[1], " ");
    if (this.header != null) {
      paramWriter.write(labels[12]);
      this.header.write(paramWriter);
      paramWriter.write(labels[8]);
    }
    // Replaces any earlier title with the writer's current value.
    this.title = paramWriter.readValue();
    paramWriter.write(labels[7] + this.title + labels[9]);
    this.date = paramWriter.readDate();
    // labels[0] is the pattern handed to DateFormatter for all three dates.
    paramWriter.write(labels[4] + DateFormatter.format(labels[0], this.date) + 
      labels[3]);
    paramWriter.write(labels[2] + DateFormatter.format(labels[0], this.date) + 
      labels[15]);
    paramWriter.write(labels[10] + DateFormatter.format(labels[0], this.date) + 
      labels[11]);
    if (this.author != null) {
      paramWriter.write(labels[16] + this.author + labels[13]);
    }
    if (this.footer != null) {
      paramWriter.write(labels[6]);
      // The trailer writes its body in place, between labels 6 and 5.
      this.footer.writeBody(paramWriter);
      paramWriter.write(labels[5]);
    }
    paramWriter.endBlock();
    // When nesting was non-zero at entry, each call flips the shared Element.debugEnabled flag,
    // which ByteWriter and DocumentBlock read.
    if (i != 0)
      Element.debugEnabled = !Element.debugEnabled;
  }
}
