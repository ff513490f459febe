/*
 * Renders a report to a ContentWriter through a fresh Writer: any extra blocks first, then the
 * document, meta and footer parts in fixed order, after which the Writer is ended and flushed back
 * to the same ContentWriter.
 */
package com.evvavel.sign.report;

import com.evvavel.sign.Element;
import com.a.a.pdf.ContentWriter;

import java.util.ArrayList;

public class Report extends Element
{
  private ArrayList blocks;
  private DocumentBlock document;
  private MetaBlock meta;
  private Closer footer;

  @Override
  public int getKind()
  {
    return 1;
  }

  @Override
  public void write(ContentWriter paramContentWriter) {
    Writer localWriter = new Writer(paramContentWriter);
    localWriter.begin();
    if (this.blocks != null) {
      int i = 0;
      if (Section.nesting != 0 || i < this.blocks.size())
      {
        do {
          ((Block)this.blocks.get(i)).writeBody(localWriter);
        } while (++i < this.blocks.size());
      }
    }
    // document, meta and footer are called without null checks, so all three must be set before
    // write.
    this.document.writeBody(localWriter);
    this.meta.writeBody(localWriter);
    this.footer.writeBody(localWriter);
    localWriter.end();
    localWriter.flushTo(paramContentWriter);
  }
}
