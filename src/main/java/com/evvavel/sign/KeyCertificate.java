/*
 * Holds a private key with its X.509 certificate and derives a display alias from the
 * certificate's subject name. The first time getAlias finds alias null, it stores the result of
 * findCommonName there. A value set in alias beforehand is returned unchanged. labels supplies the
 * component prefix searched for and the fallback text.
 */
package com.evvavel.sign;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class KeyCertificate {
    /**
     * Eight strings decoded at class load; findCommonName uses index 7 as the prefix to match and
     * index 6 as the fallback.
     */
    private static String[] labels = new String[]{decodeString(xorCharArray("")), decodeString(xorCharArray("")), decodeString(xorCharArray("")), decodeString(xorCharArray("")), decodeString(xorCharArray("")), decodeString(xorCharArray("")), decodeString(xorCharArray("")), decodeString(xorCharArray(""))};
    String alias;
    private X509Certificate certificate;
    public PrivateKey privateKey;

    private static String decodeString(char[] charArray) {
        int length = charArray.length;
        for (int i = 0; length > i; i++) {
            int i2;
            switch (i % 5) {
                case 0:
                    i2 = 75;
                    break;
                case 1:
                    i2 = 63;
                    break;
                case 2:
                    i2 = 39;
                    break;
                case 3:
                    i2 = 5;
                    break;
                default:
                    i2 = 4;
                    break;
            }
            charArray[i] = (char) (charArray[i] ^ i2);
        }
        return new String(charArray).intern();
    }

    private static char[] xorCharArray(String string) {
        char[] charArray = string.toCharArray();
        if (charArray.length == 1) {
            charArray[0] ^= 4;
        }
        return charArray;
    }

    /**
     * Splits the subject distinguished name into components and returns the second piece of the
     * first component that starts with labels[7]. If that component splits into fewer than two
     * pieces, or no component matches, labels[6] is returned.
     */
    private String findCommonName() {
        String[] components = this.certificate.getSubjectX500Principal().getName().split("");
        int flag = PdfFlags.debugMode;
        int i = 0;
        // With debugMode at 0, an empty component array skips the loop.
        if (flag != 0 || i < components.length) {
            do {
                if (components[i].startsWith(labels[7])) {
                    String[] parts = components[i].split("");
                    if (parts.length > 1) {
                        return parts[1];
                    }
                    return labels[6];
                }
            } while (++i < components.length);
        }
        return labels[6];
    }

    public PrivateKey getPrivateKey() {
        return this.privateKey;
    }

    public X509Certificate getCertificate() {
        return this.certificate;
    }

    /**
     * Computed lazily through findCommonName, which dereferences certificate.
     */
    public String getAlias() {
        if (this.alias == null) {
            this.alias = findCommonName();
        }
        return this.alias;
    }

    public String getSubjectName() {
        return this.certificate.getSubjectX500Principal().getName();
    }
}
