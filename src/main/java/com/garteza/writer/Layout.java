/*
 * Works out where each section of the output goes, then writes them in that order. The constructor
 * runs fixed steps in sequence. assignIndices splits the sections into groups by order value and
 * numbers them, and initSections runs when the buffer has a cipher. layoutSections then assigns
 * byte offsets, and methodsSec_ encodes the position of the header section. Finally layoutTrailer
 * redoes the offsets after methodsSec_ and places the trailer. writeTo must emit the pieces in the
 * same order the offsets were assigned, or the stored offsets will not match the bytes.
 */
package com.garteza.writer;

import java.io.OutputStream;

class Layout
{
  Layout( final ByteBuf bytes , ChunkNode[] sections )  {
    sections_ = sections;
    num_eof_ = 0;
    num_content_ = 0;
    eof_ = 0;
    content_ = 0;
    bytes_ = bytes;
    assignIndices();
    // Runs after assignIndices has called encodeTo on every section, and only when a cipher is
    // present.
    if ( bytes.getCipher() != null ) {
      initSections( bytes );
    }
    index_ = new HeaderChunkWriter( this );
    layoutSections();
    // Uses the position of the first section in the second group, whose index assignIndices stored
    // in headerIndex_.
    methodsSec_.encodeImage( sections[ headerIndex_ ].position() );
    // Must follow encodeImage, because layoutTrailer restarts from methodsSec_'s offset plus its
    // current size. The sections placed after methodsSec_ move if that size changed.
    layoutTrailer();
  }
  
  private void initSections( final ByteBuf bytes  ) {
    int i = 0;
    if ( ChunkNode.flag || i < sections_.length ) {
      do {
        sections_[ i ].initSections( bytes );
      } while ( ++i < sections_.length );
    }
  }
  
  private void layoutSections( ) {
    // Offsets run in this order: header, index, the fourth group (num_eof_ to num_content_),
    // methodsSec_, the last group, then the first three groups. eof_ marks where those first three
    // groups start.
    int offset = headerSec_.getOffset( ) + headerSec_.getSize( );
    index_.setOffset( offset );
    offset+=index_.getSize( );
    int i = num_eof_;
    if ( ChunkNode.flag || i < num_content_ ) {
      do {
        sections_[ i ].setOffset( offset );
        offset+=sections_[ i ].getLayoutSize( );
      } while ( ++i < num_content_ );
    }
    methodsSec_.setOffset( offset );
    i = num_content_;
    if ( ChunkNode.flag || i < sections_.length ) {
      do {
        sections_[ i ].setOffset( offset );
        offset+=sections_[ i ].getLayoutSize( );
      } while ( ++i < sections_.length );
    }
    eof_ = offset;
    i = 0;
    if ( ChunkNode.flag || i < num_eof_ ) {
      do {
        sections_[ i ].setOffset( offset );
        offset+=sections_[ i ].getLayoutSize( );
      } while ( ++i < num_eof_ );
    }
  }
  
  private void layoutTrailer( ) {
    int offset = methodsSec_.getOffset( ) + methodsSec_.getSize( );
    int i = num_content_;
    if ( ChunkNode.flag || i < sections_.length ) {
      do {
        sections_[ i ].setOffset( offset );
        offset+=sections_[ i ].getLayoutSize( );
      } while ( ++i < sections_.length );
    }
    eof_ = offset;
    i = 0;
    if ( ChunkNode.flag || i < num_eof_ ) {
      do {
        sections_[ i ].setOffset( offset );
        offset+=sections_[ i ].getLayoutSize( );
      } while ( ++i < num_eof_ );
    }
    trailerSec_ = new TrailerChunkWriter( this );
    trailerSec_.setOffset( offset );
    // content_ becomes the end of the trailer, which is the total output length.
    content_ = offset + trailerSec_.getSize( );
  }
  
  // Numbers the sections in order, splitting them into groups by their order value.
  private void assignIndices( ) {
    // Sections must be sorted by getOrder. Each loop takes the run below its threshold, so the
    // groups end at 0x7fffff98, 0x7ffffffd, 0x7ffffffe and 0x7fffffff. Each of the first four
    // loops stops on reading the section that follows its run.
    int nextObject = 1;
    int i = 0;
    int order0 = 0x7fffff98;
    if ( ChunkNode.flag || sections_[ i ].getOrder( ) < order0 ) {
      do {
        sections_[ i ].encodeTo( bytes_ , nextObject );
        i++;
        nextObject++;
      } while ( sections_[ i ].getOrder( ) < order0 );
    }
    // headerIndex_ is the size of the first group, which is also the index of the second group's
    // first section.
    headerIndex_ = i;
    order0 = 0x7ffffffd;
    if ( ChunkNode.flag || sections_[ i ].getOrder( ) < order0 ) {
      do {
        sections_[ i ].encodeTo( bytes_ , nextObject );
        i++;
        nextObject++;
      } while ( sections_[ i ].getOrder( ) < order0 );
    }
    // trailerIndex_ counts only the second group.
    trailerIndex_ = i - headerIndex_;
    order0 = 0x7ffffffe;
    if ( ChunkNode.flag || sections_[ i ].getOrder( ) < order0 ) {
      do {
        sections_[ i ].encodeTo( bytes_ , nextObject );
        i++;
        nextObject++;
      } while ( sections_[ i ].getOrder( ) < order0 );
    }
    // num_eof_ counts the first three groups together.
    num_eof_ = i;
    order0 = 0x7fffffff;
    // one object number is left free for the header section
    int laterObject = nextObject + 1;
    if ( ChunkNode.flag || sections_[ i ].getOrder( ) < order0 ) {
      do {
        sections_[ i ].encodeTo( bytes_ , laterObject );
        i++;
        laterObject++;
      } while ( sections_[ i ].getOrder( ) < order0 );
    }
    num_content_ = i;
    // num_headers_ counts the sections with order 0x7fffffff or above.
    num_headers_ = sections_.length - i;
    if ( ChunkNode.flag || i < sections_.length ) {
      do {
        sections_[ i ].encodeTo( bytes_ , laterObject );
        i++;
        laterObject++;
      } while ( i < sections_.length );
    }
    // Suppose the first three groups hold two sections and three sections come after. The two get
    // numbers 1 and 2, the header gets 3, the three get 4 to 6, and methodsSec_ gets 7.
    headerSec_ = new PaletteChunkWriter( this , nextObject );
    methodsSec_ = new DataChunkWriter( this , laterObject );
  }
  
  ChunkNode getChunk( int seq ) {
    return( sections_[ seq ] );
  }
  
  PaletteChunkWriter header( ) {
    return( headerSec_ );
  }
  
  /**
   * The write order mirrors the offset order set in layoutSections and layoutTrailer.
   */
  void writeTo( final OutputStream os  )  {
    headerSec_.writeTo( os );
    index_.writeTo( os );
    int i = num_eof_;
    if ( ChunkNode.flag || i < num_content_ ) {
      do {
        sections_[ i ].writeTo( os );
      } while ( ++i < num_content_ );
    }
    methodsSec_.writeTo( os );
    i = num_content_;
    if ( ChunkNode.flag || i < sections_.length ) {
      do {
        sections_[ i ].writeTo( os );
      } while ( ++i < sections_.length );
    }
    i = 0;
    if ( ChunkNode.flag || i < num_eof_ ) {
      do {
        sections_[ i ].writeTo( os );
      } while ( ++i < num_eof_ );
    }
    trailerSec_.writeTo( os );
  }
  
  DataChunkWriter methods( ) {
    return( methodsSec_ );
  }
  
  TrailerChunkWriter trailer( ) {
    return( trailerSec_ );
  }
  
  HeaderChunkWriter index( ) {
    return( index_ );
  }
  
  ByteBuf buffer( ) {
    return( bytes_ );
  }
  
  int classCount( ) {
    return( num_content_ );
  }
  
  int methodCount( ) {
    return( num_headers_ );
  }
  
  int headerIndex( ) {
    return( headerIndex_ );
  }
  
  int trailerIndex( ) {
    return( trailerIndex_ );
  }
  
  int methodIndex( ) {
    return( num_eof_ );
  }
  
  int sectionCount( ) {
    return( sections_.length );
  }
  
  int trailerOffset( ) {
    return( eof_ );
  }
  
  /**
   * This is the total length of the laid-out output.
   */
  int indexOffset( ) {
    return( content_ );
  }
  
  private int headerIndex_;
  private int trailerIndex_;
  private int num_eof_;
  private DataChunkWriter methodsSec_;
  private int num_content_;
  private PaletteChunkWriter headerSec_;
  private TrailerChunkWriter trailerSec_;
  private int content_ = 0;
  private int eof_ = 0;
  private HeaderChunkWriter index_;
  private ByteBuf bytes_;
  private ChunkNode[] sections_;
  private int num_headers_;
}
