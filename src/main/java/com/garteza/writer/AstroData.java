/*
 * Holds objects placed after a start offset given to its base table, and writes each of its items,
 * cast to Element, to the given buffer in list order; advance counts the pages written.
 */
package com.garteza.writer;

import com.a.a.pdf.ObjectTable;
import com.evvavel.sign.Element;

import java.util.ArrayList;

// The table of the objects referenced from the pages of the linearized file; written after the pages
class AstroData extends ObjectTable
{
  AstroData( int startOffset , int pageCount ) {
    super( startOffset );
    pageCount_ = pageCount;
    page_ = 0;
  }

  // The next page is being written
  void advance( ) {
    page_++;
  }

  void write( final ByteBuf writer ) {
    ArrayList items = getItems( );
    for ( int i = 0; i < items.size( ); i++ ) {
      ( ( Element )items.get( i ) ).write( writer );
    }
  }

  private int pageCount_;
  private int page_;
}
