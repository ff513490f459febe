/*
 * Base for the chunk types: size gives the byte count that writeTo emits.
 */
package com.garteza.writer;

import java.io.OutputStream;

// A piece of an object's bytes in the linearized file: its size and how it is written out
abstract class Chunk
{
  abstract int size( );

  abstract void writeTo( OutputStream os );
}
