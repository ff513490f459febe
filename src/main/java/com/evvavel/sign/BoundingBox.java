/*
 * Holds a rectangle's four edge coordinates with a Writable body and serializes both through a
 * ContentWriter. write emits stream markers and the type key, hands the body to content, then
 * writes the four coordinates as one grouped run.
 */
package com.evvavel.sign;

import com.pelveno.drawing.Writable;
import com.a.a.pdf.ContentWriter;

public class BoundingBox extends Element {

    private float left;

    private float top;

    private float right;

    private float bottom;

    private Writable content;

    private static byte[] CONTENT_PREFIX = new byte[0];
    private static byte[] CONTENT_SUFFIX = new byte[0];

    /**
     * Arguments come in left, right, top, bottom order, which differs from the field declaration
     * order but matches the order write emits them.
     */
    public BoundingBox(float left, float right, float top, float bottom, Writable content)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.content = content;
    }

    @Override
    public int getKind()
    {
        return 1;
    }

    @Override
    public void write(ContentWriter writer)
    {
        writer.beginStream();
        writer.endStream();
        writer.write2(TYPE_KEY);
        writer.write2(CONTENT_PREFIX);
        // The constructor does not null-check content, so it must be non-null by the time write
        // runs.
        content.write(writer);
        writer.write2(CONTENT_SUFFIX);
        writer.beginPage();
        writer.write(left);
        writer.write(right);
        writer.write(top);
        writer.write(bottom);
        writer.endPage();
        writer.beginArray();
        writer.endArray();
    }

    /**
     * Reports FLAGS_32 instead of the FLAGS_64 default inherited from Element.
     */
    @Override
    public Permissions getFlags()
    {
        return Permissions.FLAGS_32;
    }

    public float getRight()
    {
        return right;
    }
}
