/*
 * Passes a slice of an existing byte array to the output unchanged, with a size equal to exactly
 * the bytes it writes.
 */
package com.garteza.writer;

import com.evvavel.sign.PdfException;
import java.io.IOException;
import java.io.OutputStream;

class ByteSliceChunk extends Chunk
{
 private static String errorPrefix = unscramble( toCharArray( "" ) );
 
  // XOR-decodes a scrambled string with a five-char repeating key.
  private static String unscramble( char[] buf ) {
    int end = buf.length;
    for ( int i = 0; end > i; i++ )
      switch ( ( i % 5 ) ) {
      case 0: buf[ i ] ^= 28 ; break;
      case 1: buf[ i ] ^= 30 ; break;
      case 2: buf[ i ] ^= 123 ; break;
      case 3: buf[ i ] ^= 9 ; break;
      case 4: buf[ i ] ^= 28 ; break;
      }
    return new String( buf ).intern();
  }

  private static char[] toCharArray( String s ) {
    char[] x = s.toCharArray();
    if ( x.length == 1 ) {
      x[ 0 ]^=28 ;
    }
    return x;
  }
 
 ByteSliceChunk( byte[] data  , int offset , int length ) {
    // Keeps a reference to the caller's array, not a copy, so changes made to it before writeTo
    // appear in the output.
    this.data = data;
    this.offset = offset;
    this.length = length;
  }
  
  @Override
  int size( ) {
    // The size is the bare slice length because nothing is added around the bytes, unlike
    // BlockChunk.
    return( length );
  }
  
  @Override
  void writeTo( final OutputStream os  ) {
    try {
      os.write( data,offset,length );
    } catch ( IOException ioe ) {
      // IOException becomes PdfException, an unchecked exception since writeTo declares none.
      throw new PdfException( errorPrefix + ioe );
    }
  }
  
  private byte[] data;
  private int offset;
  private int length;
}
