package com.evvavel.sign.report;

/** A block written at the end of a meta block. */
public abstract class Trailer extends Block
{
}
