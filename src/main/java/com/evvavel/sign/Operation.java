/*
 * Operation is the base for page operations that subclasses apply to a PdfPage. It keeps an int
 * flag set that starts at 1, grows through OR, and is cleared to 0 only when checkVersion receives
 * the matching serial number.
 */
package com.evvavel.sign;

import com.a.a.pdf.PdfPage;

public abstract class Operation
{

    protected Operation()
    {
        label = null;
        flags = 1;
        serialVersion = 1979032355532309791L;
    }

    public String getLabel()
    {
        return label;
    }

    protected void addFlags(int i)
    {
        // Flags only accumulate through bitwise OR. For example, flags 1 with addFlags(4) become
        // 5.
        flags |= i;
    }

    protected void checkVersion(long l)
    {
        // Every flag, including the initial 1, is cleared only on an exact match with
        // serialVersion. Any other value leaves the flags as they are.
        if(l == serialVersion)
            flags = 0;
    }

    public abstract void apply(PdfPage pdfpage);

    public int getFlags()
    {
        return flags;
    }

    private String label;
    private int flags;
    private long serialVersion;
}
