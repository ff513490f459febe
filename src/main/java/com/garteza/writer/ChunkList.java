/*
 * Holds one section's chunks in output order, in an array that triples when full, and separately
 * tracks those added with addNested. size and writeTo go through every chunk. writeLength, finish,
 * the count and sum methods and both writeAllTo overloads reach only the tracked nested elements.
 * encodeAll lets each Encodable chunk rewrite itself into the layout buffer.
 */
package com.garteza.writer;

import java.io.OutputStream;

class ChunkList
{
  ChunkList( )
  {
    // Starts with room for one chunk; growth then gives 3, 9, 27 and so on.
    chunks_ = new Chunk[ 1 ];
    num_chunks_ = 0;
    dictionaries_ = null;
    num_dictionaries_ = 0;
  }
  
  int size( ) {
    int size = 0;
    int i = 0;
    if ( ChunkNode.flag || i < num_chunks_ ) {
      do {
        // Sums the size each chunk reports, in list order.
        size += chunks_[ i ].size();
      } while ( ++i < num_chunks_ );
    }
    return( size );
  }
  
  void writeLength( int length ) {
    int i = 0;
    if ( ChunkNode.flag || i < num_dictionaries_ ) {
      do {
        dictionaries_[ i ].getElement( ).setLength( length );
      } while ( ++i < num_dictionaries_ );
    }
  }
  
  void encodeAll( final ByteBuf layout  , final int sectionIndex ) {
    int i = 0;
    if ( ChunkNode.flag || i < num_chunks_ ) {
      do {
        // Only Encodable chunks are touched. RawBytesChunk is one of them, and it re-encrypts its
        // bytes into layout using a key set from sectionIndex.
        if ( chunks_[ i ] instanceof Encodable )      ( ( Encodable )chunks_[ i ] ).encodeTo( layout , sectionIndex );
      } while ( ++i < num_chunks_ );
    }
  }
  
  void add( Chunk chunk ) {
    if ( num_chunks_ == chunks_.length ) {
      // When full, num_chunks_ equals the capacity, so this triples it.
      Chunk temp[] = new Chunk[ num_chunks_ * 3 ];
      System.arraycopy( chunks_,0,temp,0,chunks_.length );
      chunks_ = temp;
    }
    chunks_[ num_chunks_++ ] = chunk;
  }
  
  // Adds the chunk both to the chunk list and to the list of nested elements.
  void addNested( NestedChunk chunk ) {
    if ( num_chunks_ == chunks_.length ) {
      Chunk temp[] = new Chunk[ num_chunks_ * 3 ];
      System.arraycopy( chunks_,0,temp,0,chunks_.length );
      chunks_ = temp;
    }
    if ( dictionaries_ == null ) {
      // The tracked list is created lazily with room for three, so a list without nested chunks
      // never allocates it. This is why the count and sum methods check num_dictionaries_ first.
      dictionaries_ = new NestedChunk[ 3 ];
      if ( ChunkNode.flag? false : true ) {
        num_dictionaries_++;
        chunks_[ num_chunks_++ ] = chunk;
        dictionaries_[ num_dictionaries_ - 1 ] = chunk;
        return;

      }
    }
    if ( num_dictionaries_ == dictionaries_.length ) {
      NestedChunk temp[] = new NestedChunk[ num_dictionaries_ * 3 ];
      System.arraycopy( dictionaries_,0,temp,0,dictionaries_.length );
      dictionaries_ = temp;
    }
    num_chunks_++;
    chunks_[ num_chunks_ - 1 ] = chunk;
    num_dictionaries_++;
    dictionaries_[ num_dictionaries_ - 1 ] = chunk;

  }
  
  void writeTo( final OutputStream os  ) {
    int i = 0;
    if ( ChunkNode.flag || i < num_chunks_ ) {
      do {
        chunks_[ i ].writeTo( os );
      } while ( ++i < num_chunks_ );
    }
  }
  
  void finish( ) {
    int i = 0;
    if ( ChunkNode.flag || i < num_dictionaries_ ) {
      do {
        dictionaries_[ i ].getElement( ).finish( );
      } while ( ++i < num_dictionaries_ );
    }
  }
  
  /**
   * Appends to the chunk list only. The nested chunk is written with the rest, but writeLength,
   * finish and the count and sum methods skip it.
   */
  void addEntry( NestedChunk chunk ) {
    if ( num_chunks_ == chunks_.length ) {
      Chunk temp[] = new Chunk[ num_chunks_ * 3 ];
      System.arraycopy( chunks_,0,temp,0,chunks_.length );
      chunks_ = temp;
    }
    chunks_[ num_chunks_++ ] = chunk;
  }
  
  int countEntries( ) {
    // The count starts at 1 and adds the entries of each tracked element whose order is below
    // 0x7fffff98. Two such elements with 3 and 4 entries give 8.
    if ( num_dictionaries_ == 0 ) return( 1 );
    int count = 1;
    int i = 0;
    if ( ChunkNode.flag || i < num_dictionaries_ ) {
      do {
        if ( dictionaries_[ i ].getElement( ).getOrder( ) < 0x7fffff98 ) count+=dictionaries_[ i ].getElement( ).getEntryCount( );
      } while ( ++i < num_dictionaries_ );
    }

    return( count );
  }
  
  int sumOffsets( ) {
    // Unlike the other sums, this starts at 0 and adds every tracked element's offset value
    // whatever its order.
    if ( num_dictionaries_ == 0 ) return( 0 );
    int sum = 0;
    int i = 0;
    if ( ChunkNode.flag || i < num_dictionaries_ ) {
      do {
        sum+=dictionaries_[ i ].getElement( ).getOffsetValue( );
      } while ( ++i < num_dictionaries_ );
    }

    return( sum );
  }
  
  int sumLengths( ) {
    // Starts at 1 like countEntries, but adds only lengths of elements with order 0x7fffffff or
    // above, the boundary at which Layout starts its last group.
    if ( num_dictionaries_ == 0 ) return( 1 );
    int sum = 1;
    int i = 0;
    if ( ChunkNode.flag || i < num_dictionaries_ ) {
      do {
        if ( dictionaries_[ i ].getElement( ).getOrder( ) >= 0x7fffffff ) sum+=dictionaries_[ i ].getElement( ).getLengthValue( );
      } while ( ++i < num_dictionaries_ );
    }

    return( sum );
  }
  
  void writeAllTo( Sink writer ) {
    int i = 0;
    if ( ChunkNode.flag || i < num_dictionaries_ ) {
      do {
        dictionaries_[ i ].getElement( ).writeContent( writer );
      } while ( ++i < num_dictionaries_ );
    }
  }
  
  void writeAllTo( Sink writer  , int offset , ScanlineEncoder encoder ) {
    int i = 0;
    if ( ChunkNode.flag || i < num_dictionaries_ ) {
      do {
        dictionaries_[ i ].getElement( ).writeContent( writer,offset,encoder );
      } while ( ++i < num_dictionaries_ );
    }
  }
  
  private NestedChunk[] dictionaries_;
  private int num_dictionaries_;
  private Chunk[] chunks_;
  private int num_chunks_;
  
}
