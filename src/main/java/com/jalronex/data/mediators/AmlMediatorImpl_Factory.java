/*
 * Builds AmlMediatorImpl objects on demand from a single stored Provider2 that must yield an
 * AmlRepository. get() reads and casts that value, then hands it to newInstance, which calls the
 * constructor.
 */
package com.jalronex.data.mediators;

import app.domain.AmlRepository;

import app.di5.Provider2;

public final class AmlMediatorImpl_Factory implements Provider2 {
  private final Provider2 amlRepositoryProvider;

  public AmlMediatorImpl_Factory(Provider2 amlRepositoryProvider) {
    this.amlRepositoryProvider = amlRepositoryProvider;
  }

  @Override
  public AmlMediatorImpl get() {
    // This runs on each call, so every call returns a new mediator; nothing is cached here.
    return newInstance((AmlRepository) amlRepositoryProvider.get());
  }

  public static AmlMediatorImpl_Factory create(
      Provider2 amlRepositoryProvider) {
    return new AmlMediatorImpl_Factory(amlRepositoryProvider);
  }

  public static AmlMediatorImpl newInstance(AmlRepository amlRepository) {
    return new AmlMediatorImpl(amlRepository);
  }
}
