/*
 * Lets a chunk pick up the layout's cipher and an index that it uses as its key.
 */
package com.garteza.writer;

// A chunk whose bytes are encrypted with the key of the object they belong to
interface Encodable
{
  void encodeTo( ByteBuf layout , int sectionIndex );
}
