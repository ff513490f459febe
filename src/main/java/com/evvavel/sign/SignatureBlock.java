/*
 * Signs the payload with the signer's private key and returns one SequenceEncoder-wrapped block.
 * The block holds, in order, the version value, the issuer name with serial number, two OID blocks
 * and the signature wrapped as an octet string. The labels table, built at class load, supplies
 * both OID strings, the algorithm name for Signature.getInstance and the message prefixes for
 * failures. The constructor only stores the signer and payload; sign does all the work and stores
 * the wrapped signature in the signature field, so each call signs again.
 */
package com.evvavel.sign;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.X509Certificate;

/**
 * Constructs the signed-data block: adds the issuer/serial, signs the
 * given data with the signer's private key, and wraps everything
 * with two encoded OIDs.
 */
class SignatureBlock {

    /**
     * Indices 0 and 2 are passed to encodeOid, index 1 to Signature.getInstance, and indices 3 to
     * 5 prefix the PdfException messages.
     */
    private static String[] labels = {
        label(""),
        label(""),
        label(""),
        label(""),
        label(""),
        label("")
    };

    private X509Certificate certificate;
    private KeyCertificate signer;
    private byte[] signature;
    private byte[] dataToSign;

    public SignatureBlock(KeyCertificate signer, byte[] dataToSign) {
        this.certificate = signer.getCertificate();
        this.dataToSign = dataToSign;
        this.signer = signer;
    }

    /**
     * Uses the same five-position XOR as the other label helpers, with keys 0x34, 0x7a, 0x2b, 0x71
     * and 0x09; a lone character is XORed with 0x09 first, giving a net key of 0x3d.
     */
    private static String label(String raw) {
        char[] chars = toCharsForDecode(raw);
        int n = chars.length;
        for (int i = 0; i < n; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 0x34; break;
                case 1: key = 0x7a; break;
                case 2: key = 0x2b; break;
                case 3: key = 0x71; break;
                default: key = 0x09; break;
            }
            chars[i] ^= key;
        }
        return new String(chars).intern();
    }

    private static char[] toCharsForDecode(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] ^= 0x09;
        }
        return chars;
    }

    /**
     * Appends the bytes 5 and 0 after the OID encoding; in sign both OIDs get this trailer, unlike
     * the second OID in CertificateHeader.
     */
    private byte[] appendTrailer(byte[] src) {
        byte[] dest = new byte[src.length + 2];
        System.arraycopy(src, 0, dest, 0, src.length);
        dest[dest.length - 2] = 5;
        dest[dest.length - 1] = 0;
        return dest;
    }

    /** Returns the encoded issuer name followed by the wrapped serial number. */
    private byte[] issuerAndSerial() {
        // The issuer is the full DER encoding from X500Principal. The serial comes from
        // BigInteger.toByteArray in two's complement, with a leading zero byte when the high bit
        // is set; for example, serial 200 gives 00 C8.
        byte[] issuer = certificate.getIssuerX500Principal().getEncoded();
        byte[] rawSerial = certificate.getSerialNumber().toByteArray();

        LengthEncoder lenEnc = new LengthEncoder();
        // The wrapped serial directly follows the issuer bytes; sign then places the pair in one
        // sequence.
        byte[] serialSeq = lenEnc.wrap(rawSerial);

        byte[] combined = new byte[issuer.length + serialSeq.length];
        int pos = issuer.length;
        System.arraycopy(issuer, 0, combined, 0, issuer.length);
        System.arraycopy(serialSeq, 0, combined, issuer.length, serialSeq.length);
        return combined;
    }

    /**
     * Signs the data and returns the wrapped concatenation of
     * version, issuer/serial, two OIDs and the signature.
     */
    byte[] sign() {
        boolean flag = Envelope.count != 0;
        String firstOid = labels[0];
        String secondOid = labels[2];

        LengthEncoder le = new LengthEncoder();
        // Version 1 is encoded the same way as in CertificateHeader.
        byte[] version = le.encodeLength(1);

        byte[] issuer = issuerAndSerial();
        new SequenceEncoder();
        byte[] issuerEnc = SequenceEncoder.encode(issuer);

        OidEncoder oidEnc = new OidEncoder();
        byte[] firstOidBlock = SequenceEncoder.encode(appendTrailer(oidEnc.encodeOid(firstOid)));
        byte[] secondOidBlock = SequenceEncoder.encode(appendTrailer(oidEnc.encodeOid(secondOid)));

        OctetStringEncoder encA = new OctetStringEncoder();
        try {
            // Any of the three signing steps can fail, through an unknown algorithm name, a
            // rejected key or a signing error. Each failure becomes an unchecked PdfException
            // whose message is a label prefix followed by the cause's text, and no block is built.
            Signature sigEngine = Signature.getInstance(labels[1]);
            sigEngine.initSign(signer.getPrivateKey());
            sigEngine.update(dataToSign);
            byte[] rawSig = sigEngine.sign();
            // The raw signature is wrapped by OctetStringEncoder and kept in the field, replacing
            // the result of any earlier call.
            signature = encA.encode(rawSig);
        } catch (InvalidKeyException e) {
            throw new PdfException(labels[4] + e);
        } catch (SignatureException e) {
            throw new PdfException(labels[5] + e);
        } catch (NoSuchAlgorithmException e) {
            throw new PdfException(labels[3] + e);
        }

        // The buffer holds the five parts exactly; for example, parts of 3, 120, 13, 15 and 259
        // bytes give 410 bytes, with the signature copy starting at 151.
        byte[] combined = new byte[
                version.length + issuerEnc.length + firstOidBlock.length
                + secondOidBlock.length + signature.length];
        int pos = 0;
        System.arraycopy(version, 0, combined, 0, version.length);
        pos += version.length;
        System.arraycopy(issuerEnc, 0, combined, pos, issuerEnc.length);
        pos += issuerEnc.length;
        System.arraycopy(firstOidBlock, 0, combined, pos, firstOidBlock.length);
        pos += firstOidBlock.length;
        System.arraycopy(secondOidBlock, 0, combined, pos, secondOidBlock.length);
        pos += secondOidBlock.length;
        System.arraycopy(signature, 0, combined, pos, signature.length);

        byte[] result = SequenceEncoder.encode(combined);
        if (flag) {
            Element.debugEnabled = !Element.debugEnabled;
        }
        return result;
    }
}
