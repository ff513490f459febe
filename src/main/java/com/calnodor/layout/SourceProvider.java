package com.calnodor.layout;

import com.a.a.pdf.Marks;

// Supplies a Marks source
public interface SourceProvider
{
    Marks createSource();
}
