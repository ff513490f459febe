/*
 * Implements the RC4 stream cipher keyed per object. setKey hashes the base key together with the
 * object number into the state bytes, and initState runs RC4 key scheduling over them to build
 * sbox. crypt encrypts one byte and encryptStream a run of bytes into an OutputStream. Both
 * advance the same x, y and sbox, so each output byte depends on every byte processed since the
 * last setKey. setKey must run before either of them, and each object's bytes must be processed in
 * order.
 */
package com.a.a.pdf;

import com.evvavel.sign.PdfException;

import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Rc4Cipher {
    private static String[] messages = {unscramble(toChars("")), unscramble(toChars(""))};
    /**
     * Base key bytes; setKey appends the object number to them before hashing.
     */
    private byte[] key;

    /**
     * RC4 key taken from the digest; its length decides how many digest bytes are used.
     */
    private byte[] state;
    /**
     * Object number last hashed; a repeat call with the same number skips the digest.
     */
    private int currentKey;
    private int[] sbox;
    /**
     * x and y are the keystream indices; i and j hold the two sbox values swapped in the latest
     * step.
     */
    private int i, j, x, y;
    /**
     * Its length is the batch size for writes in encryptStream.
     */
    private byte[] buffer;

    private static String unscramble(char[] str) {
        int len = str.length;
        for (int i=0;len>i;i++) {
            char c = str[i];
            int mod = i % 5;
            int key = mod != 0 ?
                    (mod != 1 ?
                            (mod != 2 ?
                                    (mod != 3 ?
                                            83 : 40) : 8) : 49) : 15;
            int decoded = c ^ key;
            str[i] = (char) decoded;
        }
        return new String(str).intern();
    }

    /**
     * Initialises the state table from the current key.
     */
    private void initState() {
        // Resetting the indices makes the keystream start again from its first byte.
        this.i = this.j = this.x = this.y = 0;
        sbox = new int[256];
        int verboseFlag = ContentWriter.verbose;
        int n = 0;
        if (verboseFlag != 0 || n < 256) {
            do sbox[n] = n;
            while (++n < 256);
        }
        int index = 0;
        int swapIndex = 0;
        int keyIndex = 0;
        if (verboseFlag != 0 || index < 256) {
            do {
                int temp = sbox[index];
                // The key byte is signed, but adding it and masking with 0xff still gives the same
                // result modulo 256, so swapIndex stays in 0–255.
                swapIndex = (swapIndex + temp + this.state[keyIndex]) & 0xff;
                sbox[index] = sbox[swapIndex];
                sbox[swapIndex] = temp;
                keyIndex++;
                // Cycles through the key: with a 10-byte state, position 10 uses state[0] again.
                if (keyIndex >= this.state.length) keyIndex = 0;
            } while (++index < 256);
        }
    }


    private static char[] toChars(String string) {
        char[] cs = string.toCharArray();
        if (cs.length == 1) cs[0] ^= 83;
        return cs;
    }

    /**
     * One RC4 keystream step: advance x, add sbox[x] into y, swap the two entries and XOR the
     * input with sbox at their sum.
     */
    public byte crypt(byte next) {
        x = (x + 1) & 0xff;
        i = sbox[x];
        y = (y + i) & 0xff;
        j = sbox[y];
        sbox[x] = j;
        sbox[y] = i;
        return (byte) (next ^ sbox[(i + j) & 0xff]);
    }

    /**
     * Derives the state table from a digest of the key and the given object id.
     */
    public void setKey(int objId) {
        // Only the digest is skipped for the same object number; initState still runs below, so
        // the keystream always restarts.
        if (this.currentKey != objId) {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance(messages[1]);
            } catch (NoSuchAlgorithmException e) {
                throw new PdfException(new StringBuffer().append(messages[0]).append(e).toString());
            }
            // Layout is base key followed by five bytes, of which only the first three are filled;
            // the last two stay zero.
            byte[] data = new byte[key.length + 5];

            System.arraycopy(key, 0, data, 0, key.length);
            byte[] keyData = new byte[4];
            int shift = 24;
            int index = 3;
            if (ContentWriter.verbose != 0 || index >= 0) {
                do {
                    // Stores the low byte first. For objId 0x00010203 keyData becomes 03 02 01 00,
                    // and the next copy takes 03 02 01.
                    keyData[index] = (byte) ((objId >> shift) & 0xff);
                    index--;
                    shift -= 8;
                } while (index >= 0);
            }
            System.arraycopy(keyData, 0, data, key.length, 3);
            digest.update(data);
            // Only the first state.length bytes of the digest are kept.
            System.arraycopy(digest.digest(), 0, state, 0, state.length);
            currentKey = objId;
        }
        initState();
    }

    /**
     * Runs the same keystream step as crypt over len bytes from source[start]. Output collects in
     * buffer, which is written whenever it fills and once more at the end. With a 4-byte buffer
     * and len 10 the writes are 4, 4 and 2 bytes. IOException is rethrown as PdfException.
     */
    public void encryptStream(OutputStream os, byte[] source, int start, int len) {
        int count = 0;
        int processed = 0;
        if (ContentWriter.verbose != 0 || processed < len) {
            do {
                if (count == (this.buffer).length) {
                    try {
                        os.write(this.buffer, 0, count);
                    } catch (IOException ioe) {
                        throw new PdfException(ioe.toString());
                    }
                    count = 0;
                }
                x = (x + 1) & 0xff;
                i = this.sbox[x];
                y = (y + i) & 0xff;
                this.j = this.sbox[y];
                this.sbox[x] = this.j;
                this.sbox[y] = i;
                this.buffer[count] = (byte) (source[start] ^ this.sbox[(i + j) & 0xff]);
                processed++;
                count++;
                start++;
            } while (processed < len);
        }
        try {
            // Writes what remains, possibly zero bytes when len is 0 or a multiple of the buffer
            // length was just flushed.
            os.write(this.buffer, 0, count);
        } catch (IOException ioe) {
            throw new PdfException(ioe.toString());
        }
    }
}
