/*
 * Writes a byte range held by an image stream writer between the stream and endstream markers, and
 * lets that writer run the data through the cipher as it copies. encodeTo only records the cipher
 * and the key, so it must run before writeTo; until then cipher_ is null.
 */
package com.garteza.writer;

import com.evvavel.sign.PdfException;
import com.a.a.pdf.ImageStreamWriter;
import com.a.a.pdf.Rc4Cipher;

import java.io.IOException;
import java.io.OutputStream;

// Stream data kept in a buffer of its own, of an encrypted file: encrypted with the key of its object as it is written
class EncryptedImageChunk extends Chunk implements Encodable
{
  private static byte[] prefixBytes = "stream\n".getBytes( );
  private static byte[] suffixBytes = "endstream".getBytes( );

  EncryptedImageChunk( ImageStreamWriter image , int startChunk , int startPos , int endChunk , int endPos , int length ) {
    image_ = image;
    startChunk_ = startChunk;
    startPos_ = startPos;
    endChunk_ = endChunk;
    endPos_ = endPos;
    length_ = length;
  }

  @Override
  int size( ) {
    // The 16 is the 7 bytes of "stream\n" plus the 9 of "endstream".
    return( length_ + 16 );
  }

  @Override
  void writeTo( final OutputStream os ) {
    try {
      os.write( prefixBytes,0,prefixBytes.length );
      // The key is set here, right before the data, so the cipher starts this object's stream with
      // its own key whatever key was set on it earlier.
      cipher_.setKey( key_ );
      image_.writeImage( os,startChunk_,startPos_,endChunk_,endPos_,cipher_ );
      os.write( suffixBytes,0,suffixBytes.length );
    } catch ( IOException ioe ) {
      throw new PdfException( ioe.toString( ) );
    }
  }

  @Override
  public void encodeTo( final ByteBuf layout , final int sectionIndex ) {
    cipher_ = layout.getCipher( );
    key_ = sectionIndex;
  }

  private ImageStreamWriter image_;
  private int startChunk_;
  private int startPos_;
  private int endChunk_;
  private int endPos_;
  private int length_;
  private Rc4Cipher cipher_;
  private int key_;
}
