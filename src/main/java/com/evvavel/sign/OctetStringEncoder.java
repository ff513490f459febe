package com.evvavel.sign;

/**
 * Wraps bytes as a DER OCTET STRING, tag 0x04, via TlvEncoder.
 */
class OctetStringEncoder {

	public OctetStringEncoder() {

	}

	byte[] encode(byte[] sessionId) {
		TlvEncoder superObject = new TlvEncoder();
		return superObject.encodeTlv((byte) 0x04, sessionId);
	}

}
