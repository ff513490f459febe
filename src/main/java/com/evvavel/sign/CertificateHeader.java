/*
 * Assembles a signed block from five parts: a version value, two OID blocks, the signer's DER
 * certificate under tag 0xa0, and the signature set from SignatureBlock. The parts are
 * concatenated in that order and wrapped once more by SequenceEncoder. The class-level labels
 * array supplies both OID strings and is produced at class load by label from literal data. The
 * constructor only takes the certificate from the signer, and buildBlob redoes all encoding on
 * each call, overwriting encodedCert.
 */
package com.evvavel.sign;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

/**
 * Builds a DER-style block made of a version number, two encoded OIDs,
 * the signer's certificate (tagged 0xa0) and the block produced by
 * {@link SignatureBlock}.
 */
class CertificateHeader {

    /**
     * Built once at class load; indices 0 and 1 are passed to encodeOid in buildBlob.
     */
    private static String[] labels = {
        label(""),
        label("")
    };

    private KeyCertificate signer;
    private X509Certificate certificate;
    private byte[] payload;
    private byte[] encodedCert;

    public CertificateHeader(KeyCertificate signer, byte[] payload) {
        this.signer = signer;
        this.payload = payload;
        this.certificate = signer.getCertificate();
    }

    /**
     * XORs each character with a key that repeats every five positions (0x30, 0x10, 0x0a, 0x04,
     * 0x48) and interns the result. toCharsForDecode has already XORed a lone character with 0x48,
     * so a one-character input gets a net key of 0x78.
     */
    private static String label(String raw) {
        char[] chars = toCharsForDecode(raw);
        int n = chars.length;
        for (int i = 0; i < n; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 0x30; break;
                case 1: key = 0x10; break;
                case 2: key = 0x0a; break;
                case 3: key = 0x04; break;
                default: key = 0x48; break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }

    private static char[] toCharsForDecode(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x48;
        }
        return chars;
    }

    /**
     * Concatenates version, OIDs, certificate and signature block and
     * wraps the result.
     */
    byte[] buildBlob() {
        int count = Envelope.count;
        String firstOid = labels[0];
        String secondOid = labels[1];

        SignatureBlock block = new SignatureBlock(signer, payload);

        new SetEncoder();
        LengthEncoder lenEnc = new LengthEncoder();
        // The version is the value 1 passed through LengthEncoder.encodeLength.
        byte[] version = lenEnc.encodeLength(1);

        // certificate (raw DER)
        try {
            // A failure here is printed rather than thrown, so the method carries on with whatever
            // encodedCert held before.
            encodedCert = this.certificate.getEncoded();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }

        TlvEncoder tlv = new TlvEncoder();
        OidEncoder oidEnc = new OidEncoder();
        new SequenceEncoder();

        // The first OID gets the two-byte trailer 5, 0 appended and is then wrapped in a sequence
        // and then a set; the second OID is wrapped only in a sequence, with no trailer.
        byte[] firstOidBlock = SetEncoder.encode(SequenceEncoder.encode(appendTrailer(oidEnc.encodeOid(firstOid))));
        byte[] secondOidBlock = SequenceEncoder.encode(oidEnc.encodeOid(secondOid));

        // Certificate wrapped under tag 0xa0
        byte[] certTlv = tlv.encodeTlv((byte) 0xa0, encodedCert);

        // The block returned by SignatureBlock.sign is wrapped once more as a set.
        byte[] signatureSeq = SetEncoder.encode(block.sign());

        // Sizes the buffer as the sum of all five parts so the copies below fill it end to end
        // with no gap; for example, parts of 3, 15, 13, 900 and 400 bytes give 1331 bytes, with
        // the last copy starting at 931.
        byte[] combined = new byte[
                version.length + firstOidBlock.length + secondOidBlock.length + certTlv.length + signatureSeq.length];
        System.arraycopy(version, 0, combined, 0, version.length);
        int pos = 0 + version.length;
        System.arraycopy(firstOidBlock, 0, combined, pos, firstOidBlock.length);
        pos += firstOidBlock.length;
        System.arraycopy(secondOidBlock, 0, combined, pos, secondOidBlock.length);
        pos += secondOidBlock.length;
        System.arraycopy(certTlv, 0, combined, pos, certTlv.length);
        pos += certTlv.length;
        System.arraycopy(signatureSeq, 0, combined, pos, signatureSeq.length);

        byte[] result = SequenceEncoder.encode(combined);

        if (Element.debugEnabled) {
            Envelope.count = count + 1;
        }
        return result;
    }

    /**
     * Returns a copy two bytes longer that ends in 5 and 0, leaving the input array unchanged; for
     * a 9-byte OID encoding the result is 11 bytes, with 5 at index 9 and 0 at index 10.
     */
    private byte[] appendTrailer(byte[] src) {
        byte[] dest = new byte[src.length + 2];
        System.arraycopy(src, 0, dest, 0, src.length);
        dest[dest.length - 2] = 5;
        dest[dest.length - 1] = 0;
        return dest;
    }
}
