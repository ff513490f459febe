/*
 * Encodes an object identifier string as a DER OBJECT IDENTIFIER (tag 6). The string is split on
 * separator into integer components. The first two components share one byte, and the rest go
 * through writeBase128, which fills tmpData at the field position. encodeOid resets position to
 * zero before that loop and keeps the finished TLV in encoded.
 */
package com.evvavel.sign;

class OidEncoder {

    private static String separator = decode(toChars(""));

    private byte[] encoded;
    /**
     * Next free index in the buffer that writeBase128 fills; this is instance state, so one
     * instance must not run two encodeOid calls at once.
     */
    private int position;

    public OidEncoder() {

    }

    /**
     * XORs each char in place with one of five constants picked by index modulo 5 and returns the
     * interned string.
     */
    private static String decode(char[] strChar) {
        for (int i = 0, count = strChar.length; i < count; i++) {
            char ch = strChar[i];
            switch (i % 5) {
            case 0:
                ch ^= 107;
                break;
            case 1:
                ch ^= 53;
                break;
            case 2:
                ch ^= 113;
                break;
            case 3:
                ch ^= 24;
                break;
            default:
                ch ^= 99;
            }
            strChar[i] = ch;
        }
        return new String(strChar).intern();
    }

    /**
     * Writes handle in base 128, most significant group first, with the high bit set on every byte
     * but the last. Example 840: 840 >> 7 = 6 gives 0x86, then 840 & 0x7f = 72 gives 0x48. At most
     * four bytes are written, which covers values below 2^28.
     */
    private void writeBase128(byte[] buffer, long handle) {

        if (handle >= 128) {
            if (handle >= (1 << 14)) {
                if (handle >= (1 << 21)) {
                    buffer[position] = (byte) ((handle >> 21) | 0x80);
                    position++;
                }
                buffer[position] = (byte) ((handle >> 14) | 0x80);
                position++;
            }
            buffer[position] = (byte) ((handle >> 7) | 0x80);
            position++;
        }
        buffer[position] = (byte) (handle & 0x7f);
        position++;
    }

	/**
	 * A one-character input is XORed with the fifth constant before decode applies the first.
	 */
	private static char[] toChars(String str) {
		char[] strChar = str.toCharArray();
		if (strChar.length == 1)
			strChar[0] ^= 99;
		return strChar;
	}

    byte[] encodeOid(String oidString) {
        // Integer.parseInt throws NumberFormatException on any non-numeric component.
        String input[] = oidString.split(separator);
        int values[] = new int[input.length];
        
        for (int pos = 0; pos < values.length; pos++) {
            values[pos] = Integer.parseInt(input[pos]);
        }
        // Needs at least two components. Components 1 and 2 give 1*40+2 = 42, which is 0x2A,
        // stored in one byte.
        byte firstByte = (byte) (values[0] * 40 + values[1]);

        // Four bytes per component matches the most that writeBase128 writes for one value.
        byte tmpData[] = new byte[4 * values.length];
        position = 0;
        for (int pos = 2; pos < values.length; pos++) {
            writeBase128(tmpData, values[pos]);
        }

        // position now counts the base-128 bytes written; the extra slot holds the combined first
        // byte.
        byte newValue[] = new byte[position + 1];
        newValue[0] = firstByte;
        System.arraycopy(tmpData, 0, newValue, 1, position);
        TlvEncoder tlvEncoder = new TlvEncoder();
        encoded = tlvEncoder.encodeTlv((byte) 6, newValue);
        return encoded;
    }

}
