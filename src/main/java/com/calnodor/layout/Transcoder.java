package com.calnodor.layout;

import com.a.a.pdf.ContentWriter;
import com.a.a.pdf.Marks;

public abstract class Transcoder
{
    // Static shared byte array
    static byte[] emptyBytes = new byte[0];

    // Lazily created default codec
    private static DefaultCharMapCodec instance;

    // Global branch flag checked by code throughout the package
    public static int flag = 0;

    private static CodecState sharedBuffer;

    // Flag passed by subclasses at construction
    private boolean strict;

    private static Transcoder current;
    private static CharMapCodec primaryTable;
    private static CharMapCodec secondaryTable;
    private static CharMapCodec tertiaryTable;
    private static CharMapCodec quaternaryTable;

    protected Transcoder(boolean strict)
    {
        this.strict = strict;
    }

    // ---- Factory / cached instance ----
    public static CharMapCodec getInstance()
    {
        if (instance == null)
            instance = new DefaultCharMapCodec();
        return instance;
    }

    // ---- Encoding ----
    public abstract byte[] decode(Marks source, char[] data, int offset, int size, boolean flip);

    public void writeTo(ContentWriter writer)
    {
        // Default no-op; subclasses may override
    }
}
