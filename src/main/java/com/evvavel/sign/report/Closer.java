package com.evvavel.sign.report;

/** The last block of a report. */
public abstract class Closer extends Block
{
}
