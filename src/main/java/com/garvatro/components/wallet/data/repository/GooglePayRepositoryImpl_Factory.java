/*
 * Creates a new GooglePayRepositoryImpl with its no-argument constructor on each get() or
 * newInstance() call. create() returns d_2.a instead of building a factory.
 */
package com.garvatro.components.wallet.data.repository;

import com.garvatro.components.wallet.d_2;

import app.di5.f_2;

public final class GooglePayRepositoryImpl_Factory implements f_2 {
    public static GooglePayRepositoryImpl_Factory create() {
        return d_2.a;
    }

    public static GooglePayRepositoryImpl newInstance() {
        return new GooglePayRepositoryImpl();
    }

    public final GooglePayRepositoryImpl get() {
        return newInstance();
    }
}
