/*
 * Accumulates output in a series of byte arrays and formats integers, truncated decimals and
 * escaped literal strings directly into the current one. Write methods index that array without
 * bounds checks, so callers reserve room with ensureCapacity first. mark records a position that
 * reset rewinds to. The bytes written since then can be measured, deflated into a
 * ChunkedOutputBuffer or prefixed by insertBytes, and writeImage copies any chunk range to a
 * stream, plainly or through an Rc4Cipher. The traces below follow the branches taken when
 * ContentWriter.verbose is zero.
 */
package com.a.a.pdf;

import com.evvavel.sign.PdfException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;

/**
 * Growable byte buffer kept as a list of chunks, with a mark that the
 * write position can be rewound to.
 */
public class PdfBuffer extends ImageStreamWriter {
    /**
     * Chunks in write order; slots after chunkIndex can still hold arrays filled before a reset,
     * which ensureCapacity may reuse.
     */
    private byte[][] chunks;
    /**
     * Fill count of each chunk, written only when ensureCapacity leaves that chunk; until then
     * position gives the current chunk's fill.
     */
    private int[] chunkLengths;
    /**
     * Sum of the recorded lengths of the chunks before chunkIndex, so totalLength + position is
     * the absolute write offset.
     */
    private int totalLength;
    private int chunkIndex;
    private int position;
    /**
     * Counts chunks allocated by ensureCapacity after the first; moving to an index below this
     * count reuses the array already there.
     */
    private int chunkCount;
    /**
     * Kept identical to chunks[chunkIndex]; every write lands here at position.
     */
    private byte[] buf;
    /**
     * Size for the next freshly allocated chunk: it starts at 1024 and grows by 512 each time it
     * is used, so after the 512-byte first chunk fresh chunks are 1024, 1536, 2048 bytes and so
     * on.
     */
    private int nextChunkSize;
    /**
     * Mark coordinates: chunk index, offset within that chunk, and totalLength at the time of
     * mark().
     */
    private int markChunk;
    private int markPos;
    private int markTotal;
    /**
     * messages[0] is the text of the PdfException thrown when a number is too large for
     * writeFloat2 or writeFloat3.
     */
    private static String[] messages = new String[2];

    static {
        messages[0] = decode(toChars(""));
        messages[1] = decode(toChars(""));
    }

    // XOR-decodes the characters with a five-value key cycle.
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char k;
            switch (i % 5) {
                case 0:
                    k = 0x5f;
                    break;
                case 1:
                    k = 0x7e;
                    break;
                case 2:
                    k = 0x24;
                    break;
                case 3:
                    k = 0x18;
                    break;
                default:
                    k = 0x48;
                    break;
            }
            chars[i] = (char) (chars[i] ^ k);
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String str) {
        char[] data = str.toCharArray();
        if (data.length == 1) {
            data[0] ^= 0x48;
        }
        return data;
    }

    /**
     * Starts with one 512-byte chunk in a five-slot chunk table, with the mark at offset 0 of
     * chunk 0.
     */
    PdfBuffer() {
        this.totalLength = 0;
        this.chunkIndex = 0;
        this.chunkCount = 0;
        this.nextChunkSize = 0x400;
        this.markChunk = 0;
        this.markPos = 0;
        this.markTotal = 0;
        this.chunks = new byte[5][];
        this.chunkLengths = new int[this.chunks.length];
        this.buf = new byte[0x200];
        this.chunks[0] = this.buf;
    }

    /**
     * Together with getPosition, getMarkChunk and getMarkPos, this gives the chunk/offset pairs
     * that writeImage takes as range bounds.
     */
    int getChunkIndex() {
        return this.chunkIndex;
    }

    // Deflates everything written since the mark into out and returns the number of bytes added.
    public int compressTo(int level, ChunkedOutputBuffer out) {
        int continuity = ContentWriter.verbose;
        int originalSize = out.size();
        // A new Deflater is created on each call, so each call produces its own complete deflate
        // stream.
        Deflater deflater = new Deflater(level);
        // Mark and write position in the same chunk: one input slice from markPos to position,
        // then finish.
        if (this.markChunk == this.chunkIndex) {
            deflater.setInput(this.chunks[this.markChunk], this.markPos, this.position - this.markPos);
            deflater.finish();
            out.finishDeflate(deflater);
            if (continuity == 0) {
                return out.size() - originalSize;
            }
        }
        // Otherwise the first slice runs from markPos to the mark chunk's recorded length, each
        // whole chunk in between follows, and the current chunk adds bytes 0 to position before
        // finish; deflateInto follows each partial slice and finishDeflate comes only after
        // finish().
        deflater.setInput(this.chunks[this.markChunk], this.markPos, this.chunkLengths[this.markChunk] - this.markPos);
        out.deflateInto(deflater);
        int chunkIdx = this.markChunk + 1;
        if (continuity != 0 || chunkIdx < this.chunkIndex) {
            do {
                deflater.setInput(this.chunks[chunkIdx], 0, this.chunkLengths[chunkIdx]);
                out.deflateInto(deflater);
            } while (++chunkIdx < this.chunkIndex);
        }
        deflater.setInput(this.chunks[this.chunkIndex], 0, this.position);
        deflater.finish();
        out.finishDeflate(deflater);
        return out.size() - originalSize;
    }

    /**
     * Stores one byte at position with no bounds check, like the other write methods.
     */
    public void writeByte(byte b) {
        this.buf[this.position++] = b;
    }

    /**
     * Writes value with up to three decimals, truncated toward zero by the int cast, dropping
     * trailing zeros and the zero before the point. For example, 12.5 scales to 12500 with divisor
     * 100000, the loop writes 1 and 2, then ".5" follows, giving "12.5"; 0.25 gives ".25". Up to
     * 10 bytes may be written.
     */
    void writeFloat3(float value) {
        int continuity = ContentWriter.verbose;
        int scaled = (int) (1000 * value);
        int stripped = scaled;
        // A magnitude that truncates to zero, such as -0.0004, scales to 0 and prints "0" with no
        // sign.
        if (stripped < 0) {
            stripped = -stripped;
            this.buf[this.position++] = 45;
        }
        boolean hasNonZeroDigit = false;
        int divisor;
        // Below 1000 there is no integer part, so the integer loop is skipped and divisor 100
        // starts at the first decimal.
        if (stripped < 1000 && continuity == 0) {
            divisor = 100;
        } else {
            // The starting divisor sits at or above the leading digit's place and leading zeros
            // are suppressed through hasNonZeroDigit, so 100000 serves 10000 to 999999.
            if (stripped >= 10000 || continuity != 0) {
                if (stripped < 1000000 && continuity == 0) {
                    divisor = 100000;
                } else if (stripped < 100000000 && continuity == 0) {
                    divisor = 10000000;
                } else {
                    // Magnitudes of 100000 or more (scaled 100000000 and above) are rejected.
                    throw new PdfException(messages[0]);
                }
            } else {
                divisor = 1000;
            }
            // Emits the integer digits; the loop stops at divisor 100, leaving the three
            // fractional digits in stripped.
            while (divisor >= 1000) {
                int digit = stripped / divisor;
                if (hasNonZeroDigit || digit > 0) {
                    this.buf[this.position++] = (byte) (48 + digit);
                    hasNonZeroDigit = true;
                }
                stripped -= digit * divisor;
                divisor /= 10;
            }
        }
        // Fraction digits stop once the remainder is zero, which drops trailing zeros: 1.5 leaves
        // 500 and prints ".5" after the 1.
        if (stripped > 0) {
            this.buf[this.position++] = 46;
            do {
                int digit = stripped / divisor;
                this.buf[this.position++] = (byte) (48 + digit);
                stripped -= digit * divisor;
                divisor /= 10;
                hasNonZeroDigit = true;
            } while (stripped > 0);
        }
        // Covers a zero result, where no digit was written.
        if (!hasNonZeroDigit) {
            this.buf[this.position++] = 48;
        }
    }

    // Moves on to a new chunk when the current one cannot take requiredBytes more.
    public void ensureCapacity(int requiredBytes) {
        int continuity = ContentWriter.verbose;
        // The >= test moves on even when the bytes would exactly fit, so a chunk never ends
        // completely full.
        if (this.position + requiredBytes >= this.buf.length) {
            // The chunk table triples when the next index would fall outside it: 5, 15, 45 slots.
            if (this.chunkIndex + 1 == this.chunks.length) {
                byte[][] expandedChunks = new byte[this.chunks.length * 3][];
                int[] expandedLengths = new int[this.chunks.length * 3];
                System.arraycopy(this.chunks, 0, expandedChunks, 0, this.chunks.length);
                System.arraycopy(this.chunkLengths, 0, expandedLengths, 0, this.chunkLengths.length);
                this.chunks = expandedChunks;
                this.chunkLengths = expandedLengths;
            }
            // Closes the current chunk: its fill is recorded and added to totalLength before
            // chunkIndex advances.
            this.totalLength += this.position;
            this.chunkLengths[this.chunkIndex++] = this.position;
            // After a reset, a chunk left in the table is reused unless it is smaller than
            // requiredBytes, in which case a new array of exactly requiredBytes replaces it.
            if (this.chunkIndex < this.chunkCount && continuity == 0) {
                if (requiredBytes > this.chunks[this.chunkIndex].length) {
                    this.buf = new byte[requiredBytes];
                } else {
                    this.buf = this.chunks[this.chunkIndex];
                }
            } else {
                this.chunkCount++;
                // A request larger than nextChunkSize gets an array of exactly that size and
                // leaves nextChunkSize unchanged.
                if (this.nextChunkSize < requiredBytes && continuity == 0) {
                    this.buf = new byte[requiredBytes];
                } else {
                    this.buf = new byte[this.nextChunkSize];
                    this.nextChunkSize = this.nextChunkSize + 0x200;
                }
            }
            this.position = 0;
            // Keeps buf and chunks[chunkIndex] the same array.
            this.chunks[this.chunkIndex] = this.buf;
        }
    }

    /**
     * Writes bytes from (startChunk, startPos) up to (endChunk, endPos): the start chunk from
     * startPos to its recorded length, whole chunks in between, then the end chunk from 0 to
     * endPos, so the range may end inside the current chunk. Any IOException is rethrown as a
     * PdfException carrying its toString text.
     */
    @Override
    public void writeImage(OutputStream os, int startChunk, int startPos, int endChunk, int endPos) {
        if (startChunk == endChunk) {
            try {
                os.write(this.chunks[startChunk], startPos, endPos - startPos);
            } catch (IOException e) {
                throw new PdfException(e.toString());
            }
            return;
        }
        try {
            os.write(this.chunks[startChunk], startPos, this.chunkLengths[startChunk] - startPos);
        } catch (IOException e2) {
            throw new PdfException(e2.toString());
        }
        int i = startChunk + 1;
        if (ContentWriter.verbose != 0 || i < endChunk) {
            do {
                try {
                    os.write(this.chunks[i], 0, this.chunkLengths[i]);
                } catch (IOException e3) {
                    throw new PdfException(e3.toString());
                }
            } while (++i < endChunk);
        }
        try {
            os.write(this.chunks[endChunk], 0, endPos);
        } catch (IOException e4) {
            throw new PdfException(e4.toString());
        }
    }

    /**
     * Walks the same range as the plain writeImage, handing each slice to cipher.encryptStream in
     * buffer order.
     */
    @Override
    public void writeImage(OutputStream output, int startChunk, int startOffset, int endChunk, int endOffset, Rc4Cipher cipher) {
        if (startChunk == endChunk) {
            cipher.encryptStream(output, this.chunks[startChunk], startOffset, endOffset - startOffset);
            return;
        }
        cipher.encryptStream(output, this.chunks[startChunk], startOffset, this.chunkLengths[startChunk] - startOffset);
        int i = startChunk + 1;
        if (ContentWriter.verbose != 0 || i < endChunk) {
            do {
                cipher.encryptStream(output, this.chunks[i], 0, this.chunkLengths[i]);
            } while (++i < endChunk);
        }
        cipher.encryptStream(output, this.chunks[endChunk], 0, endOffset);
    }

    /**
     * writeBytes and writeRange copy without a capacity check, so value.length or length bytes
     * must be reserved first.
     */
    public void writeBytes(byte[] value) {
        System.arraycopy(value, 0, this.buf, this.position, value.length);
        this.position += value.length;
    }

    // Inserts the first length bytes of values at the mark position.
    void insertBytes(byte[] values, int length) {
        // The mark coordinates stay put, so the inserted bytes become the start of the marked
        // range and getLengthSinceMark grows by length.
        int continuity = ContentWriter.verbose;
        // Mark in the current chunk: if the array has length spare bytes, the tail from markPos is
        // shifted right in place and values are copied into the gap.
        if (this.markChunk == this.chunkIndex) {
            if (this.buf.length - this.position >= length) {
                System.arraycopy(this.buf, this.markPos, this.buf, this.markPos + length, this.position - this.markPos);
                System.arraycopy(values, 0, this.buf, this.markPos, length);
                this.position += length;
                if (continuity == 0) {
                    return;
                }
            }
            // Not enough room: a new array of exactly position + length bytes is built from head,
            // values and tail and becomes both buf and the current chunk, so the next
            // ensureCapacity call moves to a new chunk.
            byte[] replacement = new byte[this.position + length];
            System.arraycopy(this.buf, 0, replacement, 0, this.markPos);
            System.arraycopy(values, 0, replacement, this.markPos, length);
            System.arraycopy(this.buf, this.markPos, replacement, this.markPos + length, this.position - this.markPos);
            this.chunks[this.chunkIndex] = replacement;
            this.buf = replacement;
            this.position += length;
            if (continuity == 0) {
                return;
            }
        }
        // Mark in an earlier chunk: that chunk is rebuilt length bytes larger than its recorded
        // size, and its recorded length and totalLength grow by length; position is unchanged
        // because writing continues in a later chunk.
        byte[] replacement = new byte[this.chunkLengths[this.markChunk] + length];
        System.arraycopy(this.chunks[this.markChunk], 0, replacement, 0, this.markPos);
        System.arraycopy(values, 0, replacement, this.markPos, length);
        System.arraycopy(this.chunks[this.markChunk], this.markPos, replacement, this.markPos + length, this.chunkLengths[this.markChunk] - this.markPos);
        this.chunks[this.markChunk] = replacement;
        this.chunkLengths[this.markChunk] = this.chunkLengths[this.markChunk] + length;
        this.totalLength += length;
    }

    void writeRange(byte[] values, int offset, int length) {
        System.arraycopy(values, offset, this.buf, this.position, length);
        this.position += length;
    }

    int getPosition() {
        return this.position;
    }

    /**
     * Writes a fraction with up to four truncated decimals and no leading zero. Values at or below
     * 0, and NaN, print "0"; values at or above 1 print "1". For example, 0.5 prints ".5" and
     * 0.0625 prints ".0625", since zero digits are kept once the loop starts. Up to 5 bytes may be
     * written.
     */
    void writeFloat4(float value) {
        int continuity = ContentWriter.verbose;
        if (value <= 0.0f) {
            this.buf[this.position++] = 48;
            if (continuity == 0) {
                return;
            }
        }
        if (value >= 1.0f) {
            this.buf[this.position++] = 49;
            if (continuity == 0) {
                return;
            }
        }
        int scaled = (int) (10000.0f * value);
        boolean hasNonZeroDigit = false;
        int divisor = 1000;
        this.buf[this.position++] = 46;
        if (continuity != 0 || scaled > 0) {
            do {
                byte digit = (byte) (scaled / divisor);
                this.buf[this.position++] = (byte) (48 + digit);
                scaled -= digit * divisor;
                divisor /= 10;
                hasNonZeroDigit = true;
            } while (scaled > 0);
        }
        // A value under 0.0001 truncates to 0, so the '.' already written is overwritten with '0'.
        if (!hasNonZeroDigit) {
            this.position--;
            this.buf[this.position++] = 48;
        }
    }

    /**
     * Writes value in decimal with no leading zeros, using up to 11 bytes including a sign. The
     * starting divisor sits at or above the leading digit's place and leading zero digits are
     * skipped: 4567 starts at 1000, 12345 starts at 100000 and skips one zero, and values from
     * 1000000 up start at 1000000000.
     */
    void writeInt(int value) {
        int continuity = ContentWriter.verbose;
        int remaining = value;
        if (remaining < 0) {
            remaining = -remaining;
            this.buf[this.position++] = 45;
        }
        int divisor;
        if (remaining >= 10 || continuity != 0) {
            if (remaining >= 100 || continuity != 0) {
                if (remaining >= 1000 || continuity != 0) {
                    if (remaining >= 10000 || continuity != 0) {
                        if (remaining < 1000000 && continuity == 0) {
                            divisor = 100000;
                        } else {
                            divisor = 1000000000;
                        }
                    } else {
                        divisor = 1000;
                    }
                } else {
                    divisor = 100;
                }
            } else {
                divisor = 10;
            }
        } else {
            divisor = 1;
        }
        boolean hasNonZeroDigit = false;
        if (continuity != 0 || divisor >= 1) {
            do {
                byte digit = (byte) (remaining / divisor);
                if (hasNonZeroDigit || digit > 0) {
                    this.buf[this.position++] = (byte) (48 + digit);
                    hasNonZeroDigit = true;
                }
                remaining -= digit * divisor;
                divisor /= 10;
            } while (divisor >= 1);
        }
        // Zero writes nothing in the loop, since its only digit is 0, so a single '0' is written
        // here.
        if (!hasNonZeroDigit) {
            this.buf[this.position++] = 48;
        }
    }

    // Writes raw as a parenthesized literal string, escaping CR, parentheses and backslash.
    void writeEscaped(byte[] raw) {
        // Needs up to 2 * raw.length + 2 bytes reserved, since each escaped byte takes two; an
        // empty array gives "()".
        int continuity = ContentWriter.verbose;
        this.buf[this.position++] = 40;
        int i = 0;
        if (continuity != 0 || i < raw.length) {
            do {
                switch (raw[i]) {
                    case 13:
                        this.buf[this.position++] = 92;
                        this.buf[this.position++] = 114;
                        if (continuity == 0) {
                            // continue jumps to the while test, which advances to the next byte.
                            continue;
                        }
                        // falls through
                    case 40:
                        this.buf[this.position++] = 92;
                        this.buf[this.position++] = raw[i];
                        if (continuity == 0) {
                            continue;
                        }
                        // falls through
                    case 41:
                        this.buf[this.position++] = 92;
                        this.buf[this.position++] = raw[i];
                        if (continuity == 0) {
                            continue;
                        }
                        // falls through
                    case 92:
                        this.buf[this.position++] = 92;
                        this.buf[this.position++] = raw[i];
                        if (continuity == 0) {
                            continue;
                        }
                        // falls through
                    default:
                        this.buf[this.position++] = raw[i];
                }
            } while (++i < raw.length);
        }
        this.buf[this.position++] = 41;
    }

    int getMarkPos() {
        return this.markPos;
    }

    /**
     * Two-decimal counterpart of writeFloat3, truncating through the int cast. For example, 2.5
     * scales to 250 and divisor 1000 skips a zero, so the output is 2 then ".5"; 0.75 prints
     * ".75". Magnitudes of 1000000 or more throw, and up to 10 bytes may be written.
     */
    public void writeFloat2(float value) {
        int continuity = ContentWriter.verbose;
        int scaled = (int) (100.0f * value);
        int stripped = scaled;
        if (stripped < 0) {
            stripped = -stripped;
            this.buf[this.position++] = 45;
        }
        boolean hasNonZeroDigit = false;
        int divisor;
        // From 100 up there is an integer part; the loop below emits it and stops at divisor 10,
        // leaving the two fractional digits.
        if (stripped >= 100 || continuity != 0) {
            if (stripped < 10000 && continuity == 0) {
                divisor = 1000;
            } else if (stripped < 1000000 && continuity == 0) {
                divisor = 100000;
            } else if (stripped < 100000000 && continuity == 0) {
                divisor = 10000000;
            } else {
                throw new PdfException(messages[0]);
            }
            while (divisor >= 100) {
                int digit = stripped / divisor;
                if (hasNonZeroDigit || digit > 0) {
                    this.buf[this.position++] = (byte) (48 + digit);
                    hasNonZeroDigit = true;
                }
                stripped -= digit * divisor;
                divisor /= 10;
            }
        } else {
            divisor = 10;
        }
        if (stripped > 0) {
            this.buf[this.position++] = 46;
            do {
                int digit = stripped / divisor;
                this.buf[this.position++] = (byte) (48 + digit);
                stripped -= digit * divisor;
                divisor /= 10;
                hasNonZeroDigit = true;
            } while (stripped > 0);
        }
        if (!hasNonZeroDigit) {
            this.buf[this.position++] = 48;
        }
    }

    int getMarkChunk() {
        return this.markChunk;
    }

    /**
     * Bytes between the mark and the write position across chunks. With the mark at chunk 0 offset
     * 100, chunk 0 closed at 500 bytes and position 30 in chunk 1, the result is (500 - 0) + 30 -
     * 100 = 430.
     */
    int getLengthSinceMark() {
        return (this.totalLength - this.markTotal) + this.position - this.markPos;
    }

    public void mark() {
        this.markChunk = this.chunkIndex;
        this.markPos = this.position;
        this.markTotal = this.totalLength;
    }

    /**
     * Rewinds to the mark; later writes overwrite what followed it, and chunks after the mark stay
     * in the table for ensureCapacity to reuse.
     */
    public void reset() {
        this.position = this.markPos;
        this.chunkIndex = this.markChunk;
        this.buf = this.chunks[this.chunkIndex];
        this.totalLength = this.markTotal;
    }
}
