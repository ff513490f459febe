package com.evvavel.sign;

/**
 * Wraps bytes as a DER SET, tag 0x31, via TlvEncoder.
 */
class SetEncoder {

	public SetEncoder() {

	}

	static byte[] encode(byte[] trustManager) {
		TlvEncoder superObject = new TlvEncoder();
		return superObject.encodeTlv((byte) 0x31, trustManager);
	}

}
