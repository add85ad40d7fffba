package com.zalmeza.android.fpjs_pro_internal;

import java.util.Map;

/**
 * A named provider that builds a signal map from a certificate chain.
 */
public interface SignalProvider {
    Map collectSignals(CertificateChain certificateChain);

    FavoritesContinuation getContinuation();

    Map getExtras();

    String getName();
}
