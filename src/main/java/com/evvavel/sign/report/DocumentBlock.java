/*
 * Emits a document section to a report Writer: it opens a tag, then writes each non-null part in a
 * fixed order, each framed by its own pair of labels. String parts are written inline between
 * labels, while list parts delegate to ItemList.write or PairList.write. When hasItems is set, the
 * item list is first filled from the writer's content. The shared nesting value is read once at
 * the start and may be advanced at the end.
 */
package com.evvavel.sign.report;

import com.evvavel.sign.Element;

public class DocumentBlock extends Block
{
  private ItemList header;
  private ItemList meta;
  private String title;
  private ItemList summary;
  private PairList details;
  private String subject;
  private ItemList body;
  private ItemList appendix;
  private PairList notes;
  private String keywords;
  private PairList index;
  private ItemList items;
  private ItemList footer;
  /**
   * When true, writeBody pulls extra items from the writer's content before the item list is
   * written.
   */
  private boolean hasItems;
  /**
   * Label table indexed by writeBody; each part's opening and closing labels are separate entries,
   * such as 18 and 16 for the header.
   */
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

  /**
   * Keys by index mod 5 are 0x5C, 0x17, 0x34, 0x4C, then 0x01.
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
          c = (char) (c ^ 0x5C); break;
        case 1:
          c = (char) (c ^ 0x17); break;
        case 2:
          c = (char) (c ^ 0x34); break;
        case 3:
          c = (char) (c ^ 0x4C); break;
        default:
          c = (char) (c ^ 0x1);
      }
      param[i] = c;
      i++;
    }
    return new String(param).intern();
  }

  private static char[] toCharBuffer(String paramString) { char[] arrayOfChar = paramString.toCharArray();
    if (arrayOfChar.length == 1) arrayOfChar[0] = (char)(arrayOfChar[0] ^ 0x1);
    return arrayOfChar; } 
  @Override
  protected void writeBody(Writer paramWriter) {
    // Snapshot of the shared nesting value, used as the loop guard below and as the base for the
    // update at the end.
    int i = Section.nesting;
    String[] arrayOfString;
    paramWriter.startTag(labels[15], labels[9], " ");
    if (this.header != null) {
      paramWriter.write(labels[18]);
      this.header.write(paramWriter);
      paramWriter.write(labels[16]);
    }
    if (this.title != null) {
      paramWriter.write(labels[5] + this.title + labels[3]);
    }
    if (this.meta != null) {
      paramWriter.write(labels[21]);
      this.meta.write(paramWriter);
      paramWriter.write(labels[8]);
    }
    if (this.summary != null) {
      paramWriter.write(labels[17]);
      this.summary.write(paramWriter);
      paramWriter.write(labels[22]);
    }
    if (this.details != null) {
      paramWriter.write(labels[24]);
      this.details.write(paramWriter);
      paramWriter.write(labels[27]);
    }
    // Written on every call, whether or not any part before or after it is present.
    paramWriter.write(labels[19]);
    if (this.subject != null) {
      paramWriter.write(labels[25] + this.subject + labels[0]);
    }
    if (this.body != null) {
      paramWriter.write(labels[20]);
      this.body.write(paramWriter);
      paramWriter.write(labels[13]);
    }
    if (this.appendix != null) {
      paramWriter.write(labels[6]);
      this.appendix.write(paramWriter);
      paramWriter.write(labels[7]);
    }
    if (this.notes != null) {
      paramWriter.write(labels[26]);
      this.notes.write(paramWriter);
      paramWriter.write(labels[12]);
    }
    if (this.keywords != null) {
      paramWriter.write(labels[2] + this.keywords + labels[1]);
    }
    // Splitting on the empty pattern yields one string per character, so content "a b" gives "a",
    // " ", "b", which trim turns into "a", "", "b"; each becomes its own item.
    if ((this.hasItems) && (paramWriter.readContent() != null)) {
      arrayOfString = paramWriter.readContent().split("");
      // The list is created on first need and kept on the instance, so later calls append to the
      // same items.
      if (this.items == null) {
        this.items = new ItemList(Options.DEFAULT);
      }
      int j = 0;
      if (i != 0 || j < arrayOfString.length)
      {
        do {
          this.items.add(arrayOfString[j].trim());
        } while (++j < arrayOfString.length);
      }
    }
    // Items added just above are written here in the same call.
    if (this.items != null) {
      paramWriter.write(labels[14]);
      this.items.write(paramWriter);
      paramWriter.write(labels[4]);
    }
    if (this.index != null) {
      paramWriter.write(labels[10]);
      this.index.write(paramWriter);
      paramWriter.write(labels[23]);
    }

    if (this.footer != null) {
      paramWriter.write(labels[28]);
      this.footer.write(paramWriter);
      paramWriter.write(labels[11]);
    }
    paramWriter.endBlock();
    // With Element.debugEnabled set, nesting becomes the value read at entry plus one, replacing
    // any change made during the call.
    if (Element.debugEnabled)
      Section.nesting = i + 1;
  }
}
