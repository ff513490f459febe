/*
 * Encodes bytes as standard Base64 text with '=' padding, using a 64-char alphabet of A–Z, a–z,
 * 0–9, '+' and '/' built in the static block. That block also fills a 256-entry reverse table from
 * char code to alphabet index. encodeBase64 walks the input in three-byte groups and turns each
 * 24-bit group into four chars. It then pads the last one or two bytes.
 */
package com.evvavel.sign;

import java.io.CharArrayWriter;

public class Base64Codec {
    private static char[] alphabet;
    private static int[] decodeTable;
    private static String prefix;

    static {
        prefix = decodeString(xorCharArray(""));
        int i;

        // Alphabet indices: 0–25 are 'A'–'Z', 26–51 are 'a'–'z', 52–61 are '0'–'9', 62 is '+' and
        // 63 is '/'.
        char[] chars = new char[64];
        int[] table = new int[256];
        for (i = 0; i <= 25; i++) {
            chars[i] = (char) (i + 65);
        }
        for (i = 0; i <= 25; i++) {
            chars[i + 26] = (char) (i + 97);
        }
        for (i = 0; i <= 9; i++) {
            chars[i + 52] = (char) (i + 48);
        }
        chars[62] = '+';
        chars[63] = '/';
        alphabet = chars;
        // Every char code starts as -1 (not Base64). Alphabet chars then get their index, and '='
        // (code 61) is marked -2 as padding.
        for (i = 0; i < 256; i++) {
            table[i] = -1;
        }
        for (i = 0; i < 64; i++) {
            table[alphabet[i]] = i;
        }
        table[61] = -2;
        decodeTable = table;
    }

    /**
     * Widens a byte to 0–255 so that negative bytes are not sign-extended into the group bits; for
     * example, -1 becomes 255 and 127 stays 127.
     */
    private static int toUnsigned(byte b) {
        return b < (byte) 0 ? b + 256 : b;
    }

    /**
     * For input 'M','a','n' (77, 97, 110), the group is 0x4D616E, whose six-bit slices 19, 22, 5
     * and 46 give "TWFu". An empty array yields an empty string.
     */
    public static final String encodeBase64(byte[] data) {
        int flag = PdfFlags.debugMode;
        int length = data.length;
        CharArrayWriter charArrayWriter = new CharArrayWriter(length);
        int i = 0;
        // encode all complete three-byte groups
        fullGroups:
        {
            // When PdfFlags.debugMode is nonzero, Element.debugEnabled is flipped and the length
            // check is skipped, so the loop body runs at least once.
            if (flag != 0) {
                Element.debugEnabled ^= true;
            } else if (length < 3) {
                break fullGroups;
            }
            do {
                // Packs three bytes big-endian into a 24-bit int; shifts of 18, 12, 6 and 0 then
                // pick out four six-bit alphabet indices.
                int group = ((toUnsigned(data[i]) << 8) + toUnsigned(data[i + 1])) << 8;
                group += toUnsigned(data[i + 2]);
                charArrayWriter.write(alphabet[(group >> 18) & 63]);
                charArrayWriter.write(alphabet[(group >> 12) & 63]);
                charArrayWriter.write(alphabet[(group >> 6) & 63]);
                charArrayWriter.write(alphabet[group & 63]);
                length -= 3;
                i += 3;
            } while (length >= 3);
        }
        // encode the remaining one or two bytes with padding
        int index;
        tail:
        {
            // length now holds the leftover byte count (0, 1 or 2), and i points at the first
            // leftover byte.
            switch (length) {
                case 0: {
                    if (flag != 0) {
                        break;
                    }
                    String result = charArrayWriter.toString();
                    charArrayWriter.flush();
                    return result;
                }
                case 1:
                    break;
                case 2:
                    index = i;
                    break tail;
                default: {
                    String result = charArrayWriter.toString();
                    charArrayWriter.flush();
                    return result;
                }
            }
            index = i + 1;
            // One leftover byte: its 8 bits fill the top of a 24-bit group, giving two chars and
            // two '=' signs, so 'M' (77) encodes as "TQ==".
            int single = toUnsigned(data[i]) << 16;
            charArrayWriter.write(alphabet[(single >> 18) & 63]);
            charArrayWriter.write(alphabet[(single >> 12) & 63]);
            charArrayWriter.write((char) 61);
            charArrayWriter.write((char) 61);
            if (flag == 0) {
                String result = charArrayWriter.toString();
                charArrayWriter.flush();
                return result;
            }
        }
        // Two leftover bytes give three chars and one '=', so "Ma" encodes as "TWE=".
        int pair = ((toUnsigned(data[index]) << 8) + toUnsigned(data[index + 1])) << 8;
        charArrayWriter.write(alphabet[(pair >> 18) & 63]);
        charArrayWriter.write(alphabet[(pair >> 12) & 63]);
        charArrayWriter.write(alphabet[(pair >> 6) & 63]);
        charArrayWriter.write((char) 61);
        String result = charArrayWriter.toString();
        charArrayWriter.flush();
        return result;
    }

    /**
     * Uses the same scheme as the other decoders, with the key 58, 7, 10, 40, 100 repeating every
     * five chars, and changes the array in place.
     */
    private static String decodeString(char[] chars) {
        int length = chars.length;
        for (int j = 0; length > j; j++) {
            int i;
            switch (j % 5) {
                case 0:
                    i = 58;
                    break;
                case 1:
                    i = 7;
                    break;
                case 2:
                    i = 10;
                    break;
                case 3:
                    i = 40;
                    break;
                default:
                    i = 100;
                    break;
            }
            chars[j] = (char) (i ^ chars[j]);
        }
        return new String(chars).intern();
    }

    private static char[] xorCharArray(String string) {
        char[] charArray = string.toCharArray();
        if (charArray.length == 1) {
            charArray[0] ^= 100;
        }
        return charArray;
    }
}
