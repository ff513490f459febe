/*
 * Element that writes a dictionary for one segment slot of the writer. write records in
 * writer.getSegments()[index] the current length and the page's certificate, then brackets a
 * reserved zero-filled block with line counts taken before and after it. After space padding it
 * writes fixed keys, a formatted date, the certificate alias and, if present, the extra text.
 * toHex turns bytes into two digit characters each from the hexDigits table.
 */
package com.evvavel.sign.pdf.appearance;

import com.evvavel.sign.DateFormatter;
import com.evvavel.sign.Element;
import com.evvavel.sign.KeyCertificate;
import com.evvavel.sign.Permissions;
import com.a.a.pdf.ContentWriter;

public class TextBlock extends Element {
    // Space padding written after the signature contents, created on first use.
    private static byte[] padding;

    /**
     * Index 0 precedes the alias, 1 is the DateFormatter pattern, 2 precedes the date and 3
     * precedes the optional text.
     */
    private static String[] literals = {decode(prepare("")),
            decode(prepare("")),
            decode(prepare("")),
            decode(prepare(""))};

    /**
     * Looked up with a value from 0 to 15.
     */
    private static byte[] hexDigits = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
    private static byte[] contentsPrefix = {};
    private static byte[] contentsSuffix = {};
    private static byte[] sigType = {};
    private static byte[] subFilterKey = {};
    private static byte[] subFilterValue = {};
    private static byte[] filterValue = {};

    private KeyCertificate page;
    private String text;
    /**
     * Selects the segment slot that write fills; it must be a valid index into
     * writer.getSegments().
     */
    private int index;

    // Constructors -------------------------------------------------------------------------------
    public TextBlock(KeyCertificate page, String text, int index) {
        super();
        this.page = page;
        this.index = index;
        this.text = text;
    }

    private static int toUnsigned(byte b) {
        int i = b;
        // Maps a signed byte to 0..255, so -1 becomes 255 and 127 stays 127.
        return i < 0 ? i + 256 : i;
    }

    // Applies a repeating five-character XOR key to the characters.
    private static String decode(char[] chars) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key;
            switch (i % 5) {
                case 0:
                    key = 107;
                    break;
                case 1:
                    key = 118;
                    break;
                case 2:
                    key = 93;
                    break;
                case 3:
                    key = 92;
                    break;
                default:
                    key = 37;
                    break;
            }
            chars[i] = (char) (c ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Convert byte[] array with values between 0 and 255 to array of hex values.
     * @param bytes the array with bytes in the range 0 - 255.
     * @return byte[] array containing the hex values.
     */
    public static byte[] toHex(byte[] bytes) {
        // The output is twice the input length. The byte -85 becomes 171, giving hexDigits[10]
        // then hexDigits[11]. With depth 0 an empty input returns an empty array.
        byte[] hex = new byte[(bytes.length * 2)];
        int flag = ImageRenderer.depth;
        int index = 0;
        int pos = 0;
        if (!(flag != 0) && index >= bytes.length) {
            return hex;
        }
        do {
            int next = pos + 1;
            hex[pos] = hexDigits[toUnsigned(bytes[index]) >> 4];
            pos = next + 1;
            hex[next] = hexDigits[toUnsigned(bytes[index]) & 15];
            index++;
        } while (index < bytes.length);
        return hex;
    }

    private static char[] prepare(String str) {
        char[] charArray = str.toCharArray();
        if (charArray.length == 1) {
            charArray[0] = (char) (charArray[0] ^ 37);
        }
        return charArray;
    }

    /** @see Element#getKind() */
    @Override
    public int getKind() {
        return 1;
    }

    /** @see Element#write(ContentWriter) */
    @Override
    public void write(ContentWriter writer) {
        int flag = ImageRenderer.depth;
        writer.beginStream();
        writer.endStream();
        // The length is captured before the prefix is written, marking where this element's
        // content starts.
        writer.getSegments()[this.index].setFlags(writer.getLength());
        writer.getSegments()[this.index].setCertificate(this.page.getCertificate());
        writer.write2(contentsPrefix);
        // Line counts taken before and after the reserved block and suffix bound the region later
        // filled for this segment.
        writer.getSegments()[this.index].setMinKeySize(writer.getLineCount());
        writer.write(new byte[3848]);
        writer.write2(contentsSuffix);
        writer.getSegments()[this.index].setMaxKeySize(writer.getLineCount());
        // Created once and shared by every instance.
        if (TextBlock.padding == null) {
            TextBlock.padding = new byte[]{32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32,
                    32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32, 32};
        }
        writer.write(TextBlock.padding);
        writer.write2(Element.TYPE_KEY);
        writer.write2(sigType);
        writer.write2(subFilterKey);
        writer.write2(subFilterValue);
        writer.write2(Element.FILTER_KEY);
        writer.write2(filterValue);
        writer.write("");
        writer.write2(new StringBuffer().append(TextBlock.literals[2]).append(DateFormatter.format(TextBlock.literals[1])).toString());
        writer.write(TextBlock.literals[0]);
        writer.write2(this.page.getAlias());
        // Text is written only when non-null and non-empty.
        if (this.text != null && this.text.length() > 0) {
            writer.write(TextBlock.literals[3]);
            writer.write2(this.text);
        }
        writer.beginArray();
        writer.endArray();
        // Raises the shared depth by one, which changes branch choices in later ImageRenderer and
        // CellRenderer calls.
        if (Element.debugEnabled) {
            ImageRenderer.depth = flag + 1;
        }
    }

    /** @see Element#getFlags() */
    @Override
    public Permissions getFlags() {
        return Permissions.FLAGS_64;
    }

}
