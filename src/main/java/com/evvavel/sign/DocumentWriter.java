/*
 * DocumentWriter writes one page-level object. First come the type and parent entries, then the
 * layout box, an optional rotation, and the body. In the body a PdfPage is built, the pre filters
 * run before the post filters, loose table entries are turned into field widgets, and the content
 * reference is written. The annotation list follows when any widgets exist, and the PdfDocument is
 * written last. The layout root and resource table are held for the object's lifetime and can be
 * replaced or read through accessors.
 */
package com.evvavel.sign;

import com.a.a.parse.Labels;
import com.a.a.pdf.ContentWriter;
import com.a.a.pdf.PdfDocument;
import com.a.a.pdf.PdfPage;
import com.a.a.f.forms.FieldAnnotation;
import com.a.a.f.forms.FieldWidget;
import com.pelveno.drawing.ElementGroup;

import java.util.Iterator;
import java.util.Map;

public class DocumentWriter
{

    public DocumentWriter()
    {
        this(defaultLayout());
    }

    /**
     * By default the rotation is 0, which means none is written. Both filter switches default to
     * on.
     */
    public DocumentWriter(BoxModel boxmodel)
    {
        indentLevel = 0;
        compressed = true;
        optimized = true;
        layoutRoot = boxmodel;
        resourceTable = new ElementGroup();
    }

    public DocumentWriter(ElementType pdfelementtype, Anchor pdfanchor)
    {
        this(createLayout(pdfelementtype, pdfanchor));
    }

    private static BoxModel createLayout(ElementType pdfelementtype, Anchor pdfanchor)
    {
        return new BoxModel(pdfelementtype, pdfanchor);
    }

    // XORs each char with a repeating five-value key
    private static String decryptChars(char ac[])
    {
        int i = ac.length;
        for(int j = 0; i > j; j++)
        {
            char c = ac[j];
            int k;
            switch(j % 5)
            {
            case 0: // '\0'
                k = 66;
                break;

            case 1: // '\001'
                k = 38;
                break;

            case 2: // '\002'
                k = 68;
                break;

            case 3: // '\003'
                k = 29;
                break;

            default:
                k = 40;
                break;
            }
            ac[j] = (char)(c ^ k);
        }

        return new String(ac).intern();
    }

    /**
     * A one-char array is pre-XORed with 40, and decryptChars then XORs index 0 with 66.
     */
    private static char[] encodeChars(String s)
    {
        char ac[] = s.toCharArray();
        if(ac.length == 1)
            ac[0] ^= 40;
        return ac;
    }

    /**
     * Every table entry whose key is not already in the child list gets a field annotation and a
     * widget. The widget is registered in both the child list and the page state. Keys that are
     * already present are skipped, so a key is never added twice.
     */
    private void processEntries(PdfPage pdfpage)
    {
        int i = PdfFlags.debugMode;
        Object pendingValue = null;
        String pendingName = null;
        for(Iterator iterator = pdfpage.getWriter().getDocument().getTable().entrySet().iterator(); iterator.hasNext();)
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            if(pdfpage.getWriter().getDocument().getOptions().getChildList().find((String)entry.getKey()) != null)
                continue;
            FieldAnnotation pdffieldannotation;
            // An empty key is renamed. Base name taken, base2 taken, base3 free: j = 2 finds base2
            // taken and sets flag. The next pass raises j to 3 and clears flag, base3 is free, and
            // the name becomes base3.
            if((String)entry.getKey() != null && ((String)entry.getKey()).length() == 0)
            {
                // An empty key gets the base name, or the base name with the first free number appended
                String s = messages[1];
                if(pdfpage.getWriter().getDocument().getOptions().getChildList().find(s) != null)
                {
                    int j = 2;
                    // When debug mode is on, flag starts true, so j climbs to 3 before any check
                    // and the base2 suffix is never tried.
                    boolean flag = i != 0;
                    do
                    {
                        if(!flag)
                        {
                            if(pdfpage.getWriter().getDocument().getOptions().getChildList().find((new StringBuffer()).append(s).append(Integer.toString(j)).toString()) == null)
                            {
                                s = (new StringBuffer()).append(s).append(Integer.toString(j)).toString();
                                break;
                            }
                            flag = true;
                        } else
                        {
                            j++;
                            flag = false;
                        }
                    } while(true);
                }
                pdffieldannotation = new FieldAnnotation(s);
                // The value and the chosen name are kept so the entry can be re-keyed once
                // iteration finishes.
                pendingValue = entry.getValue();
                pendingName = pdffieldannotation.getFieldName();
                // In debug mode the annotation is rebuilt with the original empty key, which
                // replaces the generated name.
                if(i != 0)
                    pdffieldannotation = new FieldAnnotation((String)entry.getKey());
            } else
            {
                pdffieldannotation = new FieldAnnotation((String)entry.getKey());
            }
            FieldWidget pdffieldwidget = pdffieldannotation.createWidget(pdffieldannotation.getFieldName(), pdfpage);
            pdfpage.getWriter().getDocument().getOptions().getChildList().add(pdffieldwidget);
            pdfpage.getState().add(pdffieldwidget);
        }

        // Re-keying happens only after the loop, so the table is not changed while its entry
        // iterator is in use. The empty key is removed and the value is stored under the generated
        // name.
        if(pendingValue != null)
        {
            pdfpage.getWriter().getDocument().getTable().remove("");
            pdfpage.getWriter().getDocument().getTable().put(pendingName, pendingValue);
        }
    }

    private static BoxModel defaultLayout()
    {
        return new BoxModel(ElementType.TYPE_17);
    }

    public ElementGroup getResourceTable()
    {
        return resourceTable;
    }

    public void setLayoutRoot(BoxModel boxmodel)
    {
        layoutRoot = boxmodel;
    }

    /**
     * The order matters here. Pre filters run, then post filters, then the entry-to-widget pass,
     * then the optional layout. finish() must come before the content reference is written.
     */
    protected void writeBody(ContentWriter contentwriter, int i, int j)
    {
        PdfDocument pdfdocument = new PdfDocument();
        PdfPage pdfpage = new PdfPage(this, pdfdocument, contentwriter, contentwriter.getObjectStack(), i, j);
        applyPreFilters(pdfpage);
        applyPostFilters(pdfpage);
        // The entry pass runs only when the constant pool size equals i and the table is
        // non-empty.
        if(contentwriter.getDocument().getConstantPool().size() == i && contentwriter.getDocument().getTable() != null && contentwriter.getDocument().getTable().size() > 0)
            processEntries(pdfpage);
        if(contentwriter.getDocument().isLayoutEnabled())
        {
            pdfpage.layoutPage();
            pdfpage.drawText();
        }
        pdfpage.finish();
        contentwriter.write2(beginBytes);
        contentwriter.writeObjectRef(pdfpage);
        // The annotation list is written only when the page state holds at least one widget.
        // Otherwise the key is omitted entirely.
        if(pdfpage.getState().count() > 0)
        {
            contentwriter.write2(endBytes);
            contentwriter.beginPage();
            pdfpage.getState().writeTo(contentwriter);
            contentwriter.endPage();
        }
        pdfdocument.write(contentwriter);
    }

    /**
     * i is written as the parent offset, and j and k are passed to writeBody. The layout root is
     * written before any rotation or body content.
     */
    public void writeDocument(ContentWriter contentwriter, int i, int j, int k)
    {
        contentwriter.beginStream();
        contentwriter.endStream();
        contentwriter.write2(prologBytes);
        contentwriter.write2(headBytes);
        contentwriter.write2(bodyBytes);
        contentwriter.writeOffset(i);
        layoutRoot.write(contentwriter);
        if(indentLevel != 0)
        {
            // A nonzero rotation must be a multiple of 90, such as 90, 180 or 270, or a
            // PdfException with messages[0] is thrown. Zero writes no rotation entry.
            if(indentLevel % 90 != 0)
                throw new PdfException(messages[0]);
            contentwriter.write2(indentBytes);
            contentwriter.setLineWidth(indentLevel);
        }
        writeBody(contentwriter, j, k);
        contentwriter.beginArray();
        contentwriter.endArray();
    }

    /**
     * The document's primary tree runs only when compressed is on. The current page's primary runs
     * only when optimized is on and both that page and its primary exist.
     */
    protected void applyPreFilters(PdfPage pdfpage)
    {
        if(compressed && pdfpage.getWriter().getDocument().getPrimaryTree() != null)
            pdfpage.getWriter().getDocument().getPrimaryTree().write(pdfpage);
        if(optimized && pdfpage.getWriter().getCurrentPage() != null && pdfpage.getWriter().getCurrentPage().getPrimary() != null)
            pdfpage.getWriter().getCurrentPage().getPrimary().write(pdfpage);
    }

    public BoxModel getLayoutRoot()
    {
        return layoutRoot;
    }

    protected void applyPostFilters(PdfPage pdfpage)
    {
        // The resource table is always applied first. The secondary trees follow under the same
        // switches as in applyPreFilters.
        resourceTable.apply(pdfpage);
        if(compressed && pdfpage.getWriter().getDocument().getSecondaryTree() != null)
            pdfpage.getWriter().getDocument().getSecondaryTree().write(pdfpage);
        if(optimized && pdfpage.getWriter().getCurrentPage() != null && pdfpage.getWriter().getCurrentPage().getSecondary() != null)
            pdfpage.getWriter().getCurrentPage().getSecondary().write(pdfpage);
    }

    /**
     * Always returns null, so callers must handle a null processor.
     */
    public Labels getProcessor()
    {
        return null;
    }

    private static String messages[] = {
        decryptChars(encodeChars("")), decryptChars(encodeChars(""))
    };
    private static byte prologBytes[] = { 'T', 'y', 'p', 'e' };
    private static byte headBytes[] = { 'P', 'a', 'g', 'e' };
    private static byte bodyBytes[] = { 'P', 'a', 'r', 'e', 'n', 't' };
    private static byte indentBytes[] = { 'R', 'o', 't', 'a', 't', 'e' };
    /**
     * Protected so subclasses can write the same content and annotation keys.
     */
    protected static final byte beginBytes[] = { 'C', 'o', 'n', 't', 'e', 'n', 't', 's' };
    protected static final byte endBytes[] = { 'A', 'n', 'n', 'o', 't', 's' };
    private int indentLevel;
    private boolean compressed;
    private boolean optimized;
    private BoxModel layoutRoot;
    private ElementGroup resourceTable;

}
