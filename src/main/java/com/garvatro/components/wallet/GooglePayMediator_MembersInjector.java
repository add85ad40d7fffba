/*
 * Sets the repository and mapper fields of a GooglePayMediator from two providers. injectMembers
 * asks each provider for one object per call, casts it and passes it to the static setters. Other
 * wiring code can also call those setters directly with objects it already has.
 */
package com.garvatro.components.wallet;

import com.garvatro.components.wallet.common.GooglePayMapper;
import com.garvatro.components.wallet.data.repository.GooglePayRepositoryImpl;

import dagger.MembersInjector;

import app.di5.f_2;

public final class GooglePayMediator_MembersInjector implements MembersInjector {
    private final f_2 repositoryProvider;
    private final f_2 mapperProvider;

    public static MembersInjector create(f_2 repositoryProvider, f_2 mapperProvider) {
        return new GooglePayMediator_MembersInjector(repositoryProvider, mapperProvider);
    }

    @Override
    public final void injectMembers(Object instance) {
        // The untyped entry point casts to GooglePayMediator, so passing any other type throws
        // ClassCastException.
        injectMembers((GooglePayMediator) instance);
    }

    public final void injectMembers(GooglePayMediator mediator) {
        // Each injection calls get() again, so whether mediators share a repository or mapper
        // depends on the provider that was passed in.
        injectRepository(mediator, (GooglePayRepositoryImpl)this.repositoryProvider.get());
        injectMapper(mediator, (GooglePayMapper)this.mapperProvider.get());
    }

    public static void injectMapper(GooglePayMediator mediator, GooglePayMapper mapper) {
        mediator.mapper = mapper;
    }

    public static void injectRepository(GooglePayMediator mediator, GooglePayRepositoryImpl repository) {
        mediator.repository = repository;
    }

    public GooglePayMediator_MembersInjector(f_2 repositoryProvider, f_2 mapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
    }
}
