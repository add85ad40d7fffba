/*
 * Builds a new GooglePayMapper on each get() from the Moshi that the given provider returns.
 * newInstance lets callers that already hold a Moshi skip the provider.
 */
package com.garvatro.components.wallet.common;

import com.squareup.moshi.Moshi;

import app.di5.f_2;

public final class GooglePayMapper_Factory implements f_2 {
    private final f_2 moshiProvider;

    public static GooglePayMapper_Factory create(f_2 moshiProvider) {
        return new GooglePayMapper_Factory(moshiProvider);
    }

    public static GooglePayMapper newInstance(Moshi moshi) {
        return new GooglePayMapper(moshi);
    }

    @Override
    public final GooglePayMapper get() {
        // The provider result is cast, so a value that is not a Moshi fails here with
        // ClassCastException.
        return newInstance((Moshi)this.moshiProvider.get());
    }

    public GooglePayMapper_Factory(f_2 moshiProvider) {
        this.moshiProvider = moshiProvider;
    }
}
