/*
 * Serializes a document into PDF syntax bytes, stores them as chunks grouped under per-object
 * entries, and has the entry table assemble them onto an output stream. flush() drives the whole
 * run. It builds the cipher when a codec is present, fixes the first page object id and writes the
 * version header. It then lets the document, its pool, the pages, the metadata and the page data
 * write themselves through the token methods here. Tokens go into byte arrays at pos, and the
 * bytes from flushPos to pos become a slice chunk of the open entry before any other chunk kind is
 * added, so chunk order matches write order. Writing is framed by beginStream and endArray, which
 * open and close the entry held in current.
 */
package com.garteza.writer;

import com.evvavel.sign.ChunkedIndex;
import com.evvavel.sign.ClassWriter;
import com.evvavel.sign.Codec;
import com.evvavel.sign.PdfException;
import com.evvavel.sign.PdfSyntaxException;
import com.a.a.pdf.ContentWriter;
import com.a.a.pdf.ImageStreamWriter;
import com.a.a.pdf.ObjectTable;
import com.a.a.pdf.Rc4Cipher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;

public class ByteBuf extends ContentWriter {
    /**
     * Filled once by the static initializer; index 4 prefixes idString and the other indexes are
     * used as exception texts.
     */
    private static String[] messages;
    private OutputStream out;
    private Codec codec;
    private Rc4Cipher cipher;
    /**
     * Next free index in buffer; every writer advances it after storing bytes.
     */
    private int pos;
    /**
     * Start of the bytes in buffer not yet recorded as a chunk; it is set equal to pos after each
     * chunk is added so no byte is recorded twice.
     */
    private int flushPos;
    /**
     * Object id of the first pool entry, set in flush to the pool's chunk count plus one;
     * encodeInt and writeObjects count from it.
     */
    private int baseId;
    /**
     * Id that the next beginStream opens; endArray increments it.
     */
    private int objectCount;
    /**
     * True after a token that needs a separating space before the next number or keyword;
     * delimiters such as parentheses and brackets clear it.
     */
    private boolean needSpace;
    /**
     * Entry receiving chunks between beginStream and endArray, null otherwise; previous holds the
     * last closed one so writeObjects can add it to the tree.
     */
    private ChunkNode current;
    private ChunkNode previous;
    /**
     * Sort value stamped on each entry that beginStream opens; flush sets it before each writing
     * phase.
     */
    private int order;
    /**
     * Flags copied into each new entry; bit 0x80 is added later to entries that receive stream or
     * image data.
     */
    private byte chunkFlags;
    private String idString;
    /**
     * Bytes of idString in the platform default charset, given to codec.parse to build the cipher.
     */
    private byte[] idBytes;
    /**
     * Buffers filled earlier, kept with their final positions, since chunks made from them still
     * point into them.
     */
    private byte[][] savedBuffers;
    private int[] savedPositions;
    private int savedCount;
    private byte[] buffer;
    /**
     * Size of the next replacement buffer; it grows by 4096 at each replacement.
     */
    private int bufferSize;
    /**
     * Total length of stream and image data added as separate chunks; getTotalSize adds it to
     * capacity.
     */
    private int extraBytes;
    /**
     * Sum of the lengths of all buffers allocated, starting with the first 4096-byte one.
     */
    private int capacity;
    private EntryTable entries;
    private CodeTree tree;
    private AstroData astroData;

    static {
        // Builds the six message texts by running each char array from toChars through
        // decodeChars.
        String[] decoded = new String[6];
        char[] d0 = toChars("");
        decoded[0] = decodeChars(d0);

        char[] d1 = toChars("");
        decoded[1] = decodeChars(d1);

        char[] d2 = toChars("");
        decoded[2] = decodeChars(d2);

        char[] d3 = toChars("");
        decoded[3] = decodeChars(d3);

        char[] d4 = toChars("");
        decoded[4] = decodeChars(d4);

        char[] d5 = toChars("");
        decoded[5] = decodeChars(d5);

        messages = decoded;
    }

    public ByteBuf(OutputStream out, ClassWriter writer) {
        super(writer);
        objectCount = 0;
        needSpace = false;
        current = null;
        previous = null;
        order = Integer.MIN_VALUE;
        chunkFlags = 0;
        // The id text is messages[4] followed by the current time in milliseconds.
        idString = new StringBuffer().append(messages[4]).append(System.currentTimeMillis()).toString();
        idBytes = idString.getBytes();
        savedBuffers = new byte[3][];
        savedPositions = new int[3];
        savedCount = 0;
        buffer = new byte[4096];
        bufferSize = 8192;
        extraBytes = 0;
        capacity = 4096;
        tree = null;
        this.out = out;
        codec = writer.getRegistry();
        // The entry table is sized by the number of pool entries.
        entries = new EntryTable(getDocument().getConstantPool().size());
    }

    /**
     * Records the pending slice of buffer as a chunk of current and moves flushPos up; an empty
     * slice adds nothing. Requires current to be non-null.
     */
    private void flushChunk() {
        if (flushPos != pos) {
            current.getChunks().add(new ByteSliceChunk(buffer, flushPos, pos - flushPos));
            flushPos = pos;
        }
    }

    private void writeSpace() {
        ensureCapacity(1);
        buffer[pos++] = 32;
    }

    private void spaceIfNeeded() {
        if (needSpace) writeSpace();
    }

    /**
     * Runs only when a codec exists. It marks the next id as the end mark read back by
     * getInfoNode, opens an entry for it, lets the codec write into this writer with the cipher,
     * and closes the entry.
     */
    private void writeEncoded() {
        if (codec != null) {
            setEndMark(objectCount);
            beginStream();
            codec.write(this, cipher);
            endArray();
        }
    }

    /**
     * XORs each char with one of five masks picked by its index modulo 5, so the pattern repeats
     * every five chars, then returns the interned string.
     */
    private static String decodeChars(char chars[])   {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int mask = 0;
            int mod = i % 5;
            if (mod == 0) {
                mask = '0';
            } else if (mod ==1) {
                mask = '\u0011';
            } else if (mod == 2) {
                mask = '(';
            } else if (mod == 3) {
                mask = 'W';
            } else {
                mask = 20;
            }
            chars[i] = ((char) (c ^ mask));
        }
        return new String(chars).intern();
    }

    /**
     * Stores each char as one byte, keeping only its low eight bits; room for the whole string is
     * reserved first.
     */
    private void writeAscii(String str) {
        ensureCapacity(str.length());
        int i = 0;
        do {
            if (!ChunkNode.flag) {
                if (i >= str.length()) {
                    return;
                }
            }
            buffer[pos++] = ((byte) str.charAt(i));
        } while (++i < str.length());
    }

    /**
     * A one-char array has its char XORed with 0x14; longer arrays are returned unchanged for
     * decodeChars.
     */
    private static char[] toChars(String s) {
        char d0[];
        d0 = s.toCharArray();
        if (d0.length == 1) {
            d0[0] = (char) (d0[0] ^ 0x14);
        }
        return d0;
    }

    /**
     * Writes every pool entry as a page, in pool order, and sets the sort order of the entries
     * numbered from baseId on. pageCount rises by one per entry, except that it restarts from the
     * current page's count when the document has handler entries and advancePage reports a new
     * page for the offset.
     */
    private void writeObjects(int chunkId) {
        boolean hasTree = ChunkNode.flag;
        int size = getDocument().getConstantPool().size();
        tree = new CodeTree(size);
        boolean hasFields = getDocument().getHandler().size() != 0;
        int xrefIndex = baseId;
        int offset = 0;
        int gen;
        int i;
        int pageCount;
        // gen starts at 1, or at 2 when the pool has more than 16 entries, and rises after every
        // 16th entry: with 20 entries, entries 1 to 16 get 2 and entries 17 to 20 get 3.
        if (getDocument().getConstantPool().size() > 16) {
            gen = 2;
        } else {
            gen = 1;
        }
        pageCount = 1;
        i = Integer.MIN_VALUE;
        if (offset >= getDocument().getConstantPool().size()) {
            return;
        }
        do {
            if (hasFields) {
                if (advancePage(offset)) {
                    pageCount = getCurrentPage().getCount();
                }
            }
            offset++;
            // offset is already one-based here, so the entry at offset - 1 is written with its
            // one-based number.
            getDocument().getConstantPool().get(offset - 1).writeDocument(this, gen, offset, pageCount);
            // previous holds the entry that endArray closed last, and it is added to the tree once
            // per page.
            tree.addNode(previous);
            // the first entry always sorts last, the others in the order they were written
            if (offset == 1) {
                entries.get(xrefIndex++).setOrder(Integer.MAX_VALUE);
            }
            if (offset != 1 || hasTree) {
                entries.get(xrefIndex++).setOrder(i);
                i++;
            }
            // astroData advances once per pool entry, matching the count it was built with in
            // flush.
            astroData.advance();
            pageCount++;
            if (offset % 16 != 0) {
                continue;
            }
            gen++;
        } while (offset < getDocument().getConstantPool().size());
    }

    byte[] getBuffer() {
        return buffer;
    }

    /**
     * Buffer bytes plus the stream and image lengths that were added separately.
     */
    int getTotalSize() {
        return capacity + extraBytes;
    }

    Rc4Cipher getCipher() {
        return cipher;
    }

    /**
     * The start mark is set in flush to the id that the metadata writing opens first.
     */
    ChunkNode getCatalogNode() {
        return entries.get(getStartMark());
    }

    ChunkNode getFirstNode() {
        return entries.get(0);
    }

    /**
     * The end mark is set only by writeEncoded; a negative mark means there is no such entry, and
     * null is returned.
     */
    ChunkNode getInfoNode() {
        if (getEndMark() < 0) {
            return null;
        }
        return entries.get(getEndMark());
    }

    byte[] getIdBytes() {
        return idBytes;
    }

    CodeTree getTree() {
        return tree;
    }

    public EntryTable getEntries() {
        return entries;
    }

    /**
     * Id of the object offset places after the next one to be opened: with objectCount 10,
     * readIndex(2) is 12.
     */
    @Override
    public int readIndex(int offset) {
        return objectCount + offset;
    }

    @Override
    public ObjectTable getObjectTable() {
        return astroData;
    }

    /**
     * Writes a name made of a slash and one byte.
     */
    @Override
    public void write(byte code) {
        ensureCapacity(2);
        buffer[pos++] = 47;
        buffer[pos++] = code;
        needSpace = true;
    }

    /**
     * Writes a slash, the code byte and index in decimal without leading zeros, and rejects
     * indexes of 100000000 or more. For index 305 the loop divides by 10000000 down to 1, skips
     * the leading zero digits and emits 3, 0, 5. Index 0 emits nothing in the loop and falls back
     * to a single 0.
     */
    @Override
    public void write(byte code, int index) {
        ensureCapacity(12);
        buffer[pos++] = 47;
        buffer[pos++] = code;
        if (index >= 100000000) {
            throw new PdfException(messages[5]);
        }
        int divisor = 10000000;
        boolean started = false;
        do {
            byte digit = (byte) (index / divisor);
            if (started || digit > 0) {
                buffer[pos++] = (byte) (digit + 48);
                started = true;
            }
            index -= digit * divisor;
            divisor /= 10;
        } while (divisor >= 1);
        if (!started) {
            buffer[pos++] = 48;
        }
        needSpace = true;
    }

    /**
     * Writes value with at most two decimals, truncated and not rounded, after a separating space
     * when needed. The divisor starts at the scaled value's leading digit place, or at 10 below
     * 100. Divisors of 100 and up give the integer digits, and the rest follow a dot. 12.5 scales
     * to 1250 and gives 12 and then .5; 0.25 gives .25 with no integer digit; 3.0 gives 3 with no
     * dot; 0.05 gives .05.
     */
    @Override
    public void write(float value) {
        boolean flag = ChunkNode.flag;
        spaceIfNeeded();
        ensureCapacity(10);
        // kept with two decimal places
        int scaled = (int) (value * 100.0F);
        // A minus sign goes first for negative values, and the digits come from the absolute
        // value.
        if (scaled < 0) {
            scaled = -scaled;
            buffer[pos++] = 45;
        }
        int divisor = 100000000;
        boolean started = false;
        if (flag) {
            throw new PdfException(messages[2]);
        } else if (scaled < 10) {
            divisor = 10;
        } else if (scaled < 100) {
            divisor = 10;
        } else if (scaled < 1000) {
            divisor = 100;
        } else if (scaled < 10000) {
            divisor = 1000;
        } else if (scaled < 100000) {
            divisor = 10000;
        } else if (scaled < 1000000) {
            divisor = 100000;
        } else if (scaled < 10000000) {
            divisor = 1000000;
        } else if (scaled < 100000000) {
            divisor = 10000000;
        } else if (scaled >= 1000000000) {
            throw new PdfException(messages[2]);
        }
        for (; divisor >= 100; divisor /= 10) {
            int digit = scaled / divisor;
            if (started || digit > 0) {
                buffer[pos++] = (byte) (digit + 48);
                started = true;
            }
            scaled -= digit * divisor;
        }
        // The remaining hundredths go after a dot, and the loop stops once the remainder is zero,
        // so trailing zeros are dropped.
        if (scaled > 0) {
            buffer[pos++] = 46;
            do {
                int digit = scaled / divisor;
                buffer[pos++] = (byte) (digit + 48);
                scaled -= digit * divisor;
                divisor /= 10;
                started = true;
            } while (scaled > 0);
        }
        if (!started) {
            buffer[pos++] = 48;
        }
        needSpace = true;
    }

    /**
     * Adds image data as a chunk of its own, after the pending buffer bytes, and marks the entry
     * with 0x80; the length counts toward getTotalSize. A wrapped chunk is used without a cipher
     * and an encrypted one with it.
     */
    @Override
    public void writeShape(ImageStreamWriter image, int width, int height, int bits, int colorSpace, int length) {
        current.setFlags((byte) (current.getFlags() | 0x80));
        extraBytes += length;
        flushChunk();
        if (cipher == null) {
            current.getChunks().add(new WrappedChunk(image, width, height, bits, colorSpace, length));
            if (!ChunkNode.flag) {
                return;
            }
        }
        current.getChunks().add(new EncryptedImageChunk(image, width, height, bits, colorSpace, length));
    }

    /**
     * Writes a slash and the name's chars as single bytes; no space is written first, since the
     * slash delimits.
     */
    @Override
    public void write(String name) {
        ensureCapacity(name.length() + 1);
        buffer[pos++] = 47;
        writeAscii(name);
        needSpace = true;
    }

    /**
     * Writes value in signed decimal and picks the starting divisor from its magnitude, so no
     * leading zeros are scanned. -42 gives a minus sign, then divisor 10 yields 4 and 2. Zero
     * falls back to a single 0.
     */
    @Override
    public void write(short value) {
        int number = value;
        boolean flag = ChunkNode.flag;
        spaceIfNeeded();
        ensureCapacity(11);
        if (number < 0) {
            number = -number;
            buffer[pos++] = 45;
        }
        int divisor = 10000;
        if (!flag) {
            if (number < 10) {
                divisor = 1;
            } else if (number < 100) {
                divisor = 10;
            } else if (number < 1000) {
                divisor = 100;
            } else if (number < 10000) {
                divisor = 1000;
            }
        }
        boolean started = false;
        do {
            byte digit = (byte) (number / divisor);
            if (started || digit > 0) {
                buffer[pos++] = (byte) (digit + 48);
                started = true;
            }
            number -= digit * divisor;
            divisor /= 10;
        } while (divisor >= 1);
        if (!started) {
            buffer[pos++] = 48;
        }
        needSpace = true;
    }

    /**
     * Writes the TRUE_BYTES or FALSE_BYTES keyword, four or five bytes long.
     */
    @Override
    public void write(boolean value) {
        spaceIfNeeded();
        if (value) {
            ensureCapacity(4);
            System.arraycopy(ContentWriter.TRUE_BYTES, 0, buffer, pos, ContentWriter.TRUE_BYTES.length);
            pos += 4;
            if (ChunkNode.flag) {
                ensureCapacity(5);
                System.arraycopy(ContentWriter.FALSE_BYTES, 0, buffer, pos, ContentWriter.FALSE_BYTES.length);
                pos += 5;
            }
        } else {
            ensureCapacity(5);
            System.arraycopy(ContentWriter.FALSE_BYTES, 0, buffer, pos, ContentWriter.FALSE_BYTES.length);
            pos += 5;
        }
        needSpace = true;
    }

    /**
     * Copies the bytes raw, with no delimiter handling and no change to needSpace.
     */
    @Override
    public void write(byte[] data) {
        ensureCapacity(data.length);
        System.arraycopy(data, 0, buffer, pos, data.length);
        pos += data.length;
    }

    /**
     * Passes the data on as a stream chunk starting at offset 0 instead of copying it into the
     * buffer.
     */
    @Override
    public void write(byte[] data, int length) {
        writeStreamData(data, 0, length);
    }

    @Override
    public void write(byte[] data, int offset, int length) {
        ensureCapacity(length);
        writeBytes(data, offset, length);
        needSpace = true;
    }

    /**
     * Writes a name built from a slash, the prefix bytes and the suffix chars.
     */
    @Override
    public void write(byte[] prefix, String suffix) {
        ensureCapacity(prefix.length + 1);
        buffer[pos++] = 47;
        write(prefix);
        writeAscii(suffix);
        needSpace = true;
    }

    /**
     * Writes data as a UTF-16 big-endian literal string after the FE FF byte order mark, two bytes
     * per input byte: the high byte is data[i] shifted right by eight and the low byte is data[i].
     * Without a codec each byte is escaped. With a codec the bytes stay unescaped and become a raw
     * chunk of their own. Four bytes per input byte plus four cover the worst case.
     */
    @Override
    public void write(byte[] data, boolean unused) {
        boolean flag = ChunkNode.flag;
        ensureCapacity(data.length * 4 + 4);
        buffer[pos++] = 40;
        if (codec == null) {
            // UTF-16 byte order mark
            buffer[pos++] = -2;
            buffer[pos++] = -1;
            int i = 0;
            if (flag || i < data.length) {
                do {
                    writeEscaped((byte) (data[i] >> 8));
                    writeEscaped(data[i]);
                } while (++i < data.length);
            }
        } else {
            flushChunk();
            buffer[pos++] = -2;
            buffer[pos++] = -1;
            int i = 0;
            if (flag || i < data.length) {
                do {
                    buffer[pos++] = (byte) (data[i] >> 8);
                    buffer[pos++] = data[i];
                } while (++i < data.length);
            }
            // flushChunk moved flushPos past the opening parenthesis, so this chunk spans exactly
            // the mark and the string bytes.
            current.getChunks().add(new RawBytesChunk(buffer, flushPos, pos - flushPos));
            flushPos = pos;
        }
        buffer[pos++] = 41;
        needSpace = false;
    }

    /**
     * Maps a one-based page number to its object id: with baseId 5, page 3 gives 7. Numbers out of
     * range throw PdfException when the pool has entries and PdfSyntaxException when it is empty.
     */
    @Override
    public int encodeInt(int page) {
        if (page <= getDocument().getConstantPool().size() && page >= 1) {
            return baseId + (page - 1);
        }
        if (getDocument().getConstantPool().size() > 0) {
            throw new PdfException(messages[0]);
        }
        throw new PdfSyntaxException(messages[1]);
    }

    /**
     * Compresses the first length bytes of data straight into buffer, records the result as a
     * chunk of its own and returns the compressed size. pos and flushPos then move past the
     * compressed bytes so the next flushChunk does not record them again, and the size counts
     * toward getTotalSize.
     */
    @Override
    public int findBytes(byte[] data, int length) {
        current.setFlags((byte) (current.getFlags() | 0x80));
        flushChunk();
        // room for the worst case deflate output
        int maxLength = (int) (length * 1.002F + 12.0F);
        // For 1000 input bytes this reserves (int)(1000 * 1.002 + 12) = 1014 bytes.
        ensureCapacity(maxLength);
        Deflater deflater = new Deflater();
        deflater.setInput(data, 0, length);
        deflater.finish();
        int written = deflater.deflate(buffer, pos, maxLength);
        // Without a cipher the compressed bytes become a block chunk, otherwise an encrypted
        // stream chunk.
        if (cipher == null) {
            current.getChunks().add(new BlockChunk(buffer, pos, written));
            if (!ChunkNode.flag) {
                pos += written;
                flushPos = pos;
                extraBytes += written;
                return written;
            }
        }
        current.getChunks().add(new EncryptedStreamChunk(buffer, pos, written));
        pos += written;
        flushPos = pos;
        extraBytes += written;
        return written;
    }

    /**
     * Writes one byte of a literal string, escaping it where needed.
     */
    void writeEscaped(byte value) {
        boolean flag = ChunkNode.flag;
        // Parentheses and backslash get a backslash before them; newline, carriage return, tab,
        // backspace and form feed become backslash n, r, t, b and f. No room is reserved here, so
        // callers reserve two bytes per byte first.
        switch (value) {
            case 40:
            case 41:
                buffer[pos++] = 92;
                buffer[pos++] = value;
                if (!flag) {
                    return;
                }
            case 10:
                buffer[pos++] = 92;
                buffer[pos++] = 110;
                if (!flag) {
                    return;
                }
            case 13:
                buffer[pos++] = 92;
                buffer[pos++] = 114;
                if (!flag) {
                    return;
                }
            case 9:
                buffer[pos++] = 92;
                buffer[pos++] = 116;
                if (!flag) {
                    return;
                }
            case 8:
                buffer[pos++] = 92;
                buffer[pos++] = 98;
                if (!flag) {
                    return;
                }
            case 12:
                buffer[pos++] = 92;
                buffer[pos++] = 102;
                if (!flag) {
                    return;
                }
            case 92:
                buffer[pos++] = 92;
                buffer[pos++] = 92;
                if (!flag) {
                    return;
                }
            default:
                buffer[pos++] = value;
        }
    }

    /**
     * Writes a value between 0 and 1 with up to four decimals, truncated: zero or less gives 0 and
     * one or more gives 1. Otherwise a dot is followed by digits from divisor 1000 down, stopping
     * once the remainder is zero. 0.5 scales to 5000 and gives .5, and 0.0625 scales to 625 and
     * gives .0625, keeping the leading zero because the divisor always starts at 1000.
     */
    @Override
    public void write2(float value) {
        boolean flag = ChunkNode.flag;
        spaceIfNeeded();
        int scaled = (int) (value * 10000.0F);
        ensureCapacity(5);
        if (scaled <= 0) {
            buffer[pos++] = 48;
            if (!flag) {
                needSpace = true;
                return;
            }
        }
        if (scaled >= 10000) {
            buffer[pos++] = 49;
            if (!flag) {
                needSpace = true;
                return;
            }
        }
        boolean started = false;
        int divisor = 1000;
        buffer[pos++] = 46;
        if (flag || scaled > 0) {
            do {
                byte digit = (byte) (scaled / divisor);
                buffer[pos++] = (byte) (digit + 48);
                scaled -= digit * divisor;
                divisor /= 10;
                started = true;
            } while (scaled > 0);
        }
        if (!started) {
            pos--;
            buffer[pos++] = 48;
        }
        needSpace = true;
    }

    /**
     * Writes text as a literal string, first trying one byte per char from encodeChar, where 0
     * means the char has no such byte. At the first such char the attempt stops, pos goes back to
     * just after the opening parenthesis, and the whole text is written again as UTF-16 big endian
     * after an FE FF mark. Four bytes per char plus four cover two escaped bytes per char and the
     * delimiters.
     */
    @Override
    public void write2(String text) {
        boolean flag = ChunkNode.flag;
        ensureCapacity(text.length() * 4 + 4);
        buffer[pos++] = 40;
        int start = pos;
        // set when a character has no single byte encoding
        boolean needsUnicode = false;
        if (codec == null) {
            int i = 0;
            if (flag || i < text.length()) {
                do {
                    byte encoded = encodeChar(text.charAt(i));
                    if (encoded == 0) {
                        needsUnicode = true;
                        if (!flag) {
                            break;
                        }
                    }
                    writeEscaped(encoded);
                } while (++i < text.length());
            }
        } else {
            flushChunk();
            int i = 0;
            if (flag || i < text.length()) {
                do {
                    byte encoded = encodeChar(text.charAt(i));
                    if (encoded == 0) {
                        needsUnicode = true;
                        if (!flag) {
                            break;
                        }
                    }
                    buffer[pos++] = encoded;
                } while (++i < text.length());
            }
            current.getChunks().add(new RawBytesChunk(buffer, start, pos - start));
            flushPos = pos;
        }
        if (needsUnicode) {
            pos = start;
            if (codec == null) {
                buffer[pos++] = -2;
                buffer[pos++] = -1;
                int i = 0;
                if (flag || i < text.length()) {
                    do {
                        writeEscaped((byte) (text.charAt(i) >> 8));
                        writeEscaped((byte) text.charAt(i));
                    } while (++i < text.length());
                }
            } else {
                flushChunk();
                buffer[pos++] = -2;
                buffer[pos++] = -1;
                int i = 0;
                if (flag || i < text.length()) {
                    do {
                        buffer[pos++] = (byte) (text.charAt(i) >> 8);
                        buffer[pos++] = (byte) text.charAt(i);
                    } while (++i < text.length());
                }
                current.getChunks().add(new RawBytesChunk(buffer, flushPos, pos - flushPos));
                flushPos = pos;
            }
        }
        buffer[pos++] = 41;
        needSpace = false;
    }

    /**
     * Writes a name from a slash and the given bytes.
     */
    @Override
    public void write2(byte[] name) {
        ensureCapacity(name.length + 1);
        buffer[pos++] = 47;
        write(name);
        needSpace = true;
    }

    @Override
    public void write2(byte[] data, int offset, int length) {
        ensureCapacity(data.length * 2 + 2);
        writeBytes(data, offset, length);
        needSpace = false;
    }

    /**
     * Flags set here apply to entries that beginStream opens later, not to the one already open.
     */
    public void setChunkFlags(byte flags) {
        chunkFlags = flags;
    }

    /**
     * Records the pending bytes, then adds a reference to the entry for id, created if absent, as
     * a nested chunk; writeOffset does the same through addEntry.
     */
    @Override
    public void writeInt(int id) {
        spaceIfNeeded();
        flushChunk();
        current.getChunks().addNested(new NestedChunk(entries.getOrCreate(id)));
        needSpace = true;
    }

    /**
     * Writes data as a literal string: escaped into the buffer without a codec, or as a raw chunk
     * pointing at data itself with one. Only two bytes are reserved up front, for the parentheses;
     * the escaped path reserves two more per byte.
     */
    @Override
    public void writeRaw(byte[] data) {
        ensureCapacity(2);
        buffer[pos++] = 40;
        if (codec == null) {
            ensureCapacity(data.length * 2 + 2);
            int i = 0;
            if (ChunkNode.flag || i < data.length) {
                do {
                    writeEscaped(data[i]);
                } while (++i < data.length);
            }
        } else {
            flushChunk();
            current.getChunks().add(new RawBytesChunk(data, 0, data.length));
        }
        buffer[pos++] = 41;
        needSpace = false;
    }

    /**
     * Copies length bytes of data from offset into buffer after making room; needSpace is left as
     * it was.
     */
    public void writeBytes(byte[] data, int offset, int length) {
        ensureCapacity(length);
        System.arraycopy(data, offset, buffer, pos, length);
        pos += length;
    }

    @Override
    public void writeOffset(int id) {
        spaceIfNeeded();
        flushChunk();
        current.getChunks().addEntry(new NestedChunk(entries.getOrCreate(id)));
        needSpace = true;
    }

    /**
     * Records the caller's array slice as a chunk of its own, after the pending buffer bytes,
     * instead of copying it into the buffer. It also marks the entry with 0x80 and adds length to
     * the separately counted total; a block chunk is used without a cipher and an encrypted one
     * with it.
     */
    public void writeStreamData(byte[] data, int offset, int length) {
        current.setFlags((byte) (current.getFlags() | 0x80));
        extraBytes += length;
        flushChunk();
        if (cipher == null) {
            current.getChunks().add(new BlockChunk(data, offset, length));
            if (!ChunkNode.flag) {
                return;
            }
        }
        current.getChunks().add(new EncryptedStreamChunk(data, offset, length));
    }

    /**
     * Writes the whole document. The cipher is built first, so every writer that chooses between
     * plain and encrypted chunks sees it. With a chunk count of 4 and three pool entries, baseId
     * is 5, pages get ids 5 to 7, pageTreeId is 9, and pool.write receives 7, the last page id.
     * Pool entries with a processor have their key recorded under their id before any output.
     */
    @Override
    public void flush() {
        boolean flag = ChunkNode.flag;
        if (codec != null) {
            getDocument().addFlag(3);
            cipher = codec.parse(idBytes);
        }
        ChunkedIndex pool = getDocument().getConstantPool();
        baseId = pool.chunkCount() + 1;
        int i = 0;
        if (flag || i < pool.size()) {
            do {
                if (pool.get(i).getProcessor() != null) {
                    recordKey(pool.get(i), baseId + i);
                }
            } while (++i < pool.size());
        }
        try {
            // Mode flags 13 to 17 pick the matching header constant; any other value gets
            // HEADER_14.
            switch (getDocument().getMode().getFlags()) {
                case 14:
                    out.write(ContentWriter.HEADER_14, 0, ContentWriter.HEADER_14.length);
                    if (!flag) {
                        break;
                    }
                case 13:
                    out.write(ContentWriter.HEADER_13, 0, ContentWriter.HEADER_13.length);
                    if (!flag) {
                        break;
                    }
                case 15:
                    out.write(ContentWriter.HEADER_15, 0, ContentWriter.HEADER_15.length);
                    if (!flag) {
                        break;
                    }
                case 16:
                    out.write(ContentWriter.HEADER_16, 0, ContentWriter.HEADER_16.length);
                    if (!flag) {
                        break;
                    }
                case 17:
                    out.write(ContentWriter.HEADER_17, 0, ContentWriter.HEADER_17.length);
                    if (!flag) {
                        break;
                    }
                default:
                    out.write(ContentWriter.HEADER_14, 0, ContentWriter.HEADER_14.length);
            }
        } catch (IOException e) {
            // An IOException is rethrown as PdfException with messages[3] followed by the
            // exception text.
            throw new PdfException(new StringBuffer().append(messages[3]).append(e).toString());
        }
        int pageTreeId = baseId + getDocument().getConstantPool().size() + 1;
        astroData = new AstroData(pageTreeId, getDocument().getConstantPool().size());
        // sort order given to the objects written in each phase
        order = 2147483645;
        getDocument().writeHeader(this);
        pool.write(this, baseId, pageTreeId - 2);
        order = 2147483645;
        writeObjects(pageTreeId);
        order = 2147483646;
        // The start mark read by getCatalogNode is the id that the metadata writing opens next.
        setStartMark(objectCount);
        getDocument().writeMetadata(this);
        order = 2147483645;
        astroData.write(this);
        tree.finishNodes();
        order = 2147483646;
        writeEncoded();
        // The entry table assembles all chunks through this writer and writes the result to out.
        entries.assemble(this).writeTo(out);
    }

    /**
     * Writes value as a signed decimal integer, skipping leading zeros. The starting divisor is 1
     * below 10, 10 below 100, 100 below 1000, 1000 up to 9999, 100000 below a million, and
     * 1000000000 otherwise. For 50000 the divisor 100000 yields a suppressed 0 and then 5, 0, 0,
     * 0, 0. Eleven bytes cover a sign and ten digits.
     */
    @Override
    public void setLineWidth(int value) {
        boolean flag = ChunkNode.flag;
        spaceIfNeeded();
        ensureCapacity(11);
        if (value < 0) {
            value = -value;
            buffer[pos++] = 45;
        }
        int divisor = 1000;
        if (flag) {
            divisor = 1000000000;
        } else if (value < 10) {
            divisor = 1;
        } else if (value < 100) {
            divisor = 10;
        } else if (value < 1000) {
            divisor = 100;
        } else if (value >= 10000) {
            if (value < 1000000) {
                divisor = 100000;
            } else {
                divisor = 1000000000;
            }
        }
        boolean started = false;
        do {
            byte digit = (byte) (value / divisor);
            if (started || digit > 0) {
                buffer[pos++] = (byte) (digit + 48);
                started = true;
            }
            value -= digit * divisor;
            divisor /= 10;
        } while (divisor >= 1);
        if (!started) {
            buffer[pos++] = 48;
        }
        needSpace = true;
    }

    @Override
    public int getLength() {
        return objectCount;
    }

    /**
     * Opens an array with a bracket; no space is needed after it.
     */
    @Override
    public void beginPage() {
        ensureCapacity(1);
        buffer[pos++] = 91;
        needSpace = false;
    }

    @Override
    public void endPage() {
        ensureCapacity(1);
        buffer[pos++] = 93;
        needSpace = false;
    }

    /**
     * Opens the entry for the next id, stamps it with the current order and chunk flags, and
     * returns its id; every chunk added until endArray goes to it.
     */
    @Override
    public int beginStream() {
        current = entries.getOrCreate(objectCount);
        current.setOrder(order);
        current.setFlags(chunkFlags);
        needSpace = true;
        return objectCount;
    }

    /**
     * Writes the two bytes << and clears needSpace.
     */
    @Override
    public void endStream() {
        ensureCapacity(2);
        buffer[pos++] = 60;
        buffer[pos++] = 60;
        needSpace = false;
    }

    /**
     * Writes the two bytes >> and clears needSpace.
     */
    @Override
    public void beginArray() {
        ensureCapacity(2);
        buffer[pos++] = 62;
        buffer[pos++] = 62;
        needSpace = false;
    }

    /**
     * Starts a new buffer when the current one cannot take the given number of bytes.
     */
    void ensureCapacity(int needed) {
        // When the bytes do not fit, the old buffer and its position are saved and a new buffer is
        // started. It holds bufferSize bytes, or needed bytes when that is larger: the first
        // replacement is 8192 bytes and the next 12288, while a request for 20000 bytes when
        // bufferSize is 8192 gets a 20000-byte buffer. Each replacement adds its length to
        // capacity.
        if (pos + needed > buffer.length) {
            // Pending bytes must become a slice of the old buffer before it is replaced, and only
            // an open entry can take them.
            if (current != null) {
                flushChunk();
            }
            // The saved arrays grow from 3 to 9 to 27 slots.
            if (savedCount == savedBuffers.length) {
                byte[][] grownBuffers = new byte[savedBuffers.length * 3][];
                int[] grownPositions = new int[savedBuffers.length * 3];
                System.arraycopy(savedBuffers, 0, grownBuffers, 0, savedBuffers.length);
                System.arraycopy(savedPositions, 0, grownPositions, 0, savedPositions.length);
                savedBuffers = grownBuffers;
                savedPositions = grownPositions;
            }
            savedBuffers[savedCount] = buffer;
            savedPositions[savedCount++] = pos;
            if (bufferSize < needed) {
                buffer = new byte[needed];
                if (ChunkNode.flag) {
                    buffer = new byte[bufferSize];
                }
            } else {
                buffer = new byte[bufferSize];
            }
            flushPos = 0;
            pos = 0;
            capacity += buffer.length;
            bufferSize += 4096;
        }
    }

    /**
     * Records the remaining bytes, moves the entry to previous and advances objectCount, so the
     * next beginStream opens a new id.
     */
    @Override
    public void endArray() {
        flushChunk();
        previous = current;
        current = null;
        objectCount++;
    }

    /**
     * Writes a non-negative value in decimal with no space before it and no change to needSpace,
     * skipping leading zeros. Values from 10 to 99 keep divisor 10, and values from 10000 to
     * 999999 start at 100000.
     */
    void writeDigits(int value) {
        boolean flag = ChunkNode.flag;
        int divisor = 10;
        ensureCapacity(10);
        if (flag) {
            divisor = 1000000000;
        } else if (value < 10) {
            divisor = 1;
        } else if (value >= 100) {
            if (value < 1000) {
                divisor = 100;
            } else if (value < 10000) {
                divisor = 1000;
            } else if (value < 1000000) {
                divisor = 100000;
            } else {
                divisor = 1000000000;
            }
        }
        boolean started = false;
        do {
            byte digit = (byte) (value / divisor);
            if (started || digit > 0) {
                buffer[pos++] = (byte) (digit + 48);
                started = true;
            }
            value -= digit * divisor;
            divisor /= 10;
        } while (divisor >= 1);
    }

    /**
     * Writes the single digit 0 as a token, spaced from the previous one.
     */
    @Override
    public void beginDict() {
        spaceIfNeeded();
        ensureCapacity(1);
        buffer[pos++] = 48;
        needSpace = true;
    }

    /**
     * The order set here applies to entries opened from then on; flush overwrites it before each
     * phase.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Writes the single digit 1 as a token, spaced from the previous one.
     */
    @Override
    public void endDict() {
        spaceIfNeeded();
        ensureCapacity(1);
        buffer[pos++] = 49;
        needSpace = true;
    }

    /**
     * Writes -1 as a token, spaced from the previous one.
     */
    @Override
    public void beginText() {
        spaceIfNeeded();
        ensureCapacity(2);
        buffer[pos++] = 45;
        buffer[pos++] = 49;
        needSpace = true;
    }

    /**
     * Writes the four-byte NULL_BYTES keyword.
     */
    @Override
    public void endText() {
        spaceIfNeeded();
        ensureCapacity(4);
        System.arraycopy(ContentWriter.NULL_BYTES, 0, buffer, pos, ContentWriter.NULL_BYTES.length);
        pos += 4;
        needSpace = true;
    }

    @Override
    public int getPosition() {
        return 1;
    }

    /**
     * Counts the bytes in the current buffer plus those already in out, which must then be a
     * ByteArrayOutputStream.
     */
    @Override
    public int getLineCount() {
        return pos + (out != null ? ((ByteArrayOutputStream) out).size() : 0);
    }

    // One byte as it is, at the current position (encrypted string bytes)
    void writeByte(byte value) {
        // No room is reserved here; callers must have made room first.
        buffer[pos++] = value;
    }

    int getPos() {
        return pos;
    }
}
