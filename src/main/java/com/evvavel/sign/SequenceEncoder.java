package com.evvavel.sign;

/**
 * Wraps bytes as a DER SEQUENCE, tag 0x30, via TlvEncoder.
 */
class SequenceEncoder {

	public SequenceEncoder() {

	}

	static byte[] encode(byte[] name) {
		TlvEncoder superObject = new TlvEncoder();
		return superObject.encodeTlv((byte) 0x30, name);
	}

}
