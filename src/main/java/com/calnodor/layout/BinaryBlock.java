/*
 * Base holding a raw byte payload that subclasses read through getData.
 */
package com.calnodor.layout;

abstract class BinaryBlock
{
    private byte[] data;

    protected byte[] getData()
    {
        return data;
    }
}
