/*
 * Supplies SumsubMediatorImpl from one SumsubRepository passed in as a Provider2. The provider is
 * asked only inside get, and each get returns a new SumsubMediatorImpl built through newInstance.
 */
package com.jalronex.data.mediators;

import app.di5.Provider2;

import repositories.SumsubRepository;

public final class SumsubMediatorImpl_Factory implements Provider2<SumsubMediatorImpl> {
  private final Provider2<SumsubRepository> sumsubRepositoryProvider;

  public SumsubMediatorImpl_Factory(Provider2<SumsubRepository> sumsubRepositoryProvider) {
    this.sumsubRepositoryProvider = sumsubRepositoryProvider;
  }

  @Override
  public SumsubMediatorImpl get() {
    return newInstance(sumsubRepositoryProvider.get());
  }

  public static SumsubMediatorImpl_Factory create(
      Provider2<SumsubRepository> sumsubRepositoryProvider) {
    return new SumsubMediatorImpl_Factory(sumsubRepositoryProvider);
  }

  /**
   * Skips the provider when a SumsubRepository instance is already available.
   */
  public static SumsubMediatorImpl newInstance(SumsubRepository sumsubRepository) {
    return new SumsubMediatorImpl(sumsubRepository);
  }
}
