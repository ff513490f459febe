/*
 * Gathers bits into a byte and flushes each full byte to an in-memory buffer; writeTo later copies
 * that buffer out after padding the last byte.
 */
package com.garteza.writer;

import com.evvavel.sign.PdfException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// Bit writer for the hint tables: values most significant bit first, fields padded to whole bytes on request
class Sink
{
  Sink( DataChunkWriter owner ) {
    owner_ = owner;
    out_ = new ByteArrayOutputStream( );
    bits_ = 0;
    count_ = 0;
  }

  // Bits needed for any value from min to max
  int bitsForRange( int min , int max ) {
    return( bitsFor( max - min ) );
  }

  int bitsFor( int value ) {
    // Counts shifts until the value reaches 0: bitsFor(5) is 3, and bitsFor(0) or any negative
    // value gives 0 bits.
    int bits = 0;
    while ( value > 0 ) {
      bits++;
      value >>>= 1;
    }
    return( bits );
  }

  void writeBits( int value , int bits ) {
    for ( int i = bits - 1; i >= 0; i-- ) {
      // Takes bits from the top of the requested width downward, so writeBits(5, 4) appends 0101.
      bits_ = ( bits_ << 1 ) | ( ( value >>> i ) & 1 );
      if ( ++count_ == 8 ) {
        out_.write( bits_ );
        bits_ = 0;
        count_ = 0;
      }
    }
  }

  void alignToByte( ) {
    if ( count_ > 0 ) writeBits( 0 , 8 - count_ );
  }

  void writeInt( int value ) {
    // Full-width fields start on a byte boundary, so any pending bits are closed with zeros first.
    alignToByte( );
    writeBits( value , 32 );
  }

  void writeShort( int value ) {
    alignToByte( );
    writeBits( value , 16 );
  }

  void writeZeros( int bytes ) {
    alignToByte( );
    for ( int i = 0; i < bytes; i++ ) out_.write( 0 );
  }

  int length( ) {
    // A partial byte counts as a whole one, since alignToByte pads it before it is written.
    return( out_.size( ) + ( count_ > 0 ? 1 : 0 ) );
  }

  void writeTo( final OutputStream os ) {
    alignToByte( );
    try {
      out_.writeTo( os );
    } catch ( IOException ioe ) {
      throw new PdfException( ioe.toString( ) );
    }
  }

  private DataChunkWriter owner_;
  private ByteArrayOutputStream out_;
  private int bits_;
  private int count_;
}
