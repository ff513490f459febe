package com.calnodor.layout;

// A node holding a short array
public class ShortArrayNode extends Node
{
    private short[] values;  // short values

    public short[] getValues()
    {
        return values;
    }
}
