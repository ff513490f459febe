/*
 * Writes image data produced on demand by an ImageStreamWriter as a PDF stream body, between the
 * stream and endstream keywords, without holding the bytes itself.
 */
package com.garteza.writer;

import com.evvavel.sign.PdfException;
import com.a.a.pdf.ImageStreamWriter;
import java.io.IOException;
import java.io.OutputStream;

class WrappedChunk extends Chunk
{
 private static String errorPrefix = unscramble( toCharArray( "" ) );
 private static byte[] prefixBytes = "stream\n".getBytes( );
 private static byte[] suffixBytes = "endstream".getBytes( );
 
  // XOR-decodes a scrambled string with a five-char repeating key.
  private static String unscramble( char[] buf ) {
    int end = buf.length;
    for ( int i = 0; end > i; i++ )
      switch ( ( i % 5 ) ) {
      case 0: buf[ i ] ^= 29 ; break;
      case 1: buf[ i ] ^= 107 ; break;
      case 2: buf[ i ] ^= 18 ; break;
      case 3: buf[ i ] ^= 87 ; break;
      case 4: buf[ i ] ^= 62 ; break;
      }
    return new String( buf ).intern();
  }

  private static char[] toCharArray( String s ) {
    char[] x = s.toCharArray();
    if ( x.length == 1 ) {
      x[ 0 ]^=62 ;
    }
    return x;
  }
 
 
 WrappedChunk( ImageStreamWriter softImage , int sourceY1 , int width , int height , int destY1 ,
      int destY2 ) {
    source_ = softImage;
    source_y1_ = sourceY1;
    width_ = width;
    height_ = height;
    y1_ = destY1;
    y2_ = destY2;
  }
  
  @Override
  int size( ) {
    // As in BlockChunk, 16 covers "stream\n" (7 bytes) and "endstream" (9 bytes). y2_ must equal
    // what writeImage emits, or offsets based on this size will be off.
    return( y2_ + 16 );
  }
  
  @Override
  void writeTo( final OutputStream os  ) {
    try {
      os.write( prefixBytes,0,prefixBytes.length );
      // Passes the source row, width, height and destY1. destY2 is not passed; it is used only for
      // the size.
      source_.writeImage( os,source_y1_,width_,height_,y1_ );
      os.write( suffixBytes,0,suffixBytes.length );
    } catch ( IOException ioe ) {
      throw new PdfException( errorPrefix + ioe );
    }
  }
  
  private ImageStreamWriter source_;
  private int y2_;
  private int y1_;
  private int height_;
  private int width_;
  private int source_y1_;
}
