/*
 * Provides ExchangeMediatorImpl objects built from an ExchangeRepository and a ProfileRepository.
 * The constructor or create stores the two Provider2 sources, and get() reads both on each call,
 * casts them and hands them to newInstance.
 */
package com.jalronex.data.mediators;

import app.rates2.ExchangeRepository;
import repositories.ProfileRepository;

import app.di5.Provider2;

public final class ExchangeMediatorImpl_Factory implements Provider2 {
  private final Provider2 exchangeRepositoryProvider;

  private final Provider2 profileRepositoryProvider;

  public ExchangeMediatorImpl_Factory(Provider2 exchangeRepositoryProvider,
      Provider2 profileRepositoryProvider) {
    this.exchangeRepositoryProvider = exchangeRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ExchangeMediatorImpl get() {
    // The exchange repository is read before the profile repository, so an exception from the
    // first stops the second from being read.
    return newInstance((ExchangeRepository) exchangeRepositoryProvider.get(), (ProfileRepository) profileRepositoryProvider.get());
  }

  public static ExchangeMediatorImpl_Factory create(
      Provider2 exchangeRepositoryProvider,
      Provider2 profileRepositoryProvider) {
    return new ExchangeMediatorImpl_Factory(exchangeRepositoryProvider, profileRepositoryProvider);
  }

  public static ExchangeMediatorImpl newInstance(ExchangeRepository exchangeRepository,
      ProfileRepository profileRepository) {
    return new ExchangeMediatorImpl(exchangeRepository, profileRepository);
  }
}
