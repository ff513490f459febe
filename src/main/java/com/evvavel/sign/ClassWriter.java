/*
 * Assembles a PDF document's info dictionary, catalog and optional signatures, and writes them
 * through a ContentWriter. Instance fields hold the document entries: info strings, outline and
 * form trees, page mode, layout and open-action choices, and encryption and compression
 * selections. Static fields hold version data that every constructor reloads from a classpath
 * properties resource and that all instances share. writeHeader writes the info entries and ORs
 * feature bits into flags, while writeMetadata writes the catalog type and then writeBody, which
 * calls the writeFlags, writeFlagsExtra, writeAnnotations and writeCounters helpers in turn.
 * writeTo streams the document straight to the caller's stream, unless table holds entries; then
 * the whole document is built in memory and each certificate-bearing slot is patched with its byte
 * range and a hex-encoded envelope before the bytes are written.
 */
package com.evvavel.sign;

import com.pelveno.document.ResourceRegistry;
import com.a.a.parse.DictToken;
import com.a.a.parse.PdfString;
import com.a.a.pdf.ContentWriter;
import com.a.a.pdf.PdfObjectWriter;
import com.evvavel.sign.pdf.appearance.TextBlock;
import com.evvavel.sign.report.Report;
import com.a.a.session.SessionToken;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;

public class ClassWriter {

    private Report rootTree;
    private ChunkedIndex constantPool;
    private Request attributes;
    private Payload primaryTree;
    private Payload secondaryTree;
    private BlockList pathTree;
    private TextAlign layoutMode;
    private Style layout;
    private Orientation orientation;
    private Codec registry;
    private com.pelveno.document.AstroData options;
    /**
     * Page number used by writeCounters for the open-action destination; it starts at 1, and the
     * XYZ case reads constantPool entry pageCount - 1, so it must stay at least 1 and within the
     * pool.
     */
    private int pageCount;
    private String title;
    private String producer;
    private String compiler;
    private String author;
    private String subject;
    private String signature;
    private String keywords;
    /**
     * Set to 6 by the constructor and only read through getLevel.
     */
    private int level;
    private FillRule mode;
    /**
     * Feature bits that writeHeader, getOptions and outside callers OR in through addFlag; within
     * this class bits are only ever set, never cleared, so they persist across repeated writes.
     */
    private int flags;
    private BorderStyle format;
    private ResourceList annotations;
    private DictToken debugInfo;
    private Placeholder stackMaps;
    private ObjectMap typeInfo;
    private DrawMode encryptionMode;
    private Level compressionMode;
    private NodeList outline;
    private PdfString embedded;
    private PdfString embeddedExtra;
    private Date createdDate;
    private TaggedSection trailer;
    private EntryList handler;
    /**
     * Signing entries; when non-null and non-empty, writeTo takes the in-memory signing path, and
     * serializeWithOffsets allocates one ContentWriter segment per entry and casts each value to
     * KeyCertificate.
     */
    Hashtable table;

    private static int cursor;

    /**
     * Version data is static: each constructor overwrites it from the properties resource, so the
     * static getters report zero and version is null until the first instance is built.
     */
    private static String version;
    private static byte[] versionBytes;
    private static byte majorVersion;
    private static byte minorVersion;
    private static byte patchVersion;

    /**
     * Table of interned strings built by decode at class initialization; the code uses entries
     * only by index, for example the resource name at 5, property keys at 6 and 8, the charset
     * name at 7, the split pattern at 11 and error prefixes at 9 and 10.
     */
    private static String[] strings = new String[] { decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")), decode(toChars("")) };

    /**
     * headerTag precedes the rootTree object in writeBlock, and footerTag precedes the
     * writeCounters output in writeBody.
     */
    protected static byte[] headerTag = new byte[] { 'M', 'e', 't', 'a', 'd', 'a', 't', 'a' };
    static byte[] footerTag = new byte[] { 'O', 'p', 'e', 'n', 'A', 'c', 't', 'i', 'o', 'n' };
    /**
     * Copied into mode and format by every constructor; serializeWithOffsets later replaces
     * RULE_13 or RULE_14 in mode with RULE_15.
     */
    private static FillRule defaultMode = FillRule.RULE_14;
    private static BorderStyle defaultLevel = BorderStyle.BORDER_1;

    private static byte[] versionTag = new byte[] { 'T', 'i', 't', 'l', 'e' };
    private static byte[] compilerTag = new byte[] { 'C', 'r', 'e', 'a', 't', 'o', 'r' };
    private static byte[] sourceTag = new byte[] { 'A', 'u', 't', 'h', 'o', 'r' };
    private static byte[] authorTag = new byte[] { 'K', 'e', 'y', 'w', 'o', 'r', 'd', 's' };
    private static byte[] signatureTag = new byte[] { 'S', 'u', 'b', 'j', 'e', 'c', 't' };
    private static byte[] flagsTag = new byte[] { 'P', 'r', 'o', 'd', 'u', 'c', 'e', 'r' };
    private static byte[] dateTag = new byte[] { 'C', 'r', 'e', 'a', 't', 'i', 'o', 'n', 'D', 'a', 't', 'e' };
    private static byte[] blockTag = new byte[0];
    private static byte[] blockTagN = new byte[0];
    private static byte[] blockTagO = new byte[0];
    private static byte[] blockTagP = new byte[0];
    private static byte[] blockTagQ = new byte[0];
    private static byte[] blockTagR = new byte[0];
    private static byte[] methodTag = new byte[0];
    private static byte[] methodTagT = new byte[0];
    private static byte[] methodTagU = new byte[0];
    private static byte[] methodTagV = new byte[0];
    private static byte[] methodTagW = new byte[0];
    private static byte[] methodTagX = new byte[0];
    private static byte[] treeTag = new byte[] { 'A', 'c', 'r', 'o', 'F', 'o', 'r', 'm' };
    private static byte[] xyzTag = new byte[] { (byte) 'X', (byte) 'Y', (byte) 'Z' };
    private static byte[] fieldTagA = new byte[] { 'F', 'i', 't' };
    private static byte[] fieldTagB = new byte[] { 'F', 'i', 't', 'H' };
    private static byte[] fieldTagC = new byte[] { 'F', 'i', 't', 'V' };
    private static byte[] fieldTagD = new byte[] { 'F', 'i', 't', 'B' };
    private static byte[] metaTagE = new byte[] { 'T', 'y', 'p', 'e' };
    private static byte[] metaTagF = new byte[] { 'C', 'a', 't', 'a', 'l', 'o', 'g' };
    private static byte[] metaTagG = new byte[] { 'O', 'u', 't', 'l', 'i', 'n', 'e', 's' };
    private static byte[] metaTagH = new byte[] { 'P', 'a', 'g', 'e', 's' };
    private static byte[] extraTag = new byte[0];
    private static byte[] endTag = new byte[0];
    private static byte[] encryptTag = new byte[0];
    private static byte[] encryptExtraTag = new byte[0];
    private static byte[] compressTag = new byte[0];
    private static byte[] compressTagA = new byte[0];
    private static byte[] compressTagB = new byte[0];
    private static byte[] aesTagA = new byte[0];
    private static byte[] rc4TagA = new byte[0];
    private static byte[] rc4TagB = new byte[0];
    private static byte[] aesTagB = new byte[0];
    private static byte[] aesTagC = new byte[0];
    private static byte[] aesTagD = new byte[0];

    private static byte[] aesTagE = new byte[0];

    /**
     * Sets every instance field to its default and then reloads the shared static version fields;
     * any failure while reading or parsing the resource is rethrown as PdfException, so a missing
     * or malformed resource makes construction fail.
     */
    public ClassWriter() {
        int debugMode = PdfFlags.debugMode;
        constantPool = new ChunkedIndex();
        attributes = new Request();
        primaryTree = null;
        secondaryTree = null;
        pathTree = new BlockList(null);
        layoutMode = TextAlign.ALIGN_1;
        layout = Style.NORMAL;
        orientation = Orientation.TOP;
        registry = null;
        options = null;
        pageCount = 1;
        title = "";
        compiler = null;
        producer = "";
        author = "";
        subject = "";
        signature = "";
        keywords = null;
        level = 6;
        flags = 0;
        mode = defaultMode;
        format = defaultLevel;
        annotations = null;
        debugInfo = null;
        stackMaps = null;
        typeInfo = null;
        encryptionMode = DrawMode.MODE_7;
        compressionMode = Level.ZERO;
        outline = null;
        embedded = null;
        embeddedExtra = null;
        createdDate = new Date();
        trailer = null;
        table = null;

        try {
            Properties props = new Properties();
            // The name is resolved by Class.getResourceAsStream rules; a missing resource yields
            // null, which Properties.load rejects with a NullPointerException that the general
            // catch below turns into PdfException.
            props.load(getClass().getResourceAsStream(strings[5]));
            if (props != null) {
                // version joins the trimmed value of key strings[6], the text strings[4] and the
                // trimmed value of key strings[8]; a missing key makes getProperty return null,
                // and trim then throws.
                version = new StringBuffer().append(props.getProperty(strings[6]).trim()).append(strings[4]).append(props.getProperty(strings[8]).trim())
                        .toString();
                // The value is split with strings[11] as a regular expression and must yield at
                // least three integer parts; parts "2", "7", "1" give bytes 2, 7 and 1. Fewer
                // parts or non-numbers throw, and the byte cast wraps large values, so 300 becomes
                // 44.
                String[] parts = props.getProperty(strings[8]).trim().split(strings[11]);
                majorVersion = (byte) Integer.parseInt(parts[0]);
                minorVersion = (byte) Integer.parseInt(parts[1]);
                patchVersion = (byte) Integer.parseInt(parts[2]);
            }
            versionBytes = version.getBytes(strings[7]);
        } catch (UnsupportedEncodingException ex) {
            // Caught ahead of the general Exception because it is a subclass of it; it is thrown
            // when strings[7] names a charset the JVM does not support.
            throw new PdfException(new StringBuffer().append(strings[10]).append(ex).toString());
        } catch (Exception e) {
            throw new PdfException(new StringBuffer().append(strings[9]).append(e).toString());
        }

        // Receives this instance after all the fields above have been assigned.
        handler = new EntryList(this);
        if (debugMode != 0) {
            // Flips the shared flag rather than setting it, so each construction with the debug
            // flag toggles it, and two such constructions restore the earlier value.
            Element.debugEnabled ^= true;
        }
    }

    /**
     * XORs each char in place with a mask picked by its index modulo 5, so indexes 0, 5 and 10
     * share the first mask, and then interns the result so equal entries share one String; the
     * caller's array is overwritten.
     */
    private static String decode(char[] chars) {
        char[] result = chars;
        int length = result.length;
        for (int iterator = 0; length > iterator; ++iterator) {
            char b = result[iterator];
            int maskByte;
            switch (iterator % 5) {
            case 0:
                maskByte = 59;
                break;
            case 1:
                maskByte = 54;
                break;
            case 2:
                maskByte = 51;
                break;
            case 3:
                maskByte = 108;
                break;
            default:
                maskByte = 35;
            }
            result[iterator] = (char) (b ^ maskByte);
        }
        String decodedString = new String(result);
        return decodedString.intern();
    }

    /**
     * Returns a fresh char array; only a one-char string gets an extra XOR with 0x23, after which
     * decode also applies its index-0 mask to that char.
     */
    private static char[] toChars(String str) {
        char[] array = str.toCharArray();
        if (array.length == 1) {
            array[0] = (char) (array[0] ^ 0x23);
        }
        return array;
    }

    // While the debug flag is set, each case also writes the entries of the cases that follow it.
    private void writeFlags(ContentWriter out) {
        int debugMode = PdfFlags.debugMode;
        // Values 1 through 5 write blockTag followed by blockTagN through blockTagR in order, so 3
        // writes blockTag then blockTagP; 0 and any other value write nothing.
        switch (orientation.getFlags()) {
        case 0:
            if (debugMode == 0) {
                break;
            }
        case 1:
            out.write2(blockTag);
            out.write2(blockTagN);
            if (debugMode == 0) {
                break;
            }
        case 2:
            out.write2(blockTag);
            out.write2(blockTagO);
            if (debugMode == 0) {
                break;
            }
        case 3:
            out.write2(blockTag);
            out.write2(blockTagP);
            if (debugMode == 0) {
                break;
            }
        case 4:
            out.write2(blockTag);
            out.write2(blockTagQ);
            if (debugMode == 0) {
                break;
            }
        case 5:
            out.write2(blockTag);
            out.write2(blockTagR);
            break;
        default:
            break;
        }
    }

    /**
     * Writes the page-layout entry chosen by layout.getFlags(): methodTag is followed by
     * methodTagT, methodTagU, methodTagV, methodTagW, methodTagX or endTag for values 1, 6, 2, 3,
     * 4 and 5, and values outside 0 to 6 write nothing. With the debug flag set, each case falls
     * into the cases listed after it.
     */
    private void writeFlagsExtra(ContentWriter out) {
        int debugMode = PdfFlags.debugMode;
        switch (layout.getFlags()) {
        case 0:
            // Value 0 writes the same pair as value 2, but only when pathTree has entries; with an
            // empty pathTree nothing is written, even with the debug flag set.
            if (pathTree.size() > 0) {
                out.write2(methodTag);
                out.write2(methodTagV);
                if (debugMode == 0) {
                    break;
                }
            } else {
                break;
            }
        case 1:
            out.write2(methodTag);
            out.write2(methodTagT);
            if (debugMode == 0) {
                break;
            }
        case 6:
            out.write2(methodTag);
            out.write2(methodTagU);
            if (debugMode == 0) {
                break;
            }
        case 2:
            out.write2(methodTag);
            out.write2(methodTagV);
            if (debugMode == 0) {
                break;
            }
        case 3:
            out.write2(methodTag);
            out.write2(methodTagW);
            if (debugMode == 0) {
                break;
            }
        case 4:
            out.write2(methodTag);
            out.write2(methodTagX);
            if (debugMode == 0) {
                break;
            }
        case 5:
            out.write2(methodTag);
            out.write2(endTag);
            break;
        default:
            break;
        }
    }

    /**
     * Returns the part parsed by the most recent constructor.
     */
    public static byte getMajorVersion() {
        return majorVersion;
    }

    public static byte getMinorVersion() {
        return minorVersion;
    }

    public static byte getPatchVersion() {
        return patchVersion;
    }

    /**
     * Renders the whole document into memory and then patches signature slots in the resulting
     * bytes; the array's length never changes, because every patch overwrites existing bytes.
     */
    private byte[] serializeWithOffsets() {
        int debugMode = PdfFlags.debugMode;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ContentWriter out = ContentWriter.create(baos, this, format);
        // One segment per table entry; as used below, getMaxKeySize gives where a segment's range
        // text goes and getMinKeySize gives where its slot starts.
        out.allocateSegments(table.size());

        // This changes the instance's mode permanently, before flush, so getMode and later writes
        // also see RULE_15.
        if (mode == FillRule.RULE_13 || mode == FillRule.RULE_14) {
            mode = FillRule.RULE_15;
        }

        out.flush();
        byte[] raw = baos.toByteArray();

        // Values are taken in the table's iteration order, and it.next() advances only for
        // segments that hold a certificate, so there must be no more such segments than table
        // entries.
        Iterator it = table.values().iterator();
        int i = 0;

        // Each reserved slot spans 3848 bytes: fill in its byte range, then the hex-encoded
        // signature over everything outside the slot, padded with '0'.
        if (debugMode != 0 || i < table.size()) {
            do {
                if (out.getSegments()[i].getCertificate() != null) {
                    int pos = out.getSegments()[i].getMaxKeySize();
                    // With slot start 1000 and 10000 total bytes the range text reads [0 1000 4848
                    // 5152], covering bytes 0 to 999 and 4848 to 9999.
                    raw[pos++] = (byte) '[';
                    raw[pos++] = (byte) '0';
                    raw[pos++] = (byte) ' ';

                    byte[] numBytes = new Integer(out.getSegments()[i].getMinKeySize()).toString().getBytes();
                    System.arraycopy(numBytes, 0, raw, pos, numBytes.length);
                    pos += numBytes.length;
                    raw[pos++] = (byte) ' ';

                    numBytes = new Integer(out.getSegments()[i].getMinKeySize() + 3848).toString().getBytes();
                    System.arraycopy(numBytes, 0, raw, pos, numBytes.length);
                    pos += numBytes.length;

                    raw[pos++] = (byte) ' ';
                    numBytes = new Integer(raw.length - (out.getSegments()[i].getMinKeySize() + 3848)).toString().getBytes();
                    System.arraycopy(numBytes, 0, raw, pos, numBytes.length);
                    raw[pos + numBytes.length] = (byte) ']';

                    // Built after the range text so the signed bytes include it; with the numbers
                    // above, temp holds 6152 bytes, 1000 from the head and 5152 from the tail.
                    byte[] temp = new byte[raw.length - 3848];
                    System.arraycopy(raw, 0, temp, 0, out.getSegments()[i].getMinKeySize());
                    System.arraycopy(raw, out.getSegments()[i].getMinKeySize() + 3848, temp, out.getSegments()[i].getMinKeySize(),
                            raw.length - (out.getSegments()[i].getMinKeySize() + 3848));
                    // The cast requires every table value to be a KeyCertificate; the envelope's
                    // encoding is what gets hex-encoded into the slot.
                    byte[] dsigBytes = new Envelope((KeyCertificate) it.next(), temp).encode();
                    pos = out.getSegments()[i].getMinKeySize();
                    raw[pos++] = (byte) '<';
                    byte[] hexBuf = TextBlock.toHex(dsigBytes);
                    System.arraycopy(hexBuf, 0, raw, pos, hexBuf.length);
                    pos += hexBuf.length;
                    // Pads up to the last byte of the slot, which receives '>'; for 3000 hex bytes
                    // at slot start 1000, pos is 4001, padNeeded is 846 and '>' lands at 4847. The
                    // hex text can take at most 3846 bytes, the slot minus its two delimiters.
                    int padNeeded = out.getSegments()[i].getMinKeySize() + 3848 - pos - 1;
                    int padWritten = 0;
                    if (debugMode != 0 || padWritten < padNeeded) {
                        do {
                            raw[pos++] = (byte) '0';
                        } while (++padWritten < padNeeded);
                    }

                    raw[pos] = (byte) '>';
                }
            } while (++i < table.size());
        }

        return raw;
    }

    /**
     * Walks path[0] to path[depth - 1] down from the root tree, creating and adding a Node for
     * each name that is not found, and returns the child list of the last node. With the debug
     * flag clear, depth 0 returns the root tree itself; path must hold at least depth names, and a
     * repeated call reuses the nodes made earlier.
     */
    public ResourceRegistry getOrCreateTree(String[] path, int depth) {
        ResourceRegistry currentTree = getRootTree();
        int debugMode = PdfFlags.debugMode;
        int depthIterator = 0;
        if (debugMode != 0 || depthIterator < depth) {
            do {
                com.pelveno.document.Node indirect = currentTree.find(path[depthIterator]);
                if (indirect == null) {
                    indirect = new com.pelveno.document.Node(path[depthIterator]);
                    currentTree.add(indirect);
                }
                currentTree = indirect.getChildList();
            } while (++depthIterator < depth);
        }
        return currentTree;
    }

    public Payload getPrimaryTree() {
        return primaryTree;
    }

    /**
     * Bits are only ORed in, so adding the same flag twice has no further effect.
     */
    public void addFlag(int flag) {
        flags |= flag;
    }

    /**
     * Sets feature bits from the state at the time of the call and then writes each non-empty info
     * string, the producer entry, the creation date and, when an outline exists, the writeEmbedded
     * entries.
     */
    public void writeHeader(ContentWriter writer) {
        if (pathTree.size() > 0 && pathTree.isResolved()) {
            addFlag(1);
        }

        if (annotations != null) {
            addFlag(annotations.typeCode());
        }

        if (options != null && options.getChildList().size() > 0 && options.isReadOnly()) {
            // 13 sets bits 1, 4 and 8 together (binary 1101).
            addFlag(13);
        }

        if (rootTree != null) {
            // 1 | 2 sets the two lowest bits, value 3.
            addFlag(1 | 2);
        }

        if (typeInfo != null) {
            addFlag(typeInfo.typeCode());
        }

        if (outline != null) {
            addFlag(outline.getFlagCount());
        }

        writer.beginStream();
        writer.endStream();

        // title, producer, author, subject and signature start as empty strings, so these entries
        // are skipped until they hold text; a null passed to a setter makes length() throw here.
        if (title.length() > 0) {
            writer.write2(versionTag);
            writer.write2(title);
        }

        if (producer.length() > 0) {
            writer.write2(compilerTag);
            writer.write2(producer);
        }

        if (author.length() > 0) {
            writer.write2(sourceTag);
            writer.write2(author);
        }

        if (subject.length() > 0) {
            // authorTag introduces the subject value, whatever its name suggests.
            writer.write2(authorTag);
            writer.write2(subject);
        }

        if (signature.length() > 0) {
            writer.write2(signatureTag);
            writer.write2(signature);
        }

        // The flagsTag entry is always written: the compiler field's text when set, otherwise the
        // static versionBytes loaded by a constructor.
        writer.write2(flagsTag);
        if (compiler != null) {
            writer.write2(compiler);
            if (PdfFlags.debugMode != 0) {
                writer.writeRaw(versionBytes);
            }
        } else {
            writer.writeRaw(versionBytes);
        }

        writer.write2(dateTag);
        // strings[1] prefixes the date formatted with pattern strings[3]; createdDate is fixed at
        // construction, so this entry and writeEmbedded print the same moment.
        writer.write2(new StringBuffer().append(strings[1]).append(DateFormatter.format(strings[3], createdDate)).toString());

        if (outline != null) {
            writeEmbedded(writer);
        }

        writer.beginArray();
        writer.endArray();
    }

    /**
     * Writes metaTagE and metaTagF as the type pair and then every catalog entry through
     * writeBody, between the same open and close calls that writeHeader uses.
     */
    public void writeMetadata(ContentWriter writer) {
        writer.beginStream();
        writer.endStream();
        writer.write2(metaTagE);
        writer.write2(metaTagF);
        writeBody(writer);
        writer.beginArray();
        writer.endArray();
    }

    /**
     * Does not close out, which writeToFile does; a write failure is rethrown as PdfException
     * carrying only its message.
     */
    public void writeTo(OutputStream out) {
        try {
            // With signing entries the document must be complete in memory before its slots can be
            // patched, so it is written in one piece and the method returns without flushing out.
            if (table != null && table.size() != 0) {
                out.write(serializeWithOffsets());
                return;
            }

            // Without signing entries the writer streams straight into out, which is flushed but
            // left open.
            ContentWriter writer = ContentWriter.create(out, this, format);
            writer.flush();
            out.flush();
            if (PdfFlags.debugMode != 0) {
                out.write(serializeWithOffsets());
            }
        } catch (IOException ioException) {
            throw new PdfException(ioException.getMessage());
        }
    }

    public void writeToFile(String fileName) {
        try {
            FileOutputStream stream = new FileOutputStream(fileName);
            try {
                writeTo(stream);
            } finally {
                stream.close();
            }
        } catch (IOException ioException) {
            throw new PdfException(ioException.getMessage());
        }
    }

    public Payload getSecondaryTree() {
        return secondaryTree;
    }

    /**
     * Stores into title, the value writeHeader pairs with versionTag.
     */
    public void setVersion(String version) {
        title = version;
    }

    public EntryList getHandler() {
        return handler;
    }

    protected void writeBlock(ContentWriter writer) {
        if (rootTree != null) {
            writer.write2(headerTag);
            writer.writeObject(rootTree);
        }
    }

    /**
     * Stores into producer, which follows compilerTag; the compiler field, read by getName and the
     * flagsTag entry, is left unchanged.
     */
    public void setCompiler(String compiler) {
        producer = compiler;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Writes the catalog entries in a fixed order: pages, outlines when pathTree has entries, the
     * rootTree block, the writeFlags and writeFlagsExtra choices, attributes, handler, the
     * extension section, form options, the open action, the outline, keywords and the trailer.
     */
    protected void writeBody(ContentWriter writer) {
        writer.write2(metaTagH);
        writer.writeInt(writer.getPosition());

        if (pathTree.size() > 0) {
            writer.write2(metaTagG);
            // The outline tree is registered as a separate object at the object table's current
            // offset; the returned value becomes the writer's page mark and is written as the
            // reference.
            PdfObjectWriter tempWriter = new PdfObjectWriter(pathTree, writer.getObjectTable().getOffset());
            writer.setPageMark(writer.getObjectTable().add(tempWriter));
            writer.writeInt(writer.getPageMark());
        }

        writeBlock(writer);
        writeFlags(writer);
        writeFlagsExtra(writer);
        attributes.write(writer);
        handler.write(writer);
        writeAnnotations(writer);

        if (options != null && options.getChildList().size() > 0) {
            // Runs before writeObject, so the written form reflects whatever notifyChildren
            // updates.
            options.notifyChildren();
            writer.write2(treeTag);
            writer.writeObject(options);
        }

        writer.write2(footerTag);
        writeCounters(writer);

        if (outline != null) {
            outline.write(writer);
        }

        if (keywords != null && keywords != "") {
            writer.write(strings[29]);
            writer.write2(keywords);
        }

        if (trailer != null) {
            trailer.writeTo(writer);
        }
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public ChunkedIndex getConstantPool() {
        return constantPool;
    }

    /**
     * Writes a single extension section bundling annotations, debugInfo and typeInfo whenever at
     * least one of them is set; those that are unset are passed as null.
     */
    void writeAnnotations(ContentWriter writer) {
        if (annotations != null || debugInfo != null || typeInfo != null) {
            writer.write2(extraTag);
            writer.writeObjectRef(new ExtensionSection(annotations, debugInfo, typeInfo));
        }
    }

    public Style getLayout() {
        return layout;
    }

    /**
     * Writes the open-action destination for page pageCount, chosen by layoutMode.getFlags(): 0
     * gives an XYZ destination, 1 to 4 give fieldTagA to fieldTagD, and any other value writes
     * nothing.
     */
    protected void writeCounters(ContentWriter writer) {
        int debugMode = PdfFlags.debugMode;
        switch (layoutMode.getFlags()) {
        case 0:
            writer.beginPage();
            writer.writeInt(writer.encodeInt(pageCount));
            writer.write2(xyzTag);
            writer.beginDict();
            // The top is the start top of the layout root of constantPool entry pageCount - 1,
            // plus 4; with pageCount 1 and a start top of 800 the value written is 804.0.
            writer.write(constantPool.get(pageCount - 1).getLayoutRoot().getStartTop() + 4.0F);
            writer.endDict();
            writer.endPage();
            if (debugMode == 0) {
                break;
            }
        case 1:
            writer.beginPage();
            writer.writeInt(writer.encodeInt(pageCount));
            writer.write2(fieldTagA);
            writer.endPage();
            if (debugMode == 0) {
                break;
            }
        case 2:
            writer.beginPage();
            writer.writeInt(writer.encodeInt(pageCount));
            writer.write2(fieldTagB);
            writer.endPage();
            if (debugMode == 0) {
                break;
            }
        case 3:
            writer.beginPage();
            writer.writeInt(writer.encodeInt(pageCount));
            writer.write2(fieldTagC);
            writer.endPage();
            if (debugMode == 0) {
                break;
            }
        case 4:
            writer.beginPage();
            writer.writeInt(writer.encodeInt(pageCount));
            writer.write2(fieldTagD);
            writer.endPage();
            break;
        default:
            return;
        }
    }

    /**
     * Returns the compiler field when set, otherwise the shared static version text.
     */
    public String getName() {
        return compiler == null ? version : compiler;
    }

    /**
     * Writes strings[2] with the creation date, an optional compression entry, and then either one
     * fixed tag chosen by encryptionMode or, when embedded is set, the embedded value followed by
     * embeddedExtra if present.
     */
    void writeEmbedded(ContentWriter writer) {
        int debugMode = PdfFlags.debugMode;
        writer.write(strings[2]);
        writer.write2(new StringBuffer().append(strings[1]).append(DateFormatter.format(strings[3], createdDate)).toString());

        // Level.ONE writes compressTagA, and any other level except ZERO writes compressTagB.
        if (compressionMode != Level.ZERO) {
            writer.write2(compressTag);
            if (compressionMode == Level.ONE) {
                writer.write2(compressTagA);
                if (debugMode != 0) {
                    writer.write2(compressTagB);
                }
            } else {
                writer.write2(compressTagB);
            }
        }

        if (embedded == null) {
            // Cases 1 and 2 both write rc4TagA, and case 2 also adds the encryptExtraTag pair; a
            // value outside the listed cases writes no tag.
            switch (encryptionMode.getFlags()) {
            case 3:
                writer.write2(encryptTag);
                writer.writeRaw(aesTagA);
                if (debugMode == 0) {
                    break;
                }
            case 2:
                writer.write2(encryptTag);
                writer.writeRaw(rc4TagA);
                writer.write2(encryptExtraTag);
                writer.writeRaw(rc4TagB);
                if (debugMode == 0) {
                    break;
                }
            case 6:
                writer.write2(encryptTag);
                writer.writeRaw(aesTagB);
                if (debugMode == 0) {
                    break;
                }
            case 5:
                writer.write2(encryptTag);
                writer.writeRaw(aesTagC);
                if (debugMode == 0) {
                    break;
                }
            case 4:
                writer.write2(encryptTag);
                writer.writeRaw(aesTagD);
                if (debugMode == 0) {
                    break;
                }
            case 0:
                writer.write2(encryptTag);
                writer.writeRaw(aesTagE);
                if (debugMode == 0) {
                    break;
                }
            case 1:
                writer.write2(encryptTag);
                writer.writeRaw(rc4TagA);
                break;
            default:
                break;
            }
            // With the debug flag clear, returns here, so the embedded path below runs only when
            // embedded is non-null.
            if (debugMode == 0) {
                return;
            }
        }

        writer.write2(encryptTag);
        embedded.write(writer);
        if (embeddedExtra != null) {
            writer.write2(encryptExtraTag);
            embeddedExtra.write(writer);
        }
    }

    public String getAuthor() {
        return author;
    }

    public String getSignatureValue() {
        return signature;
    }

    public int getLevel() {
        return level;
    }

    public Codec getRegistry() {
        return registry;
    }

    /**
     * Creates the form options on first use and sets flag bit 1; getRootTree creates the same
     * object without that bit, so if getRootTree runs first, this method adds no bit.
     */
    public com.pelveno.document.AstroData getOptions() {
        if (options == null) {
            options = new com.pelveno.document.AstroData();
            addFlag(1);
        }
        return options;
    }

    public FillRule getMode() {
        return mode;
    }

    /**
     * Derived from the accumulated flags through SessionToken.hasFlag, so the result can change
     * after writeHeader or addFlag.
     */
    public boolean isCompressed() {
        return !SessionToken.hasFlag(flags);
    }

    public int getFlags() {
        return flags;
    }

    ResourceRegistry getRootTree() {
        if (options == null) {
            options = new com.pelveno.document.AstroData();
        }
        return options.getChildList();
    }

    /**
     * Returns the field itself, so entries put into it through this reference send writeTo down
     * the signing path.
     */
    public Hashtable getTable() {
        return table;
    }

    /** Whether pages get the evaluation overlay: always, this build holds no licence. */
    public boolean isLayoutEnabled() {
        return true;
    }

}
