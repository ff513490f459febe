/*
 * Serialises PDF syntax straight into buffer at position and moves position past each write:
 * integers, names, hex strings, object headers, references and xref entries. These writes do no
 * bounds checks of their own, so the caller must size buffer for everything before writing; an
 * overrun throws ArrayIndexOutOfBoundsException. The static byte arrays hold fixed keywords that
 * these methods and callers copy in with writeRaw.
 */
package com.garteza.writer;

class BufferWriter
{
 /**
  * The output array; the bytes before position are already written, and the next write starts at
  * position.
  */
 byte[] buffer;
 int position = 0;
 private static String errorPrefix = unscramble( toCharArray( "" ) );
 static byte[] emptyA = " 0 obj".getBytes( );
 static byte[] emptyB = " 0 R".getBytes( );
 static byte[] emptyC = "endobj\n".getBytes( );
 static byte[] xrefHeader = "xref\n".getBytes( );
 static byte[] trailerKeyword = "trailer\n".getBytes( );
 static byte[] sizeKey = "Size".getBytes( );
 /**
  * This is the tail of an in-use xref entry: generation 00000, type n and a two-byte line end.
  * With the ten offset digits, each entry is 20 bytes.
  */
 static byte[] emptyG = " 00000 n\r\n".getBytes( );
 static byte[] prevKey = "Prev".getBytes( );
 static byte[] rootKey = "Root".getBytes( );
 static byte[] infoKey = "Info".getBytes( );
 static byte[] encryptKey = "Encrypt".getBytes( );
 static byte[] startXref = "\nstartxref\n".getBytes( );
 static byte[] idBytes = new byte[ ] { 73,68 };
 static byte[] eofMarker = "\n%%EOF\n".getBytes( );
 static byte[] linearizedKey = "Linearized".getBytes( );
 /**
  * Opens an xref section whose subsection starts at object 0; the entry count is written after it.
  */
 static byte[] xrefStartZero = "xref\n0 ".getBytes( );
 /**
  * Object 0's entry, which heads the xref free list with generation 65535 and type f.
  */
 static byte[] freeEntry = "\n0000000000 65535 f\r\n".getBytes( );
 
 
  // XOR-decodes a scrambled string with a five-char repeating key.
  private static String unscramble( char[] buf ) {
    int end = buf.length;
    for ( int i = 0; end > i; i++ )
      switch ( ( i % 5 ) ) {
      case 0: buf[ i ] ^= 1 ; break;
      case 1: buf[ i ] ^= 123 ; break;
      case 2: buf[ i ] ^= 95 ; break;
      case 3: buf[ i ] ^= 23 ; break;
      case 4: buf[ i ] ^= 31 ; break;
      }
    return new String( buf ).intern();
  }

  private static char[] toCharArray( String s ) {
    char[] x = s.toCharArray();
    if ( x.length == 1 ) {
      x[ 0 ]^=31 ;
    }
    return x;
  }
 
 
 
 protected void writeSpace( ) {
    buffer[ position++ ] = ( byte )32;
  }
  
  protected void writeCloseTag2( ) {
    buffer[ position++ ] = ( byte )62;
    buffer[ position++ ] = ( byte )62;
  }
  
  private void writeHexByte( byte value ) {
    // It shifts and then masks with 0x0f, so negative bytes still give 0 to 15. For example,
    // (byte)0xA0 is -96, -96 >> 4 is -6, and -6 & 0x0f is 10, which is written as 'a'.
    writeHexDigit( ( byte )( ( value >> 4 ) & 0x0f ) );
    writeHexDigit( ( byte )( value & 0x0f ) );
  }

  // Writes the value as ten zero-padded decimal digits.
  protected void writeDecimal( int value ) {
    // It starts at 10^9, the largest power of ten an int holds, so any non-negative int fits in
    // ten digits: 1234 becomes 0000001234.
    int power = 1000000000;
    if ( ChunkNode.flag || power >= 1 ) {
      do {
        byte digit = ( byte )( value / power );
        buffer[ position++ ] = ( byte )( digit + '0' );
        value-=( digit * power );
        power/=10;
      } while ( power >= 1 );
    }
    // Appends generation and type, completing one 20-byte xref line.
    writeRaw( emptyG );
  }
  
  /**
   * Counts decimal digits, for example 12345 gives 5. Any value below 10, zero and negatives
   * included, counts as one.
   */
  protected int digitCount( int value ) {
      if (value < 10) {
	  return (1);
      }
      if (value < 100) {
	  return (2);
      }
      if (value < 1000) {
	  return (3);
      }
      if (value < 10000) {
	  return (4);
      }
      if (value < 100000) {
	  return (5);
      }
      if (value < 1000000) {
	  return (6);
      }
      if (value < 10000000) {
	  return (7);
      }
      if (value < 100000000) {
	  return (8);
      }
      if (value < 1000000000) {
	  return (9);
      }
      return (10);
  }
  
  private void writeHexDigit( byte value ) {
    if ( value < 10 ) {
      // Values 0 to 9 map to '0' to '9' as 48 plus the value.
      buffer[ position++ ] = ( byte )( value + 48 );
      if ( ChunkNode.flag? false : true ) return;
    }
    // Values 10 to 15 map to lowercase 'a' to 'f', since 87 + 10 is 97.
    buffer[ position++ ] = ( byte )( value + 87 );
  }
  
  protected void writeIntTag( int value ) {
    // Writes an object header such as "12 0 obj".
    writeInt( value );
    writeRaw( emptyA );
  }
  

 
  // Writes the value in decimal without leading zeros.
  protected void writeInt( int value ) {
    int power;
    // The start power only has to be at or above the leading digit. Values 10000 to 999999 start
    // at 10^5 and larger ones at 10^9, and the leading zeros this produces are dropped below.
    if ( value < 10 && !ChunkNode.flag ) {
      power = 1;
    }
    else     if ( value < 100 && !ChunkNode.flag ) {
      power = 10;
    }
    else     if ( value < 1000 && !ChunkNode.flag ) {
      power = 100;
    }
    else     if ( value < 10000 && !ChunkNode.flag ) {
      power = 1000;
    }
    else     if ( value < 1000000 && !ChunkNode.flag ) {
      power = 100000;
    }
    else {
      power = 1000000000;
    }
    boolean started = false;
    if ( ChunkNode.flag || power >= 1 ) {
      do {
        byte digit = ( byte )( value / power );
        // Digits are written only once a non-zero digit has appeared. So 305 writes 3, 0 and 5,
        // while the zeros above its leading 3 are skipped.
        if ( started || digit > 0 ) {
          buffer[ position++ ] = ( byte )( digit + '0' );
          started = true;
        }
        value-=( digit * power );
        power/=10;
      } while ( power >= 1 );
    }
    if ( !started ) {
      // Zero never sets started, so it is written here as a single '0'.
      buffer[ position++ ] = ( byte )'0';
    }
  }

  protected void writeSlashBytes( byte[] tag ) {
    // Writes a PDF name such as /Size from the bytes of tag.
    buffer[ position++ ] = ( byte )'/';
    System.arraycopy( tag,0,buffer,position,tag.length );
    position+=tag.length;
  }
  protected void writeNewline( ) {
    buffer[ position++ ] = ( byte )'\n';
  }
  
  protected void writeCloseBracket( ) {
    buffer[ position++ ] = ( byte )']';
  }
  
  protected void writeElement( ChunkNode element ) {
    // The element writes itself at position, and position then advances by element.size(). That
    // size must therefore equal what writeInto stores, and the " 0 R" that follows makes the
    // result an indirect reference.
    element.writeInto( buffer,position );
    position+=element.size( );
    writeRaw( emptyB );
  }
  
  protected void writeClosing( ) {
    writeRaw( emptyC );
  }
  
  protected void writeSlashTag( byte tag ) {
    buffer[ position++ ] = ( byte )'/';
    buffer[ position++ ] = tag;
  }
  protected void writeBytesTag( byte[] tag ) {
    // Writes a PDF hex string with two lowercase digits per byte: {0x1f, 0xa0} becomes <1fa0>.
    buffer[ position++ ] = ( byte )'<';
    int i = 0;
    if ( ChunkNode.flag || i < tag.length ) {
      do {
        writeHexByte( tag[ i ] );
      } while ( ++i < tag.length );
    }

    buffer[ position++ ] = ( byte )'>';
  }
  
  protected void writeRaw( byte[] bytes ) {
    System.arraycopy( bytes,0,buffer,position,bytes.length );
    position+=bytes.length;
  }
  
  protected void writeOpenBracket( ) {
    buffer[ position++ ] = ( byte )'[';
  }
  
  protected void writeOpenTag2( ) {
    buffer[ position++ ] = ( byte )60;
    buffer[ position++ ] = ( byte )60;
  }
  
}
