package com.calnodor.layout;

import com.evvavel.sign.Element;
import com.evvavel.sign.Permissions;
import com.a.a.pdf.ContentWriter;

// Element that writes stored raw bytes into the content stream
public class RawDataRun extends Element
{
    private byte[] data;

    public RawDataRun(long offset, byte[] bytes)
    {
        super(offset);
        data = bytes;
    }

    @Override
    public int getKind()
    {
        return 1;
    }

    // Writes stored bytes directly into the content stream
    @Override
    public void write(ContentWriter dst)
    {
        dst.beginStream();
        dst.write(data);
        dst.endArray();
    }

    @Override
    public Permissions getFlags()
    {
        return Permissions.FLAGS_112;
    }
}
