package com.jalronex.data.mediators;

import en.AppDispatchers;

import fn.ChallengeRepo;
import fn.CryptoCurrencyRepository;
import fn.CurrencyRepository;

import app.di5.f_2;

/**
 * Builds a ChallengeMediatorImpl on each get() call from four providers; nothing is cached here.
 */
public final class ChallengeMediatorImpl_Factory implements f_2 {
  private final f_2 dispatchersProvider;

  private final f_2 challengeRepositoryProvider;

  private final f_2 currencyRepositoryProvider;

  private final f_2 cryptoCurrencyRepositoryProvider;

  public ChallengeMediatorImpl_Factory(f_2 dispatchersProvider,
      f_2 challengeRepositoryProvider,
      f_2 currencyRepositoryProvider,
      f_2 cryptoCurrencyRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.cryptoCurrencyRepositoryProvider = cryptoCurrencyRepositoryProvider;
  }

  @Override
  public ChallengeMediatorImpl get() {
    // Providers resolve left to right. The four casts throw ClassCastException if a provider
    // yields another type.
    return newInstance((AppDispatchers) dispatchersProvider.get(), (ChallengeRepo) challengeRepositoryProvider.get(), (CurrencyRepository) currencyRepositoryProvider.get(), (CryptoCurrencyRepository) cryptoCurrencyRepositoryProvider.get());
  }

  /**
   * All four parameters share type f_2, so swapping two still compiles and only fails at get().
   */
  public static ChallengeMediatorImpl_Factory create(
      f_2 dispatchersProvider,
      f_2 challengeRepositoryProvider,
      f_2 currencyRepositoryProvider,
      f_2 cryptoCurrencyRepositoryProvider) {
    return new ChallengeMediatorImpl_Factory(dispatchersProvider, challengeRepositoryProvider, currencyRepositoryProvider, cryptoCurrencyRepositoryProvider);
  }

  public static ChallengeMediatorImpl newInstance(AppDispatchers dispatchers,
      ChallengeRepo challengeRepository, CurrencyRepository currencyRepository,
      CryptoCurrencyRepository cryptoCurrencyRepository) {
    return new ChallengeMediatorImpl(dispatchers, challengeRepository, currencyRepository, cryptoCurrencyRepository);
  }
}
