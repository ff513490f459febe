/*
 * Abstract base for codecs that pair a ContentWriter with an Rc4Cipher: subclasses implement write
 * to emit content using a cipher, and parse to build a cipher from raw bytes. Like the flag
 * classes, it decodes its labels table once at class load through prepare and then decode.
 */
package com.evvavel.sign;

import com.a.a.pdf.ContentWriter;
import com.a.a.pdf.Rc4Cipher;

public abstract class Codec {

    private static String labels[];

    /**
     * Each char is XORed in place with a key picked by its index modulo 5, and the interned result
     * is returned.
     */
    private static String decode(char buf[])
    {
        for (int i = 0, len = buf.length; len > i; i++) {
            final char ch = buf[i];
            int mask;
            switch (i % 5) {
            case 0:
                mask = 34;
                break;
            case 1:
                mask = 76;
                break;
            case 2:
                mask = 21;
                break;
            case 3:
                mask = 60;
                break;
            default:
                mask = 79;
                break;
            }
            buf[i] = (char) (ch ^ mask);
        }

        return new String(buf).intern();
    }

    /**
     * For one-character input, decode later also applies the index-0 key, so that char ends up
     * masked by both keys.
     */
    private static char[] prepare(String s)
    {
        final char[] buf = s.toCharArray();
        if (1 == buf.length) {
            buf[0] ^= 79;
        }
        return buf;
    }

    public abstract void write(ContentWriter writer,
            Rc4Cipher cipher);

    static {
        labels = (new String[] { decode(prepare("")),
                decode(prepare("")) });
    }

    private static byte[] CODEC_TOKEN = new byte[0];

    public abstract Rc4Cipher parse(byte data[]);

}
