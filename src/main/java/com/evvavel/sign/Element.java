package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;

public abstract class Element {

    private static long counter = 0L;

    private long id;

    protected static final byte[] FIRST_TOKEN = new byte[0];

    protected static final byte[] SECOND_TOKEN = new byte[0];

    protected static final byte[] THIRD_TOKEN = new byte[0];

    protected static final byte[] FOURTH_TOKEN = new byte[0];

    protected static final byte[] FIFTH_TOKEN = new byte[0];

    protected static final byte[] SIXTH_TOKEN = new byte[0];

    protected static final byte[] SEVENTH_TOKEN = new byte[0];

    protected static final byte[] EIGHTH_TOKEN = new byte[0];

    protected static final byte[] NINTH_TOKEN = new byte[0];

    protected Element()
    {
        this(nextId());
    }

    protected Element(long id)
    {
        this.id = id;
    }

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
