/*
 * Abstract base for writers that emit PDF bytes. It holds the byte fragments subclasses join into
 * headers, indirect objects, streams, cross-reference tables and trailers, and declares the output
 * primitives each subclass implements. It also keeps state shared across one document write. The
 * create factory picks the concrete writer from the border style. Elements get their positions
 * through the subclass's ObjectTable, via writeObject or writeObjectRef. advancePage walks the
 * ClassWriter handler's entries in order, and getEntry caches one Marks per source so each source
 * is created once. encodeChar turns a character into a single byte, using the mapExtended table
 * above 255.
 */
package com.a.a.pdf;

import com.evvavel.sign.BorderStyle;
import com.evvavel.sign.ClassWriter;
import com.evvavel.sign.DocumentWriter;
import com.evvavel.sign.Element;
import com.evvavel.sign.Entry;
import com.a.a.parse.Marker;
import com.garteza.writer.ByteBuf;
import com.calnodor.layout.SourceProvider;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

/**
 * Base class for content writers.
 */
public abstract class ContentWriter {
    /**
     * Global flag read across the package. At its default 0, ObjectTable.register returns the
     * stored position for an element id it has already seen. recordKey also keeps only the first
     * offset for each processor.
     */
    public static int verbose = 0;

    // File header with the binary-comment line: 15 bytes, where the linearized layout puts its first object
    public static byte[] HEADER_13 = "%PDF-1.3\n%\u00e2\u00e3\u00cf\u00d3\n".getBytes(StandardCharsets.ISO_8859_1);
    /**
     * Same layout as HEADER_13 for later versions; only the version digit differs, so every header
     * array has the same length.
     */
    public static byte[] HEADER_14 = "%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n".getBytes(StandardCharsets.ISO_8859_1);
    public static byte[] HEADER_15 = "%PDF-1.5\n%\u00e2\u00e3\u00cf\u00d3\n".getBytes(StandardCharsets.ISO_8859_1);
    public static byte[] HEADER_16 = "%PDF-1.6\n%\u00e2\u00e3\u00cf\u00d3\n".getBytes(StandardCharsets.ISO_8859_1);
    public static byte[] HEADER_17 = "%PDF-1.7\n%\u00e2\u00e3\u00cf\u00d3\n".getBytes(StandardCharsets.ISO_8859_1);
    /**
     * Fragments a subclass places around numbers: an object number followed by OBJECT_START opens
     * an indirect object, and a number followed by REFERENCE_END forms a reference to it.
     */
    public static byte[] OBJECT_START = " 0 obj".getBytes();
    public static byte[] OBJECT_END = "\nendobj\n".getBytes();
    public static byte[] REFERENCE_END = " 0 R".getBytes();
    public static byte[] STREAM_START = "stream\n".getBytes();
    public static byte[] STREAM_END = "\nendstream".getBytes();
    public static byte[] TRUE_BYTES = "true".getBytes();
    public static byte[] FALSE_BYTES = "false".getBytes();
    public static byte[] NULL_BYTES = "null".getBytes();
    public static byte[] XREF_START = "xref\n0 ".getBytes();
    /**
     * Begins with the newline that ends the subsection line started by XREF_START, then the
     * 20-byte free entry for object 0. Ten offset digits followed by XREF_ENTRY_END also make 20
     * bytes, the fixed entry length.
     */
    public static byte[] XREF_FIRST_ENTRY = "\n0000000000 65535 f\r\n".getBytes();
    public static byte[] XREF_ENTRY_END = " 00000 n\r\n".getBytes();
    public static byte[] TRAILER_START = "trailer\n".getBytes();
    public static byte[] SIZE_KEY = "Size".getBytes();
    static byte[] idBytes = {73, 68};
    public static byte[] ROOT_KEY = "Root".getBytes();
    public static byte[] INFO_KEY = "Info".getBytes();
    public static byte[] ENCRYPT_KEY = "Encrypt".getBytes();
    public static byte[] STARTXREF_KEY = "\nstartxref\n".getBytes();
    public static byte[] EOF_MARKER = "\n%%EOF\n".getBytes();

    /* Marks for the current source */
    private Marks currentMarks = null;
    /* Hashtable containing marks for each source */
    private Hashtable marksCache = null;
    /* The page currently being written */
    private Entry currentPage = null;
    /* Next page to write */
    private int pageIndex = 1;
    private PdfBuffer objectStack = new PdfBuffer();
    /**
     * Left null until the first getAttributes call creates it.
     */
    private ChunkedOutputBuffer attributes = null;
    /* Hashtable of offsets recorded for each processor */
    private Hashtable keyPositions = null;

    /**
     * Each mark stays -1 until its setter runs, so -1 means no offset has been recorded.
     */
    private int startMark = -1;
    private int endMark = -1;
    private int pageMark = -1;

    private Marker encoder = null;
    private int fontIndex = -1;
    /**
     * Null until allocateSegments fills it with one new CertificateConfig per slot.
     */
    private CertificateConfig[] segments = null;

    private ClassWriter document;

    /**
     * BORDER_2 selects the ByteBuf writer and any other style, including null, selects
     * PdfContentWriter; both wrap the same stream and document.
     */
    public static ContentWriter create(OutputStream stream, ClassWriter document, BorderStyle border) {
        if (border == BorderStyle.BORDER_2) {
            return new ByteBuf(stream, document);
        }
        return new PdfContentWriter(stream, document);
    }

    public ContentWriter(ClassWriter document) {
        this.document = document;
    }

    /**
     * Fixed lookup from selected characters above 255 to single byte codes. Any character not
     * listed yields 0, the same value encodeChar returns for characters it drops.
     */
    private byte mapExtended(char character) {
        switch (character) {
            case 305:
                return (byte) 154;
            case 321:
                return (byte) 149;
            case 322:
                return (byte) 155;
            case 338:
                return (byte) 150;
            case 339:
                return (byte) 156;
            case 352:
                return (byte) 151;
            case 353:
                return (byte) 157;
            case 376:
                return (byte) 152;
            case 381:
                return (byte) 153;
            case 382:
                return (byte) 158;
            case 402:
                return (byte) 134;
            case 8211:
                return (byte) 133;
            case 8212:
                return (byte) 132;
            case 8216:
                return (byte) 143;
            case 8217:
                return (byte) 144;
            case 8218:
                return (byte) 145;
            case 8220:
                return (byte) 141;
            case 8221:
                return (byte) 142;
            case 8222:
                return (byte) 140;
            case 8224:
                return (byte) 129;
            case 8225:
                return (byte) 130;
            case 8226:
                return (byte) 128;
            case 8230:
                return (byte) 131;
            case 8240:
                return (byte) 139;
            case 8249:
                return (byte) 136;
            case 8250:
                return (byte) 137;
            case 8260:
                return (byte) 135;
            case 8364:
                return (byte) 160;
            case 8482:
                return (byte) 146;
            case 8722:
                return (byte) 138;
            case 64257:
                return (byte) 147;
            case 64258:
                return (byte) 148;
            case 710:return 26;
            case 711:return 25;
            case 728:return 24;
            case 729:return 27;
            case 730:return 30;
            case 731:return 29;
            case 732:return 31;
            case 733:return 28;
        }
        return 0;
    }

    /**
     * Range checks in ascending order: 0–23 pass through, 24–31 give 0, 32–159 pass, 160 gives 0,
     * 161–172 pass, 173 gives 0, 174–255 pass, and anything higher goes to mapExtended. For
     * example 'A' (65) returns 65, 173 returns 0, and 300 returns 0 because the table has no entry
     * for it.
     */
    public byte encodeChar(char ch) {
        if (ch < 24) return (byte) ch;
        if (ch < 32) return 0;
        if (ch < 160) return (byte) ch;
        if (ch < 161) return 0;
        if (ch < 173) return (byte) ch;
        if (ch < 174) return 0;
        if (ch < 256) return (byte) ch;
        return mapExtended(ch);
    }

    public abstract int readIndex(int position);

    public abstract ObjectTable getObjectTable();

    public abstract void write(byte byteval, int rows);

    public abstract void write(byte byteval);

    public abstract int findBytes(byte[] conWord, int startpos);

    public abstract void write(String text);

    public abstract void write(float floatval);

    public abstract void write(short shortval);

    public abstract void write(boolean flag);

    public abstract void write(byte[] bytes);

    public abstract void writeInt(int intval);

    public abstract void writeRaw(byte[] bytes);

    public abstract void write(byte[] bytes, int offset);

    public abstract void write(byte[] bytes, String text);

    public abstract void write(byte[] bytes, int start, int end);

    public abstract void write(byte[] bytes, boolean flag);

    public abstract void flush();

    public abstract int getLineCount();

    public abstract int getPosition();

    public abstract int encodeInt(int intval);

    public abstract void setLineWidth(int width);

    public abstract int getLength();

    public abstract void beginPage();

    public abstract void endPage();

    public abstract int beginStream();

    public abstract void endStream();

    public abstract void write2(String text);

    public abstract void beginArray();

    public abstract void endArray();

    public abstract void beginDict();

    public abstract void endDict();

    public abstract void beginText();

    public abstract void endText();

    public abstract void writeOffset(int offset);

    public abstract void write2(byte[] bytes);

    public abstract void write2(float x);

    public abstract void write2(byte[] bytes, int start, int end);

    /**
     * Keeps the first offset seen for each processor. Later calls for a processor already in the
     * table leave its stored offset unchanged.
     */
    protected void recordKey(DocumentWriter procMode, int offset) {
        if (keyPositions == null) {
            this.keyPositions = new Hashtable();
            keyPositions.put(procMode.getProcessor(), new Integer(offset));
            if (verbose != 0) return;
        }
        if (!this.keyPositions.containsKey(procMode.getProcessor()))
            keyPositions.put(procMode.getProcessor(), new Integer(offset));
    }

    public abstract void writeShape(ImageStreamWriter image, int startX, int startY, int width, int height, int imgType);

    /**
     * Writes the position that ObjectTable.register gives, so an element whose id is already
     * registered writes its earlier position rather than a new one.
     */
    public void writeObject(Element element) {
        writeInt(getObjectTable().register(element));
    }

    /**
     * Unlike writeObject, always appends the element and writes a fresh position, even if the same
     * element was added before.
     */
    public void writeObjectRef(Element element) {
        writeInt(getObjectTable().add(element));
    }

    public Marks getCurrentMarks() {
        return currentMarks;
    }

    public void clearCurrentMarks() {
        currentMarks = null;
    }

    /**
     * Returns the Marks cached for the given source, creating them if necessary.
     */
    public Marks getEntry(SourceProvider source) {
        if (marksCache == null) marksCache = new Hashtable();
        // Assigns currentMarks on a cache hit as well, so after this call getCurrentMarks returns
        // the Marks for this source.
        currentMarks = (Marks)marksCache.get(source);
        if (currentMarks == null) {
            currentMarks = source.createSource();
            marksCache.put(source, currentMarks);
        }
        return currentMarks;
    }

    /**
     * Attempts to advance to the next page in the document, returning {@code false} if there is no next page
     * or it lies beyond the given limit.
     */
    protected boolean advancePage(int kind) {
        // The first call takes entry 0 without moving pageIndex. Each later call takes the entry
        // at pageIndex (1, then 2, ...) and increments it.
        if (currentPage == null) {
            currentPage = document.getHandler().getEntry(0);
        }
        else {
            // A current page whose index is -1 ends the walk; no further entry is read.
            if (currentPage.getIndex() == -1) return false;
            // The next entry is rejected, and pageIndex stays where it is, when its kind is
            // greater than the limit. A later call with a higher limit can still take it.
            if (document.getHandler().getEntry(pageIndex).getKind() > kind) return false;
            currentPage = document.getHandler().getEntry(pageIndex++);
        }
        return true;
    }

    public Entry getCurrentPage() {
        return currentPage;
    }

    public void setPageMark(int offset) {
        pageMark = offset;
    }

    protected void setStartMark(int offset) {
        this.startMark = offset;
    }

    protected void setEndMark(int offset) {
        this.endMark = offset;
    }

    public PdfBuffer getObjectStack() {
        return objectStack;
    }

    public ChunkedOutputBuffer getAttributes() {
        if (attributes == null) attributes = new ChunkedOutputBuffer();
        return attributes;
    }

    /**
     * Replaces any earlier array and puts a new CertificateConfig in every slot, so getSegments
     * returns no null entries for a positive count.
     */
    public void allocateSegments(int numSegments) {
        segments = new CertificateConfig[numSegments];
        int verboseFlag = verbose;
        int i = 0;
        if (verboseFlag != 0 || i < numSegments) {
            do {
                segments[i] = new CertificateConfig();
            } while (++i < numSegments);
        }
    }

    public ClassWriter getDocument() {
        return document;
    }

public int getPageMark() {
        return this.pageMark;
    }

    public int getStartMark() {
        return this.startMark;
    }

    protected int getEndMark() {
        return this.endMark;
    }

    public CertificateConfig[] getSegments() {
        return this.segments;
    }
}
