/*
 * Writes one SignatureInfo as a series of ContentWriter calls. The outer part holds the name
 * twice, as text under UF_KEY and as raw bytes under F_KEY, then a part under EF_KEY with an index
 * read from the writer. The reason and type follow, and writeSignatureInfo then adds an inner part
 * that states the contents length and filter. That inner part adds an optional formatted signing
 * date and ends with the contents bytes. The SignatureInfo is held by reference and read only at
 * write time.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

// Implements/extends: com.evvavel.sign.Element
// Depends on: com.a.a.pdf.ContentWriter, com.evvavel.sign.SignatureInfo, java.text.SimpleDateFormat, java.util.TimeZone
public class SignatureInfoWriter extends Element {
    private static String[] labels = new String[]{
        mixChars(toCharArrayFrom("")),
        mixChars(toCharArrayFrom("")),
        mixChars(toCharArrayFrom("")),
        mixChars(toCharArrayFrom(""))
    };
    static byte[] EMPTY_KEY = {};
    static byte[] F_KEY = {70};
    static byte[] EF_KEY = {69, 70};
    static byte[] FS_KEY = {70, 83};
    static byte[] TYPE_EMPTY = {};
    static byte[] FILTER_EMPTY = {};
    private static byte[] PAD_A = {};
    private static byte[] PAD_B = {};
    private static byte[] PAD_C = {};
    private static byte[] UF_KEY = {85, 70};
    /**
     * Read at write time, not copied, so later changes to the SignatureInfo show up in the output.
     */
    private SignatureInfo info;

    SignatureInfoWriter(SignatureInfo info) {
        this.info = info;
    }

    private static String mixChars(char[] chars) {
        int length = chars.length;
        for (int index = 0; length > index; ++index) {
            chars[index] = (char) (chars[index] ^ obfuscationKey(index));
        }
        return new String(chars).intern();
    }

    private static int obfuscationKey(int index) {
        int mod = index % 5;
        if (0 == mod) return 73;
        if (1 == mod) return 9;
        if (2 == mod) return 124;
        if (3 == mod) return 74;
        return 109;
    }

    private static char[] toCharArrayFrom(String value) {
        char[] chars = value.toCharArray();
        if (1 == chars.length) {
            chars[0] = (char) (chars[0] ^ 0x6d);
        }
        return chars;
    }

    /**
     * The call order fixes the layout: name entries, the EF_KEY part, the reason and type, then
     * the inner part opened by beginStream and closed by endArray after writeSignatureInfo
     * returns.
     */
    private void writeBody(ContentWriter writer) {
        writer.beginStream();
        writer.endStream();
        writer.write2(UF_KEY);
        writer.write2(this.info.getName());
        writer.write2(F_KEY);
        writer.writeRaw(this.info.getNameBytes());
        writer.write2(EF_KEY);
        writer.endStream();
        writer.write2(F_KEY);
        // The number written here comes from writer.readIndex(1), so it depends on the writer's
        // state at this point in the sequence.
        writer.writeInt(writer.readIndex(1));
        writer.beginArray();
        writer.write2(FILTER_EMPTY);
        writer.write2(this.info.getReason());
        writer.write2(Element.TYPE_KEY);
        writer.write2(TYPE_EMPTY);
        writer.beginArray();
        writer.endArray();
        writer.beginStream();
        this.writeSignatureInfo(writer);
        writer.endArray();
    }

    /**
     * The contents length is written twice, once after LENGTH_KEY and once just before the raw
     * bytes; contents must be non-null or getContents().length throws NullPointerException.
     */
    private void writeSignatureInfo(ContentWriter writer) {
        writer.endStream();
        writer.write2(Element.LENGTH_KEY);
        writer.setLineWidth(this.info.getContents().length);
        writer.write2(Element.FILTER_KEY);
        writer.write2(Element.FLATE_DECODE);
        writer.write2(PAD_C);
        writer.endStream();

        // The date is written only when one is set. A new SimpleDateFormat is built on each call
        // because that class is not thread-safe, and TimeZone.getTimeZone falls back to GMT for an
        // id it does not recognise.
        if (this.info.getSignDate() != null) {
            writer.write2(PAD_B);
            SimpleDateFormat formatter = new SimpleDateFormat(labels[1]);
            TimeZone timeZone = TimeZone.getTimeZone(labels[0]);
            formatter.setTimeZone(timeZone);
            String timestamp = labels[3] + formatter.format(this.info.getSignDate());
            writer.write2(timestamp);
        }

        String label = labels[2];
        writer.write(label);
        writer.setLineWidth(this.info.getContents().length);
        writer.beginArray();
        writer.beginArray();
        // Writes the whole contents array, passing its full length explicitly.
        writer.write(this.info.getContents(), this.info.getContents().length);
    }

    @Override
    public int getKind() {
        return 2;
    }

    @Override
    public void write(ContentWriter writer) {
        this.writeBody(writer);
    }
}
