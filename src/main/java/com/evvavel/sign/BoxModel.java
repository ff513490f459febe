/*
 * BoxModel is a Span whose start is a base Matrix and whose end is a second Matrix built from that
 * base and a float. The default float is 50. write emits the start box, which must sit at the
 * origin, and then emits the end box only when it differs from the start. offsetFromStart measures
 * down from the start box's top edge to the end box's bottom edge.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;

public class BoxModel extends Span
{

    public BoxModel(ElementType pdfelementtype)
    {
        // With no anchor given, defaultType (Anchor.START) is used, along with the float 50.
        this(createMatrix(pdfelementtype, defaultType), 50F);
    }

    public BoxModel(ElementType pdfelementtype, Anchor pdfanchor)
    {
        this(createMatrix(pdfelementtype, pdfanchor), 50F);
    }

    public BoxModel(Matrix matrix, float f)
    {
        // The same base Matrix is passed as the first Span argument. The second argument is a new
        // Matrix made from that base and f.
        super(matrix.getBase(), new Matrix(matrix.getBase(), f));
    }

    private static Matrix createMatrix(ElementType pdfelementtype, Anchor pdfanchor)
    {
        return new Matrix(pdfelementtype, pdfanchor);
    }

    // XORs each char with a repeating five-value key
    private static String decryptChars(char ac[])
    {
    	int aclegth = ac.length;
        for(int i = 0; aclegth > i; i++)
        {
            char c = ac[i];
            int j;
            switch(i % 5)
            {
            case 0: // '\0'
                j = 97;
                break;

            case 1: // '\001'
                j = 32;
                break;

            case 2: // '\002'
                j = 96;
                break;

            case 3: // '\003'
                j = 29;
                break;

            default:
                j = 39;
                break;
            }
            ac[i] = (char)(c ^ j);
        }

        return (new String(ac)).intern();
    }

    private static char[] encodeChars(String s)
    {
        char ac[] = s.toCharArray();
        // A one-char array is pre-XORed with 39, and decryptChars then XORs index 0 with 97.
        if(ac.length == 1)
            ac[0] ^= 39;
        return ac;
    }

    public void write(ContentWriter contentwriter)
    {
        // The start box must have X and Y of exactly 0. Only its max corner is written below, so a
        // nonzero origin would be lost. For that reason it fails with names[0] instead.
        if(getStart().getX() != 0f  || getStart().getY() != 0f )
        {
        	throw new IllegalArgumentException(names[0]);
        }
        contentwriter.write2(emptyBorder);
        contentwriter.beginPage();
        contentwriter.beginDict();
        contentwriter.beginDict();
        contentwriter.write(getStart().getMaxX());
        contentwriter.write(getStart().getMaxY());
        contentwriter.endPage();
        // The end box is written, with all four coordinates, only when it differs from the start.
        // Equal boxes produce a single entry.
        if(!getEnd().equals(getStart()))
        {
            contentwriter.write2(defaultBorder);
            contentwriter.beginPage();
            contentwriter.write(getEnd().getX());
            contentwriter.write(getEnd().getY());
            contentwriter.write(getEnd().getMaxX());
            contentwriter.write(getEnd().getMaxY());
            contentwriter.endPage();
        }
    }

    @Override
    public float offsetFromStart(float f)
    {
        // Start max Y minus end Y minus f. For example, 800 - 20 - 10 = 770.
        return getStart().getMaxY() - getEnd().getY() - f;
    }

    private static String names[] = { decryptChars(encodeChars(""))
    , decryptChars(encodeChars(""))
    };
    /**
     * Set to Anchor.START in the static block and used by the one-argument constructor.
     */
    private static final Anchor defaultType;
    private static byte emptyBorder[] = {
        'M', 'e', 'd', 'i', 'a', 'B', 'o', 'x'
    };
    private static byte defaultBorder[] = {
        'A', 'r', 't', 'B', 'o', 'x'
    };
    static 
    {
        defaultType = Anchor.START;
    }
}
