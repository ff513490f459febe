/*
 * Represents a PDF string token as a byte range of the shared data buffer, starting at start with
 * length end - start, in literal "(...)" or hex "<...>" form. getBytes decodes that range once,
 * chosen by its first byte, runs the filter when it is enabled and caches the result. getText
 * builds on getBytes and caches the decoded text. write emits either the decoded bytes or the
 * original range verbatim, depending on the filter, the document registry and Token.strictMode.
 */
package com.a.a.parse;

import com.a.a.pdf.ContentWriter;

public class PdfString extends Token {
    /**
     * Computed once at class load; getText hands it to the String constructor for bytes that start
     * with FE FF.
     */
    private static String charset = PdfString.decodeChars(PdfString.prepareChars(""));
    private StreamFilter filter;
    private int start;
    private int end;
    private String text;
    private byte[] bytes;
    private boolean decoded;

    /**
     * Combines two hex digit characters into one byte with the high nibble first: '4' and '1' give
     * 4 << 4 | 1 = 0x41.
     */
    private byte hexPairToByte(byte firstDigit, byte secondDigit) {
        int sum = hexDigitValue(firstDigit) << 4;
        return (byte)(sum | hexDigitValue(secondDigit));
    }

    /**
     * Maps '0'-'9' (48-57) by subtracting 48, 'A'-'F' (up to 70) by subtracting 55, and anything
     * higher, such as 'a'-'f', by subtracting 87: 'c' (99) gives 12. No range check is made, so
     * other bytes just yield the result of that subtraction.
     */
    private int hexDigitValue(byte digit) {
        int value = unsignedValue(digit);
        if (value <= 57) {
            return value - 48;
        }
        if (value <= 70) {
            return value - 55;
        }
        return value - 87;
    }

    /**
     * XORs each char in place with one of five masks picked by its index modulo 5, then interns
     * the result so equal outputs share one instance.
     */
    private static String decodeChars(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; ++i) {
            char ch = chars[i];
            int mask;
            switch (i % 5) {
                case 0: {
                    mask = 42;
                    break;
                }
                case 1: {
                    mask = 20;
                    break;
                }
                case 2: {
                    mask = 19;
                    break;
                }
                case 3: {
                    mask = 71;
                    break;
                }
                default: {
                    mask = 85;
                    break;
                }
            }
            ch = (char)(ch ^ mask);
            chars[i] = ch;
        }
        return new String(chars).intern();
    }

    /**
     * A one-character input is XORed with 85 first; longer input is only converted to its char
     * array.
     */
    private static char[] prepareChars(String encoded) {
        char[] chars = encoded.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char)(chars[0] ^ 85);
        }
        return chars;
    }

    /**
     * Java bytes are signed, so negatives get 256 added: 0xFE, read as -2, becomes 254.
     */
    private int unsignedValue(byte b) {
        int value = b;
        return value < 0 ? value + 256 : value;
    }

    // Decodes a literal "(...)" string: backslash escapes, octal codes and nested parentheses.
    private byte[] parseLiteral() {
        // Each pass writes at most one byte and consumes at least one input byte, so the decoded
        // length never exceeds end - start - 1; doubling that leaves headroom.
        byte[] workingBuffer = new byte[(this.end - this.start - 1) * 2];
        // Starts at 1 for the '(' at start; the loop ends when the matching ')' brings it back to
        // 0.
        int nestingLevel = 1;
        boolean escapeEnabled = false;
        int index = this.start + 1;
        int writeIndex = 0;
        do {
            // The byte after a backslash: \b, \f, \n, \r and \t become the control codes 8, 12,
            // 10, 13 and 9.
            if (escapeEnabled) {
                byte nextChar = this.getData()[index];
                if (nextChar == 98) {
                    workingBuffer[writeIndex++] = 8;
                    ++index;
                } else if (nextChar == 102) {
                    workingBuffer[writeIndex++] = 12;
                    ++index;
                } else if (nextChar == 110) {
                    workingBuffer[writeIndex++] = 10;
                    ++index;
                } else if (nextChar == 114) {
                    workingBuffer[writeIndex++] = 13;
                    ++index;
                } else if (nextChar == 116) {
                    workingBuffer[writeIndex++] = 9;
                    ++index;
                } else if (unsignedValue(this.getData()[index]) >= 48 && unsignedValue(this.getData()[index]) <= 57) {
                    // up to three digits of a character code
                    int octalValue = unsignedValue(this.getData()[index++]) - 48;
                    // A second and third digit are taken only while present, so \5 gives 5 and
                    // \101 gives 1*64 + 0*8 + 1 = 65; the cast keeps only the low 8 bits of larger
                    // values.
                    if (unsignedValue(this.getData()[index]) >= 48 && unsignedValue(this.getData()[index]) <= 57) {
                        octalValue = octalValue * 8 + (unsignedValue(this.getData()[index++]) - 48);
                        if (unsignedValue(this.getData()[index]) >= 48 && unsignedValue(this.getData()[index]) <= 57) {
                            octalValue = octalValue * 8 + (unsignedValue(this.getData()[index++]) - 48);
                        }
                    }
                    workingBuffer[writeIndex++] = (byte)octalValue;
                } else {
                    // Any other escaped byte, including \\, \( and \), is copied as it is and does
                    // not change the nesting level.
                    workingBuffer[writeIndex++] = this.getData()[index++];
                }
                escapeEnabled = false;
                continue;
            }
            byte ch = this.getData()[index];
            // The backslash itself is skipped and only arms the escape branch for the next byte.
            if (ch == 92) {
                ++index;
                escapeEnabled = true;
                continue;
            }
            // Unescaped '(' and ')' adjust nesting; inner pairs are copied into the output, while
            // the ')' that brings the level to 0 is dropped and the loop then ends.
            if (ch == 40) {
                if (++nestingLevel <= 0) continue;
            } else if (ch == 41) {
                if (--nestingLevel <= 0) continue;
            } else if (nestingLevel <= 0) {
                continue;
            }
            workingBuffer[writeIndex++] = this.getData()[index++];
        } while (nestingLevel > 0);
        // Trims the working buffer down to the bytes actually written.
        byte[] result = new byte[writeIndex];
        System.arraycopy(workingBuffer, 0, result, 0, writeIndex);
        return result;
    }

    // Decodes a hex "<...>" string; a missing last digit counts as 0.
    private byte[] parseHex() {
        // Room for one byte per two input bytes between the delimiters.
        byte[] workingBuffer = new byte[(this.end - this.start - 1) / 2];
        int firstDigitPos = this.start + 1;
        int writeIndex = 0;
        // A '>' (62) straight after '<' is an empty string and yields zero bytes.
        if (this.getData()[firstDigitPos] != 62) {
            do {
                // Each digit position goes through skipComments before it is read, and so does the
                // position after it.
                int digitPos = this.skipComments(firstDigitPos);
                byte firstDigitByte = this.getData()[digitPos];
                int secondDigit = this.skipComments(digitPos + 1);
                // A '>' where the second digit should be means an odd digit count; the lone digit
                // still yields one final byte and parsing stops.
                if (this.getData()[secondDigit] == 62) {
                    workingBuffer[writeIndex++] = this.hexPairToByte(firstDigitByte, (byte)0);
                    break;
                }
                workingBuffer[writeIndex++] = this.hexPairToByte(firstDigitByte, this.getData()[secondDigit]);
                // The next pair starts after the second digit, and the loop stops once that
                // position holds '>'.
                firstDigitPos = secondDigit + 1;
            } while (this.getData()[firstDigitPos] != 62);
        }
        byte[] result = new byte[writeIndex];
        System.arraycopy(workingBuffer, 0, result, 0, writeIndex);
        return result;
    }

    @Override
    public void write(ContentWriter writer) {
        // Writes nothing until the token is parsed; when the filter is enabled or the document has
        // a registry the decoded bytes go out, otherwise the original source bytes are copied.
        if (this.isParsed()) {
            if (this.filter.isEnabled() || writer.getDocument().getRegistry() != null) {
                writer.writeRaw(this.getBytes());
                // With Token.strictMode at 0 only the decoded form is written; a non-zero value
                // also writes the original range after it.
                if (Token.strictMode == 0) {
                    return;
                }
            }
            writer.write(this.getData(), this.start, this.end - this.start);
        }
    }

    public String getText() {
        // The decoded flag caches the result, including a null text left by a failed decode.
        if (this.decoded) {
            return this.text;
        }
        this.bytes = this.getBytes();
        // A leading FE FF marks the rest for the class charset, and those two bytes are skipped:
        // FE FF 00 41 decodes only 00 41. Other bytes go through CharCodec.
        if (this.bytes.length > 1 && this.unsignedValue(this.bytes[0]) == 254 && this.unsignedValue(this.bytes[1]) == 255) {
            try {
                this.text = new String(this.bytes, 2, this.bytes.length - 2, charset);
            } catch (Exception ex) {
                ex.printStackTrace(System.err);
                // After a decode failure the stack trace goes to stderr, and text falls back to
                // CharCodec only when Token.strictMode is non-zero.
                if (Token.strictMode != 0) {
                    this.text = CharCodec.decode(this.bytes);
                }
            }
        } else {
            this.text = CharCodec.decode(this.bytes);
        }
        this.decoded = true;
        return this.text;
    }

    public byte[] getBytes() {
        // Decoded once and cached, so later calls return the same array.
        if (this.bytes != null) {
            return this.bytes;
        }
        // A first byte of '(' (40) selects literal parsing and anything else hex; with
        // Token.strictMode non-zero the literal result is replaced by a hex parse.
        if (this.getData()[this.start] == 40) {
            this.bytes = this.parseLiteral();
            if (Token.strictMode != 0) {
                this.bytes = this.parseHex();
            }
        } else {
            this.bytes = this.parseHex();
        }
        // apply gets the cached array itself and its result is not reassigned, so the filter runs
        // only on the first call.
        if (this.filter.isEnabled()) {
            this.filter.apply(this.bytes, 0, this.bytes.length);
        }
        return this.bytes;
    }
}
