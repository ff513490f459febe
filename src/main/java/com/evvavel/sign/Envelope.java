/*
 * Builds a DER-style byte structure from the OID held in encodedName and the blob that
 * CertificateHeader builds from the certificate and payload, with the blob placed under the
 * context-specific [0] tag 0xA0. encode creates its encoder objects locally, so the position state
 * inside OidEncoder is never shared between calls or envelopes.
 */
package com.evvavel.sign;

public class Envelope {

	/**
	 * LengthEncoder reads this value; while it is zero, encodeLength returns as soon as it has
	 * built its bytes.
	 */
	public static int count = 0;
	private static String encodedName = decode(toChars(""));
	
    private KeyCertificate source;
    private byte[] payload;

    /**
     * Keeps the caller's array reference without copying it, so changes made to that array before
     * encode() show up in the output.
     */
    public Envelope(KeyCertificate knownCertificate, byte[] newPayload) {
        source = knownCertificate;
        payload = newPayload;
    }

    /**
     * XORs each character in place with one of five constants picked by index modulo 5, then
     * interns the result.
     */
    private static String decode(char[] strChar) {
        for (int i = 0, count = strChar.length; i < count; i++) {
            char ch = strChar[i];
            switch (i % 5) {
            case 0:
                ch ^= 13;
                break;
            case 1:
                ch ^= 93;
                break;
            case 2:
                ch ^= 9;
                break;
            case 3:
                ch ^= 100;
                break;
            default:
                ch ^= 50;
            }
            strChar[i] = ch;
        }
        return new String(strChar).intern();
    }

    /**
     * A one-character input is XORed with the fifth constant here, and decode then applies the
     * first constant to that same character.
     */
    private static char[] toChars(String str) {
        char[] strChar = str.toCharArray();
        if (strChar.length == 1)
            strChar[0] ^= 50;
        return strChar;
    }

    public byte[] encode() {
        String decodeName = encodedName;
        
        CertificateHeader header = new CertificateHeader(source, payload);
        SequenceEncoder blockEncoder = new SequenceEncoder();
        OidEncoder oidEncoder = new OidEncoder();
        TlvEncoder tlvEncoder = new TlvEncoder();
        
        // encodedName is computed once at class load, so every envelope encodes the same OID.
        byte[] oidEncoded = oidEncoder.encodeOid(decodeName);
        byte[] calculatedCert = header.buildBlob();
        byte[] blockFirstByte = tlvEncoder.encodeTlv((byte) 0xA0, calculatedCert);

        // OID followed by the tagged block, wrapped in a sequence
        byte[] bufShort = new byte[oidEncoded.length + blockFirstByte.length];
        System.arraycopy(oidEncoded, 0, bufShort, 0, oidEncoded.length);
        System.arraycopy(blockFirstByte, 0, bufShort, oidEncoded.length, blockFirstByte.length);
        return blockEncoder.encode(bufShort);
    }

}
