package com.calnodor.layout;

// A node holding a single int value
public class IntNode extends Node
{
    private int value; // the int this node represents

    public int getValue()
    {
        return value;
    }
}
