/*
 * Holds a slice of bytes for output, and on encodeTo replaces it with an encrypted copy in the
 * layout buffer. Before that call it writes the original slice; afterwards it writes the encrypted
 * bytes, and size follows the new length.
 */
package com.garteza.writer;

import com.evvavel.sign.PdfException;
import com.a.a.pdf.Rc4Cipher;
import java.io.IOException;
import java.io.OutputStream;

public class RawBytesChunk extends Chunk implements Encodable
{
 private static String errorPrefix = unscramble( toCharArray( "" ) );
 
  // XOR-decodes a scrambled string with a five-char repeating key.
  private static String unscramble( char[] buf ) {
    int end = buf.length;
    for ( int i = 0; end > i; i++ )
      switch ( ( i % 5 ) ) {
      case 0: buf[ i ] ^= 78 ; break;
      case 1: buf[ i ] ^= 79 ; break;
      case 2: buf[ i ] ^= 73 ; break;
      case 3: buf[ i ] ^= 103 ; break;
      case 4: buf[ i ] ^= 69 ; break;
      }
    return new String( buf ).intern();
  }

  private static char[] toCharArray( String s ) {
    char[] x = s.toCharArray();
    if ( x.length == 1 ) {
      x[ 0 ]^=69 ;
    }
    return x;
  }

 RawBytesChunk( byte[] data  , int offset , int length ) {
    this.data = data;
    this.offset = offset;
    this.length = length;
  }
  
  @Override
  int size( ) {
    return( length );
  }
  
  @Override
  void writeTo( final OutputStream os  ) {
    try {
      os.write( data,offset,length );
    } catch ( IOException ioe ) {
      throw new PdfException( errorPrefix + ioe );
    }
  }
  
  // Encrypts the bytes into the layout buffer and points this chunk at the result.
  @Override
  public void encodeTo( final ByteBuf layout  , final int sectionIndex ) {
    final byte[] oldData = data;
    int sp = offset;
    final Rc4Cipher enc = layout.getCipher();
    // Reserves twice the length plus two bytes before reading the buffer and position. That way
    // data and offset refer to the array as it stands after the reservation.
    layout.ensureCapacity( length * 2 + 2 );
    data = layout.getBuffer();
    offset = layout.getPos();
    
    // The key is set once from sectionIndex before the loop, so the whole slice goes through one
    // run of the cipher.
    enc.setKey( sectionIndex );
    int i = 0;
    if ( ChunkNode.flag || i < length ) {
      do {
        layout.writeByte( enc.crypt( oldData[ sp++ ] ) );
        i++;
      } while ( i < length );
    }
    // The new length comes from how far the layout position moved, not from the old length, so it
    // matches what writeByte stored.
    length = layout.getPos() - offset;
  }
  
  private byte[] data;
  private int offset;
  private int length;
}
