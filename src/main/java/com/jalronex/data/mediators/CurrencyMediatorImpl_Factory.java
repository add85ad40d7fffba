/*
 * Creates CurrencyMediatorImpl objects from dispatchers, a currency repository and a profile
 * repository, each taken from its own Provider2. get() resolves the three in that order, casts
 * them and calls newInstance, so every call returns a new mediator. The factory holds nothing but
 * the three final provider fields.
 */
package com.jalronex.data.mediators;

import app.dispatchers.AppDispatchers;

import app.rates2.CurrencyRepository;
import repositories.ProfileRepository;

import app.di5.Provider2;

public final class CurrencyMediatorImpl_Factory implements Provider2 {
  private final Provider2 dispatchersProvider;

  private final Provider2 currencyRepositoryProvider;

  private final Provider2 profileRepositoryProvider;

  public CurrencyMediatorImpl_Factory(Provider2 dispatchersProvider,
      Provider2 currencyRepositoryProvider,
      Provider2 profileRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public CurrencyMediatorImpl get() {
    // All three get() calls happen on each invocation; whether they return shared or new objects
    // depends on the providers.
    return newInstance((AppDispatchers) dispatchersProvider.get(), (CurrencyRepository) currencyRepositoryProvider.get(), (ProfileRepository) profileRepositoryProvider.get());
  }

  /**
   * The three Provider2 parameters cannot be told apart by type, so a swapped order compiles and fails
   * at get().
   */
  public static CurrencyMediatorImpl_Factory create(Provider2 dispatchersProvider,
      Provider2 currencyRepositoryProvider,
      Provider2 profileRepositoryProvider) {
    return new CurrencyMediatorImpl_Factory(dispatchersProvider, currencyRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * This is the direct path to the constructor that get() also uses.
   */
  public static CurrencyMediatorImpl newInstance(AppDispatchers dispatchers,
      CurrencyRepository currencyRepository, ProfileRepository profileRepository) {
    return new CurrencyMediatorImpl(dispatchers, currencyRepository, profileRepository);
  }
}
