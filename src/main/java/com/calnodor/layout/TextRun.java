package com.calnodor.layout;

import com.evvavel.sign.FontMetrics;

// Abstract text run built on a Transcoder and an offset
public abstract class TextRun extends FontMetrics
{
    public TextRun(Transcoder tc, long offset)
    {
        super(tc, offset);
    }

    public abstract String getText();
}
