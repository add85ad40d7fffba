package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

/**
 * A request to send: the signal map built from the server's certificate chain, the fixed entries
 * sent beside it, and the URL it goes to.
 */
public interface SignalProvider {
    Map collectSignals(CertificateChain certificateChain);

    Region getRegion();

    Map defaultEntries();

    String requestUrl();
}
