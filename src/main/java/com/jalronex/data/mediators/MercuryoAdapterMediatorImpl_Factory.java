package com.jalronex.data.mediators;

import fn.MercuryoAdapterRepository;

import app.di5.f_2;

public final class MercuryoAdapterMediatorImpl_Factory implements f_2 {
  private final f_2 mercuryoAdapterRepositoryProvider;

  public MercuryoAdapterMediatorImpl_Factory(
      f_2 mercuryoAdapterRepositoryProvider) {
    this.mercuryoAdapterRepositoryProvider = mercuryoAdapterRepositoryProvider;
  }

  @Override
  public MercuryoAdapterMediatorImpl get() {
    // Each call asks the provider again and returns a fresh mediator. If the provider yields
    // another type, the cast throws ClassCastException.
    return newInstance((MercuryoAdapterRepository) mercuryoAdapterRepositoryProvider.get());
  }

  public static MercuryoAdapterMediatorImpl_Factory create(
      f_2 mercuryoAdapterRepositoryProvider) {
    return new MercuryoAdapterMediatorImpl_Factory(mercuryoAdapterRepositoryProvider);
  }

  public static MercuryoAdapterMediatorImpl newInstance(
      MercuryoAdapterRepository mercuryoAdapterRepository) {
    return new MercuryoAdapterMediatorImpl(mercuryoAdapterRepository);
  }
}
