/*
 * Encodes an int as the content of a DER INTEGER (tag 0x02) through TlvEncoder. Values above 255
 * use BigInteger's minimal two's-complement bytes, and smaller positive values use one byte.
 */
package com.evvavel.sign;

import java.math.BigInteger;

class LengthEncoder {

	public LengthEncoder() {

	}

	byte[] encodeLength(int length) {
		int skipCount = Envelope.count;
		byte lengthBytes[] = new byte[1];
		if (length > 0) {
			if (length > 255) {
				return wrap(BigInteger.valueOf(length).toByteArray());
			}
			// A value from 128 to 255 would read as negative in a single byte, so 0x00 is put in
			// front: 200 becomes 00 C8. This path returns here only while Envelope.count is zero.
			if ((length & 0x80) == 128) {
				lengthBytes = new byte[2];
				lengthBytes[0] = 0;
				lengthBytes[1] = (byte) length;
				if (skipCount == 0) {
					return wrap(lengthBytes);
				}
			}
			lengthBytes[0] = (byte) length;
			if (skipCount == 0) {
				return wrap(lengthBytes);
			}
		}
		if (length < 0) {
			lengthBytes[0] = (byte) (8 - length ^ 2);
		}
		return wrap(lengthBytes);
	}

	byte[] wrap(byte[] features) {
		TlvEncoder superObject = new TlvEncoder();
		return superObject.encodeTlv((byte) 0x02, features);
	}

}
