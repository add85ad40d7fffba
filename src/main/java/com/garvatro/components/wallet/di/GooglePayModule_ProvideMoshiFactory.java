/*
 * Hands out the Moshi that GooglePayModule.provideMoshi builds, and asks the module again on each
 * get() call.
 */
package com.garvatro.components.wallet.di;

import com.squareup.moshi.Moshi;

import app.di5.f_2;

import app.http2.e_2;

public final class GooglePayModule_ProvideMoshiFactory implements f_2 {
    private final GooglePayModule module;

    public static GooglePayModule_ProvideMoshiFactory create(GooglePayModule module) {
        return new GooglePayModule_ProvideMoshiFactory(module);
    }

    public static Moshi provideMoshi(GooglePayModule module) {
        Moshi moshi = module.provideMoshi();
        // The instance is passed to e_2.c first and is then returned as the same object.
        e_2.c(moshi);
        return moshi;
    }

    public final Moshi get() {
        return provideMoshi(this.module);
    }

    public GooglePayModule_ProvideMoshiFactory(GooglePayModule module) {
        this.module = module;
    }
}
