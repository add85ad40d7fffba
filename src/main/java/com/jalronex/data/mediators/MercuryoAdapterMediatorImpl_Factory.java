/*
 * Builds MercuryoAdapterMediatorImpl objects from one Provider2 that must yield a
 * MercuryoAdapterRepository. get() reads the provider once per call, casts the value and passes it
 * to newInstance, which calls the constructor.
 */
package com.jalronex.data.mediators;

import app.domain.MercuryoAdapterRepository;

import app.di5.Provider2;

public final class MercuryoAdapterMediatorImpl_Factory implements Provider2 {
  private final Provider2 mercuryoAdapterRepositoryProvider;

  public MercuryoAdapterMediatorImpl_Factory(
      Provider2 mercuryoAdapterRepositoryProvider) {
    this.mercuryoAdapterRepositoryProvider = mercuryoAdapterRepositoryProvider;
  }

  @Override
  public MercuryoAdapterMediatorImpl get() {
    // A value of any other type makes this cast throw ClassCastException, and no mediator is
    // returned.
    return newInstance((MercuryoAdapterRepository) mercuryoAdapterRepositoryProvider.get());
  }

  public static MercuryoAdapterMediatorImpl_Factory create(
      Provider2 mercuryoAdapterRepositoryProvider) {
    return new MercuryoAdapterMediatorImpl_Factory(mercuryoAdapterRepositoryProvider);
  }

  public static MercuryoAdapterMediatorImpl newInstance(
      MercuryoAdapterRepository mercuryoAdapterRepository) {
    return new MercuryoAdapterMediatorImpl(mercuryoAdapterRepository);
  }
}
