/*
 * Holds the certificate array passed in, in the form SignalProvider.collectSignals receives.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.security.cert.Certificate;

public final class CertificateChain {
    public final Certificate[] certificates;

    public CertificateChain(Certificate[] certificateArr) {
        this.certificates = certificateArr;
    }
}
