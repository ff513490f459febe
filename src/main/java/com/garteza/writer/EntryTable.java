/*
 * Maps object ids to nodes in a list that grows on demand, then sorts the nodes into write order
 * for a Layout.
 */
package com.garteza.writer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

// The objects of the linearized file by the number they were written under
public class EntryTable
{
  EntryTable( int size ) {
    nodes_ = new ArrayList( size + 16 );
  }

  public ChunkNode get( int id ) {
    return( getOrCreate( id ) );
  }

  /**
   * Pads the list with nulls up to id, so ids may be sparse; a negative id fails in get.
   */
  ChunkNode getOrCreate( int id ) {
    while ( nodes_.size( ) <= id ) nodes_.add( null );
    ChunkNode node = ( ChunkNode )nodes_.get( id );
    if ( node == null ) {
      node = new ChunkNode( );
      nodes_.set( id , node );
    }
    return( node );
  }

  // The objects sorted by the order they go into the file, laid out
  Layout assemble( final ByteBuf bytes ) {
    ArrayList sorted = new ArrayList( );
    for ( int i = 0; i < nodes_.size( ); i++ ) {
      if ( nodes_.get( i ) != null ) sorted.add( nodes_.get( i ) );
    }
    // Collections.sort is stable, so nodes with equal order stay in id order. For example, ids 1,
    // 2 and 5 with orders 3, 1 and 3 come out as 2, 1, 5. Comparing the values also avoids the
    // overflow of x - y.
    Collections.sort( sorted , new Comparator( ) {
      public int compare( Object a , Object b ) {
        int x = ( ( ChunkNode )a ).getOrder( );
        int y = ( ( ChunkNode )b ).getOrder( );
        return( x < y ? -1 : x == y ? 0 : 1 );
      }
    } );
    return( new Layout( bytes , ( ChunkNode[] )sorted.toArray( new ChunkNode[ sorted.size( ) ] ) ) );
  }

  private ArrayList nodes_;
}
