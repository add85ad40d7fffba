/*
 * Builds CryptoCurrencyMediatorImpl objects from one Provider2 that must yield a
 * CryptoCurrencyRepository. get() reads that provider on every call and passes the cast value to
 * newInstance, which calls the constructor.
 */
package com.jalronex.data.mediators;

import app.rates2.CryptoCurrencyRepository;

import app.di5.Provider2;

public final class CryptoCurrencyMediatorImpl_Factory implements Provider2 {
  private final Provider2 cryptoCurrencyRepositoryProvider;

  public CryptoCurrencyMediatorImpl_Factory(
      Provider2 cryptoCurrencyRepositoryProvider) {
    this.cryptoCurrencyRepositoryProvider = cryptoCurrencyRepositoryProvider;
  }

  @Override
  public CryptoCurrencyMediatorImpl get() {
    // A provider of the wrong type shows up here as a ClassCastException, not when the factory is
    // created.
    return newInstance((CryptoCurrencyRepository) cryptoCurrencyRepositoryProvider.get());
  }

  public static CryptoCurrencyMediatorImpl_Factory create(
      Provider2 cryptoCurrencyRepositoryProvider) {
    return new CryptoCurrencyMediatorImpl_Factory(cryptoCurrencyRepositoryProvider);
  }

  public static CryptoCurrencyMediatorImpl newInstance(
      CryptoCurrencyRepository cryptoCurrencyRepository) {
    return new CryptoCurrencyMediatorImpl(cryptoCurrencyRepository);
  }
}
