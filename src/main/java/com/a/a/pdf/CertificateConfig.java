/*
 * Holds an X.509 certificate with an integer flags value and minimum and maximum key sizes, each
 * stored and returned as given by plain getters and setters, with no check that the minimum stays
 * at or below the maximum.
 */
package com.a.a.pdf;

import java.security.cert.X509Certificate;

public class CertificateConfig {
    int flags;
    X509Certificate certificate;
    int minKeySize;
    int maxKeySize;

    public X509Certificate getCertificate() {
        return certificate;
    }

    public int getMinKeySize() {
        return minKeySize;
    }
    public void setMinKeySize(int minKeySize) {
        this.minKeySize = minKeySize;
    }

    public void setCertificate(X509Certificate certificate) {
        this.certificate = certificate;
    }

    public int getMaxKeySize() {
        return maxKeySize;
    }

    public void setMaxKeySize(int i) {
        maxKeySize = i;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int i) {
        flags = i;
    }
}
