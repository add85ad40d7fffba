/*
 * Wires the wallet objects together. The constructor wraps three module factories with c_2.b and
 * feeds the Moshi provider into the mapper factory. The getters and inject then draw from the
 * stored repository and mapper providers. inject writes the mediator's fields through the
 * injector's static setters instead of creating an injector instance.
 */
package com.garvatro.components.wallet.di;

import com.garvatro.components.wallet.GooglePayMediator;
import com.garvatro.components.wallet.GooglePayMediator_MembersInjector;
import com.garvatro.components.wallet.common.GooglePayMapper;
import com.garvatro.components.wallet.data.repository.GooglePayRepositoryImpl;

import app.di5.c_2;
import app.di5.f_2;

public final class GooglePayComponentImpl implements GooglePayComponent {
    public final f_2 repositoryProvider;
    public final f_2 mapperProvider;

    public GooglePayComponentImpl(GooglePayModule module) {
        this.repositoryProvider = c_2.b(new GooglePayModule_ProvideGooglePayRepositoryImplFactory(module));
        // The Moshi provider stays local: only the mapper factory receives it, and nothing else in
        // this class can reach it.
        f_2 moshiProvider = c_2.b(new GooglePayModule_ProvideMoshiFactory(module));
        this.mapperProvider = c_2.b(new GooglePayModule_ProvideGooglePayMapperFactory(module, moshiProvider));
    }

    @Override
    public final GooglePayRepositoryImpl getGooglePayRepositoryImpl() {
        return (GooglePayRepositoryImpl)this.repositoryProvider.get();
    }

    @Override
    public final GooglePayMapper getGooglePayMapper() {
        return (GooglePayMapper)this.mapperProvider.get();
    }

    @Override
    public final void inject(GooglePayMediator mediator) {
        // The repository is set before the mapper, the same order that the injector's
        // injectMembers uses.
        GooglePayMediator_MembersInjector.injectRepository(mediator, (GooglePayRepositoryImpl)this.repositoryProvider.get());
        GooglePayMediator_MembersInjector.injectMapper(mediator, (GooglePayMapper)this.mapperProvider.get());
    }
}
