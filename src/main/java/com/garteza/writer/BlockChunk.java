/*
 * Emits a slice of a byte array as a PDF stream body between the stream and endstream keywords. It
 * also reports the size of that output, so offsets can be worked out before anything is written.
 */
package com.garteza.writer;

import com.evvavel.sign.PdfException;
import java.io.IOException;
import java.io.OutputStream;

class BlockChunk extends Chunk
{
 private static String errorPrefix = unscramble( toCharArray( "" ) );
 private static byte[] prefixBytes = "stream\n".getBytes( );
 private static byte[] suffixBytes = "endstream".getBytes( );
 
  // XOR-decodes a scrambled string with a five-char repeating key.
  private static String unscramble( char[] buf ) {
    int end = buf.length;
    for ( int i = 0; end > i; i++ )
      switch ( ( i % 5 ) ) {
      case 0: buf[ i ] ^= 95 ; break;
      case 1: buf[ i ] ^= 24 ; break;
      case 2: buf[ i ] ^= 119 ; break;
      case 3: buf[ i ] ^= 79 ; break;
      case 4: buf[ i ] ^= 40 ; break;
      }
    return new String( buf ).intern();
  }

  private static char[] toCharArray( String s ) {
    char[] x = s.toCharArray();
    if ( x.length == 1 ) {
      x[ 0 ]^=40 ;
    }
    return x;
  }
 
 BlockChunk( byte[] buffer , int y1 , int y2 ) {
    buffer_ = buffer;
    y1_ = y1;
    y2_ = y2;
  }
  
  @Override
  int size( ) {
    // The size is the slice length plus 16: seven bytes for "stream\n" and nine for "endstream". A
    // 100-byte slice reports 116.
    return( y2_ + 16 );
  }
  
  @Override
  void writeTo( final OutputStream os  ) {
    try {
      os.write( prefixBytes,0,prefixBytes.length );
      // y2_ is passed as a length, not an end index, so the bytes written are buffer_[y1_] through
      // buffer_[y1_ + y2_ - 1].
      os.write( buffer_,y1_,y2_ );
      os.write( suffixBytes,0,suffixBytes.length );
    } catch ( IOException ioe ) {
      // Stream failures are rethrown as PdfException, which must be unchecked because writeTo
      // declares no exceptions.
      throw new PdfException( errorPrefix + ioe );
    }
  }
  
  private byte[] buffer_;
  private int y2_;
  private int y1_;
}
