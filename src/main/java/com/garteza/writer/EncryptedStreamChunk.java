/*
 * Encrypts once, in encodeTo, into a new array that replaces data, so writeTo only copies bytes.
 */
package com.garteza.writer;

import com.evvavel.sign.PdfException;
import com.a.a.pdf.Rc4Cipher;

import java.io.IOException;
import java.io.OutputStream;

// Stream data of an encrypted file: "stream", the data encrypted with the key of its object, "endstream"
class EncryptedStreamChunk extends Chunk implements Encodable
{
  private static byte[] prefixBytes = "stream\n".getBytes( );
  private static byte[] suffixBytes = "endstream".getBytes( );

  EncryptedStreamChunk( byte[] data , int offset , int length ) {
    this.data = data;
    this.offset = offset;
    this.length = length;
  }

  @Override
  int size( ) {
    // Adds the 16 marker bytes, 7 for "stream\n" and 9 for "endstream". Encryption keeps the
    // length, so the size is the same before and after encodeTo.
    return( length + 16 );
  }

  @Override
  void writeTo( final OutputStream os ) {
    try {
      os.write( prefixBytes,0,prefixBytes.length );
      os.write( data,offset,length );
      os.write( suffixBytes,0,suffixBytes.length );
    } catch ( IOException ioe ) {
      throw new PdfException( ioe.toString( ) );
    }
  }

  @Override
  public void encodeTo( final ByteBuf layout , final int sectionIndex ) {
    final Rc4Cipher enc = layout.getCipher( );
    // The new array leaves the caller's buffer untouched; a second call would run the cipher over
    // bytes that are already encrypted.
    byte[] encrypted = new byte[ length ];
    enc.setKey( sectionIndex );
    for ( int i = 0; i < length; i++ ) encrypted[ i ] = enc.crypt( data[ offset + i ] );
    data = encrypted;
    offset = 0;
  }

  private byte[] data;
  private int offset;
  private int length;
}
