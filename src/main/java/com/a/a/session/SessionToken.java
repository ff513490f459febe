/*
 * Builds and describes a twelve-byte token from static state: a three-byte header derived from
 * ClassWriter's version numbers, the sum of four counters, the flags word and a value from the
 * caller. buildToken packs these high byte first, XORs each byte with mask, then Base64-encodes
 * the result with '+' and '/' replaced by '(' and ')'. describe renders the value, flags and
 * positive counters as text. hasFlag tests bits of the same flags.
 */
package com.a.a.session;

import com.evvavel.sign.Base64Codec;
import com.evvavel.sign.ClassWriter;
import com.evvavel.sign.Element;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class SessionToken {
    private static int flags;
    private static int valueC;
    private static int valueD;
    private static int valueE;
    private static int valueF;
    public static boolean active;
    private static Calendar epoch;
    private static byte[] header;

    private static byte[] mask;
    private static String[] labels;

    private static String decodeChars(char[] var0) {
        for(int var1 = 0; var0.length > var1; ++var1) {
            char var2 = var0[var1];
            byte var3;
            switch(var1 % 5) {
                case 0:
                case 3:
                    var3 = 71;
                    break;
                case 1:
                case 4:
                    var3 = 76;
                    break;
                case 2:
                    var3 = 117;
                    break;
                default:
                    var3 = 5;
            }

            var0[var1] = (char)(var2 ^ var3);
        }

        return (new String(var0)).intern();
    }

    /**
     * True only when every bit of var0 is set in flags; an argument of zero always gives true.
     */
    public static boolean hasFlag(int var0) {
        if((flags & var0) == var0) {
            return true;
        } else {
            return (flags & var0) == var0;
        }
    }

    private static char[] prepareChars(String var0) {
        char[] var1 = var0.toCharArray();
        if(var1.length == 1) {
            var1[0] = (char)(var1[0] ^ 76);
        }

        return var1;
    }

    public static String buildToken(int var0) {
        // header, summed counters, flags and the given value, masked and Base64 encoded
        byte[] var1 = new byte[12];
        int var2 = valueC + valueD + valueE + valueF;
        System.arraycopy(header, 0, var1, 0, header.length);
        // Above 254 the count byte is pinned to 0xFF, so a sum of 300 gives 255 rather than the
        // wrapped 44. When active, the wrapped low byte is stored instead and Element.debugEnabled
        // is toggled.
        if(var2 > 254) {
            var1[3] = -1;
            if(active) {
                Element.debugEnabled ^= true;
                var1[3] = (byte)var2;
            }
        } else {
            var1[3] = (byte)var2;
        }

        // Flags fill bytes 4 to 7 high byte first, so flags 0x01020304 give 1, 2, 3, 4.
        var1[4] = (byte)(flags >> 24 & 255);
        var1[5] = (byte)(flags >> 16 & 255);
        var1[6] = (byte)(flags >> 8 & 255);
        var1[7] = (byte)(flags & 255);
        // The caller's value fills bytes 8 to 11 in the same order.
        var1[8] = (byte)(var0 >> 24 & 255);
        var1[9] = (byte)(var0 >> 16 & 255);
        var1[10] = (byte)(var0 >> 8 & 255);
        var1[11] = (byte)(var0 & 255);
        int var3 = 0;
        // Masking covers all twelve bytes, so mask needs at least twelve entries.
        if(active || var3 < 12) {
            do {
                var1[var3] = (byte)(var1[var3] ^ mask[var3]);
                ++var3;
            } while(var3 < 12);
        }

        // A reader must map '(' and ')' back to '+' and '/' before Base64 decoding.
        return Base64Codec.encodeBase64(var1).replace('+', '(').replace('/', ')');
    }

    /**
     * Appends the value and the flags, then each of the four counters only when it is above zero,
     * each after its own label.
     */
    public static String describe(int var0) {
        StringBuffer var1 = new StringBuffer();
        // active is captured first, so the flip at the end is relative to its value on entry.
        boolean var2 = active;
        var1.append("");
        var1.append(var0);
        var1.append("");
        var1.append(flags);
        if(valueC > 0) {
            var1.append(labels[4]);
            var1.append(valueC);
        }

        if(valueD > 0) {
            var1.append(labels[3]);
            var1.append(valueD);
        }

        if(valueE > 0) {
            var1.append(labels[6]);
            var1.append(valueE);
        }

        if(valueF > 0) {
            var1.append(labels[5]);
            var1.append(valueF);
        }

        var1.append("");
        String var3 = var1.toString();
        // While Element.debugEnabled is set, each call inverts active, which changes how
        // buildToken handles a large counter sum.
        if(Element.debugEnabled) {
            active = !var2;
        }

        return var3;
    }

    static {
        labels = new String[]{decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars("")), decodeChars(prepareChars(""))};
        epoch = new GregorianCalendar(2000, 0, 1, 0, 0, 0);
        // buildToken copies these three bytes into bytes 0 to 2, and byte 3 carries the counter
        // sum.
        header = new byte[3];
        mask = new byte[]{};
        // Only the low six bits of the major and minor versions are kept, with bit 6 also set in
        // the first byte; a major version of 3 gives 0x43. The patch byte is used whole.
        header[0] = (byte)(64 | ClassWriter.getMajorVersion() & 63);
        header[1] = (byte)(ClassWriter.getMinorVersion() & 63);
        header[2] = ClassWriter.getPatchVersion();
    }
}
