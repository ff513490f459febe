/*
 * Collects one object's chunks and the numbers it gets as the file is laid out. encodeTo assigns
 * its object number, initSections then hands that number to its chunk list, setOffset records
 * where it lands, and writeTo emits the number, the object header, a newline, the chunks and the
 * trailer. The number must be set before initSections, size, writeInto or writeTo, since each
 * reads it; until then it is 0. The hint table methods read the same fields: the shared id kept by
 * setLength, the offset, which finish turns to 0, and the laid out size.
 */
package com.garteza.writer;

import com.a.a.pdf.ContentWriter;
import com.evvavel.sign.PdfException;

import java.io.IOException;
import java.io.OutputStream;

// One object of the linearized file: its chunks, the order it is written in, its object number and file offset
// once the file is laid out, and what the hint tables record of it
public class ChunkNode
{
  // Set by the obfuscated control flow of the package; always false here
  static boolean flag = false;

  ChunkNode( ) {
    chunks_ = new ChunkList( );
    order_ = 0;
    flags_ = 0;
    number_ = 0;
    offset_ = 0;
    // Integer.MIN_VALUE marks that no shared id is set yet, so setLength keeps only the first
    // value it gets and writeContent writes 0 while the id is unset.
    sharedId_ = Integer.MIN_VALUE;
    firstPage_ = false;
  }

  ChunkList getChunks( ) {
    return( chunks_ );
  }

  void setOrder( int order ) {
    order_ = order;
  }

  int getOrder( ) {
    return( order_ );
  }

  public void setFlags( byte flags ) {
    flags_ = flags;
  }

  public byte getFlags( ) {
    return( flags_ );
  }

  // Gives the object its number in the laid out file
  void encodeTo( final ByteBuf layout , final int number ) {
    number_ = number;
  }

  // Encrypts the object's strings and streams with its number
  void initSections( final ByteBuf layout ) {
    chunks_.encodeAll( layout , number_ );
  }

  int number( ) {
    return( number_ );
  }

  void setOffset( int offset ) {
    offset_ = offset;
  }

  int position( ) {
    return( offset_ );
  }

  // Bytes of the object in the file: "n 0 obj", its chunks, "endobj"
  int getLayoutSize( ) {
    // The 1 is the newline that writeTo puts after the object header; size() adds the digits of
    // the number, for example 3 for object 125.
    return( size( ) + ContentWriter.OBJECT_START.length + 1 + chunks_.size( ) + ContentWriter.OBJECT_END.length );
  }

  void writeTo( final OutputStream os ) {
    try {
      writeBody( os );
      os.write( ContentWriter.OBJECT_START );
      os.write( '\n' );
      chunks_.writeTo( os );
      os.write( ContentWriter.OBJECT_END );
    } catch ( IOException ioe ) {
      throw new PdfException( ioe.toString( ) );
    }
  }

  // Digits of the object number, as a reference writes them
  int size( ) {
    return( Integer.toString( number_ ).length( ) );
  }

  void writeInto( byte[] buffer , int position ) {
    byte[] digits = Integer.toString( number_ ).getBytes( );
    System.arraycopy( digits , 0 , buffer , position , digits.length );
  }

  void writeBody( final OutputStream os ) {
    try {
      os.write( Integer.toString( number_ ).getBytes( ) );
    } catch ( IOException ioe ) {
      throw new PdfException( ioe.toString( ) );
    }
  }

  // Hint table values of a referenced object: the first page that uses it gets to own it
  void setLength( int sharedId ) {
    if ( sharedId_ == Integer.MIN_VALUE ) sharedId_ = sharedId;
  }

  void finish( ) {
    firstPage_ = true;
  }

  int getEntryCount( ) {
    return( 1 );
  }

  int getOffsetValue( ) {
    return( firstPage_ ? 0 : offset_ );
  }

  int getLengthValue( ) {
    return( getLayoutSize( ) );
  }

  void writeContent( Sink sink ) {
    // writeBits keeps only the low 16 bits, and subtracting Integer.MIN_VALUE changes only bit 31,
    // so a shared id of 5 is written as 5.
    sink.writeBits( sharedId_ == Integer.MIN_VALUE ? 0 : sharedId_ - Integer.MIN_VALUE , 16 );
  }

  void writeContent( Sink sink , int bits , ScanlineEncoder encoder ) {
    sink.writeBits( number_ , bits );
  }

  private ChunkList chunks_;
  private int order_;
  private byte flags_;
  private int number_;
  private int offset_;
  private int sharedId_;
  private boolean firstPage_;
}
