/*
 * Abstract base for objects written through a ContentWriter. It gives each instance a numeric id
 * from a shared static counter and offers common PDF name tokens as byte arrays. Subclasses
 * implement write and may override getKind and getFlags.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;

public abstract class Element {

    private static long counter = 0L;

    private long id;

    public static final byte[] TYPE_KEY = "Type".getBytes();

    public static final byte[] SUBTYPE_KEY = "Subtype".getBytes();

    public static final byte[] FILTER_KEY = "Filter".getBytes();

    public static final byte[] FLATE_DECODE = "FlateDecode".getBytes();

    public static final byte[] LENGTH_KEY = "Length".getBytes();

    public static final byte[] FORM = "Form".getBytes();

    public static final byte[] FONT_KEY = "Font".getBytes();

    public static final byte[] XOBJECT = "XObject".getBytes();

    public static final byte[] FIELDS_KEY = "Fields".getBytes();

    protected Element()
    {
        this(nextId());
    }

    protected Element(long id)
    {
        this.id = id;
    }

    /**
     * Pre-increments, so the first id is 1; when the counter overflows past Long.MAX_VALUE it
     * turns negative and is reset, so that call returns 0.
     */
    public static long nextId()
    {
    	counter++;
        if (counter < 0L) {
        	counter = 0L;
        }
        return counter;
    }

    public int getKind()
    {
        return 1;
    }

    public abstract void write(ContentWriter contentWriter);

    public Permissions getFlags()
    {
        return Permissions.FLAGS_64;
    }

    public long getId()
    {
        return id;
    }
    
    public static boolean debugEnabled;
}
