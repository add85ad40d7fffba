package com.jalronex.data.mediators;

import fn.AmlRepository;

import app.di5.f_2;

public final class AmlMediatorImpl_Factory implements f_2 {
  private final f_2 amlRepositoryProvider;

  public AmlMediatorImpl_Factory(f_2 amlRepositoryProvider) {
    this.amlRepositoryProvider = amlRepositoryProvider;
  }

  @Override
  public AmlMediatorImpl get() {
    // Each call resolves the repository again and builds a new mediator; a provider yielding
    // another type fails here with ClassCastException.
    return newInstance((AmlRepository) amlRepositoryProvider.get());
  }

  public static AmlMediatorImpl_Factory create(
      f_2 amlRepositoryProvider) {
    return new AmlMediatorImpl_Factory(amlRepositoryProvider);
  }

  public static AmlMediatorImpl newInstance(AmlRepository amlRepository) {
    return new AmlMediatorImpl(amlRepository);
  }
}
