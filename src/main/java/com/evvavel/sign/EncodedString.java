/*
 * Turns Java text into one byte per character, then writes, compares and hashes those bytes.
 * toBytes maps each character through toAsciiByte, which keeps most Latin-1 values, substitutes 46
 * for control and a few other characters, and hands anything above 255 to a fixed table. An
 * instance's byte array and flag drive writeTo, which picks between two ContentWriter methods.
 * isLessThan orders by unsigned bytes with a shorter prefix first, and equals and hashCode look
 * only at the bytes, so the flag has no effect on equality.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;

/**
 * Text encoded as PDFDocEncoding bytes, with a flag choosing how it
 * is written and a lexicographic comparison.
 */
class EncodedString {

    private byte[] bytes;
    private boolean flagged;

    private static String labels = label("");

    /**
     * Ranges are tested upward: values below 32, exactly 160 and exactly 173 become 46. Other
     * characters up to 255 keep their value, so 200 casts to the signed byte -56, and anything
     * higher goes to mapExtendedChar.
     */
    private static byte toAsciiByte(char c) {
        if (c < 32) return (byte) 46;
        if (c < 160) return (byte) c;
        if (c < 161) return (byte) 46;
        if (c < 173) return (byte) c;
        if (c < 174) return (byte) 46;
        if (c < 256) return (byte) c;
        return mapExtendedChar(c);
    }

    /**
     * Undoes sign extension so bytes compare as 0 to 255; for example, byte -1 gives 255 and 127
     * stays 127.
     */
    private static int unsignedValue(byte b) {
        int value = (int) b;
        if (value < 0) {
            return value + 256;
        }
        return value;
    }

    /**
     * XORs each character with a key cycling through 0x19, 0x20, 0x6f, 0x17 and 0x24 by position,
     * then interns the result; a one-character input is XORed with 0x24 first, giving a net key of
     * 0x3d.
     */
    private static String label(String raw) {
        char[] chars = toCharsForDecode(raw);
        int n = chars.length;
        for (int i = 0; i < n; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 0x19; break;
                case 1: key = 0x20; break;
                case 2: key = 0x6f; break;
                case 3: key = 0x17; break;
                default: key = 0x24; break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }

    /**
     * Produces exactly one byte per UTF-16 char, so a surrogate pair, being above 255 and absent
     * from the table, yields two bytes of 46.
     */
    static byte[] toBytes(String text) {
        byte[] result = new byte[text.length()];
        int debug = PdfFlags.debugMode;
        int i = 0;
        // With debugMode 0, this guard keeps the do-while from calling charAt(0) on empty text,
        // and an empty array is returned.
        if (debug != 0 || i < result.length) {
            do {
                result[i] = toAsciiByte(text.charAt(i));
            } while (++i < result.length);
        }
        return result;
    }

    /** Maps a Unicode character beyond Latin-1 to PDFDocEncoding byte. */
    private static byte mapExtendedChar(char c) {
        // Negative returns are bytes of 128 and up written as signed values; for example, -96 is
        // 160 unsigned. Unlisted characters fall back to 46.
        switch (c) {
            case '\u0131': return (byte) -102;
            case '\u0141': return (byte) -107;
            case '\u0142': return (byte) -101;
            case '\u0152': return (byte) -106;
            case '\u0153': return (byte) -100;
            case '\u0160': return (byte) -105;
            case '\u0161': return (byte) -99;
            case '\u0178': return (byte) -104;
            case '\u017d': return (byte) -103;
            case '\u017e': return (byte) -98;
            case '\u0192': return (byte) -122;
            case '\u02c6': return (byte) 26;
            case '\u02c7': return (byte) 25;
            case '\u02d8': return (byte) 24;
            case '\u02d9': return (byte) 27;
            case '\u02da': return (byte) 30;
            case '\u02db': return (byte) 29;
            case '\u02dc': return (byte) 31;
            case '\u02dd': return (byte) 28;
            case '\u2013': return (byte) -123;
            case '\u2014': return (byte) -124;
            case '\u2018': return (byte) -113;
            case '\u2019': return (byte) -112;
            case '\u201a': return (byte) -111;
            case '\u201c': return (byte) -115;
            case '\u201d': return (byte) -114;
            case '\u201e': return (byte) -116;
            case '\u2020': return (byte) -127;
            case '\u2021': return (byte) -126;
            case '\u2022': return (byte) -128;
            case '\u2026': return (byte) -125;
            case '\u2030': return (byte) -117;
            case '\u2039': return (byte) -120;
            case '\u203a': return (byte) -119;
            case '\u2044': return (byte) -121;
            case '\u20ac': return (byte) -96;
            case '\u2122': return (byte) -110;
            case '\u2212': return (byte) -118;
            case '\ufb01': return (byte) -109;
            case '\ufb02': return (byte) -108;
            default: return (byte) 46;
        }
    }

    private static char[] toCharsForDecode(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x24;
        }
        return chars;
    }

    /** Writes this encoded string to the content writer. */
    void writeTo(ContentWriter writer) {
        // Flagged bytes go through write(bytes, true). With debugMode 0 that is all; otherwise
        // they are also passed to writeRaw, as unflagged bytes are.
        if (flagged) {
            writer.write(bytes, true);
            if (PdfFlags.debugMode == 0) return;
        }
        writer.writeRaw(bytes);
    }

    boolean isFlagged() {
        return flagged;
    }

    /**
     * Returns true if this encoded string is lexicographically less than the other.
     */
    boolean isLessThan(EncodedString other) {
        // Compares unsigned bytes from the front: at the first difference the smaller byte wins,
        // and a prefix is less only when the other array is longer. For example, {1,2} against
        // {1,3} returns true at index 1 since 2 < 3, while {1,2} against {1} returns false once i
        // reaches 1, the other's length.
        byte[] otherBytes = other.bytes;

        int i = 0;
        // With debugMode 0, an empty array skips the loop and counts as less than any non-empty
        // one.
        if (PdfFlags.debugMode == 0) {
            i = 0;
            if (i >= this.bytes.length) {
                return this.bytes.length < otherBytes.length;
            }
        }
        do {
            if (i == otherBytes.length) return false;
            if (unsignedValue(this.bytes[i]) < unsignedValue(otherBytes[i])) return true;
            if (unsignedValue(this.bytes[i]) > unsignedValue(otherBytes[i])) return false;
            i++;
        } while (i < this.bytes.length);
        return this.bytes.length < otherBytes.length;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof EncodedString) {
            byte[] otherBytes = ((EncodedString) other).bytes;
            // Different lengths settle the result without a byte scan; equal-length arrays are
            // then compared as signed bytes, which gives the same answer as comparing them
            // unsigned.
            if (this.bytes.length != otherBytes.length) return false;
            int i = 0;
            if (PdfFlags.debugMode == 0) {
                i = 0;
                if (i >= this.bytes.length) return true;
            }
            do {
                if (this.bytes[i] != otherBytes[i]) return false;
                i++;
            } while (i < this.bytes.length);
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the low six bits of each unsigned byte into current, and after every fifth byte
        // XORs current into accum and resets current to accum shifted right by 2. For bytes 65 and
        // 66, 65%64=1 and 66%64=2 give current (1<<6)|2 = 66, and since i ends at 2, not a
        // multiple of 5, the result is 0^66 = 66.
        int i = 0;
        int accum = 0;
        int current = 0;
        if (PdfFlags.debugMode == 0) {
            if (i >= this.bytes.length) {
                return accum;
            }
        }
        do {
            int b = unsignedValue(this.bytes[i]) % 64;
            current = (current << 6) | b;
            if (i % 5 == 4) {
                accum ^= current;
                current = accum >> 2;
            }
            i++;
        } while (i < this.bytes.length);
        // When the length is a multiple of five, current holds only accum>>2 from the last fold
        // and is not mixed in.
        if (i % 5 != 0) return accum ^ current;
        return accum;
    }
}
