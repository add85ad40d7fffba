/*
 * Supplies ChallengeMediatorImpl objects built from four Provider2 sources: dispatchers, a
 * challenge repository and two currency repositories. get() reads all four and casts them to
 * AppDispatchers, ChallengeRepo, CurrencyRepository and CryptoCurrencyRepository. It then passes
 * them through newInstance to the constructor, producing a new mediator on each call.
 */
package com.jalronex.data.mediators;

import app.dispatchers.AppDispatchers;

import repositories.ChallengeRepo;
import app.rates2.CryptoCurrencyRepository;
import app.rates2.CurrencyRepository;

import app.di5.Provider2;

public final class ChallengeMediatorImpl_Factory implements Provider2 {
  private final Provider2 dispatchersProvider;

  private final Provider2 challengeRepositoryProvider;

  private final Provider2 currencyRepositoryProvider;

  private final Provider2 cryptoCurrencyRepositoryProvider;

  public ChallengeMediatorImpl_Factory(Provider2 dispatchersProvider,
      Provider2 challengeRepositoryProvider,
      Provider2 currencyRepositoryProvider,
      Provider2 cryptoCurrencyRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.cryptoCurrencyRepositoryProvider = cryptoCurrencyRepositoryProvider;
  }

  @Override
  public ChallengeMediatorImpl get() {
    // Providers are read left to right on every call. If one throws or yields the wrong type, the
    // providers after it are not read and no mediator is built.
    return newInstance((AppDispatchers) dispatchersProvider.get(), (ChallengeRepo) challengeRepositoryProvider.get(), (CurrencyRepository) currencyRepositoryProvider.get(), (CryptoCurrencyRepository) cryptoCurrencyRepositoryProvider.get());
  }

  /**
   * All four parameters share type Provider2, so swapping two still compiles and only fails at get().
   */
  public static ChallengeMediatorImpl_Factory create(
      Provider2 dispatchersProvider,
      Provider2 challengeRepositoryProvider,
      Provider2 currencyRepositoryProvider,
      Provider2 cryptoCurrencyRepositoryProvider) {
    return new ChallengeMediatorImpl_Factory(dispatchersProvider, challengeRepositoryProvider, currencyRepositoryProvider, cryptoCurrencyRepositoryProvider);
  }

  /**
   * Takes objects that are already resolved, so a mediator can be built here without any
   * Provider2; get() routes through this method.
   */
  public static ChallengeMediatorImpl newInstance(AppDispatchers dispatchers,
      ChallengeRepo challengeRepository, CurrencyRepository currencyRepository,
      CryptoCurrencyRepository cryptoCurrencyRepository) {
    return new ChallengeMediatorImpl(dispatchers, challengeRepository, currencyRepository, cryptoCurrencyRepository);
  }
}
