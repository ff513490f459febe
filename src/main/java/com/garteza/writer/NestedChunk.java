/*
 * Writes a nested element's body followed by " 0 R". Its reported size is four bytes more than the
 * element's own, to cover that suffix.
 */
package com.garteza.writer;

import com.evvavel.sign.PdfException;
import java.io.IOException;
import java.io.OutputStream;

class NestedChunk extends Chunk
{
 private static String errorPrefix = unscramble( toCharArray( "" ) );
 private static byte[] emptyBytes = " 0 R".getBytes( );
 
  // XOR-decodes a scrambled string with a five-char repeating key.
  private static String unscramble( char[] buf ) {
    int end = buf.length;
    for ( int i = 0; end > i; i++ )
      switch ( ( i % 5 ) ) {
      case 0: buf[ i ] ^= 53 ; break;
      case 1: buf[ i ] ^= 116 ; break;
      case 2: buf[ i ] ^= 122 ; break;
      case 3: buf[ i ] ^= 43 ; break;
      case 4: buf[ i ] ^= 65 ; break;
      }
    return new String( buf ).intern();
  }

  private static char[] toCharArray( String s ) {
    char[] x = s.toCharArray();
    if ( x.length == 1 ) {
      x[ 0 ]^=65 ;
    }
    return x;
  }

 
 NestedChunk( ChunkNode element ) {
    element_ = element;
  }
  
  @Override
  int size( ) {
    // The 4 is the length of " 0 R". This holds only if writeBody emits exactly element_.size()
    // bytes.
    return( element_.size( ) + 4 );
  }
  
  @Override
  void writeTo( final OutputStream os  ) {
    element_.writeBody( os );
    try {
      os.write( emptyBytes,0,emptyBytes.length );
    } catch ( IOException ioe ) {
      throw new PdfException( errorPrefix + ioe );
    }
  }
  
  /**
   * ChunkList reaches the element through this to set lengths, finish it and collect its counts
   * and sums.
   */
  ChunkNode getElement( ) {
    return( element_ );
  }
  
  private ChunkNode element_;
}
