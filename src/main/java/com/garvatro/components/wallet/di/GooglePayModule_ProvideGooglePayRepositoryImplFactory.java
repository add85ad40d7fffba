/*
 * Supplies GooglePayRepositoryImpl objects for a GooglePayModule. get() passes the stored module
 * to the static provide method, which builds a fresh repository on every call. Any reuse of one
 * repository has to come from whoever wraps this factory.
 */
package com.garvatro.components.wallet.di;

import com.garvatro.components.wallet.data.repository.GooglePayRepositoryImpl;

import app.di5.f_2;

public final class GooglePayModule_ProvideGooglePayRepositoryImplFactory implements f_2 {
    private final GooglePayModule module;

    public static GooglePayModule_ProvideGooglePayRepositoryImplFactory create(GooglePayModule module) {
        return new GooglePayModule_ProvideGooglePayRepositoryImplFactory(module);
    }

    public static GooglePayRepositoryImpl provideGooglePayRepositoryImpl(GooglePayModule module) {
        return new GooglePayRepositoryImpl();
    }

    public final GooglePayRepositoryImpl get() {
        return provideGooglePayRepositoryImpl(this.module);
    }

    public GooglePayModule_ProvideGooglePayRepositoryImplFactory(GooglePayModule module) {
        this.module = module;
    }
}
