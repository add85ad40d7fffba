/*
 * Creates FiatTransactionMediatorImpl objects from four Provider2 sources: currency, crypto
 * currency and fiat wallet repositories, plus one whose value must be an OperationSource. get()
 * reads each in declaration order, casts it and passes the four objects to newInstance, which
 * calls the constructor. Every call returns a new mediator, and the factory itself keeps only the
 * four final provider references.
 */
package com.jalronex.data.mediators;

import app.rates2.CryptoCurrencyRepository;
import app.rates2.CurrencyRepository;
import domain.OperationSource;
import app.repository.FiatWalletRepository;

import app.di5.Provider2;

public final class FiatTransactionMediatorImpl_Factory implements Provider2 {
  private final Provider2 currencyRepositoryProvider;

  private final Provider2 cryptoCurrencyRepositoryProvider;

  private final Provider2 fiatWalletRepositoryProvider;

  /**
   * get() casts this provider's value to OperationSource, and newInstance passes it on as
   * fiatTransactionRepository, so the provider must yield that type.
   */
  private final Provider2 fiatTransactionRepositoryProvider;

  public FiatTransactionMediatorImpl_Factory(
      Provider2 currencyRepositoryProvider,
      Provider2 cryptoCurrencyRepositoryProvider,
      Provider2 fiatWalletRepositoryProvider,
      Provider2 fiatTransactionRepositoryProvider) {
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.cryptoCurrencyRepositoryProvider = cryptoCurrencyRepositoryProvider;
    this.fiatWalletRepositoryProvider = fiatWalletRepositoryProvider;
    this.fiatTransactionRepositoryProvider = fiatTransactionRepositoryProvider;
  }

  @Override
  public FiatTransactionMediatorImpl get() {
    return newInstance((CurrencyRepository) currencyRepositoryProvider.get(), (CryptoCurrencyRepository) cryptoCurrencyRepositoryProvider.get(), (FiatWalletRepository) fiatWalletRepositoryProvider.get(), (OperationSource) fiatTransactionRepositoryProvider.get());
  }

  /**
   * Every parameter is Provider2, so the compiler cannot catch a swap. The order must match the
   * constructor's.
   */
  public static FiatTransactionMediatorImpl_Factory create(
      Provider2 currencyRepositoryProvider,
      Provider2 cryptoCurrencyRepositoryProvider,
      Provider2 fiatWalletRepositoryProvider,
      Provider2 fiatTransactionRepositoryProvider) {
    return new FiatTransactionMediatorImpl_Factory(currencyRepositoryProvider, cryptoCurrencyRepositoryProvider, fiatWalletRepositoryProvider, fiatTransactionRepositoryProvider);
  }

  /**
   * Takes objects that are already resolved, so no provider is read here; the fourth parameter is
   * typed OperationSource.
   */
  public static FiatTransactionMediatorImpl newInstance(CurrencyRepository currencyRepository,
      CryptoCurrencyRepository cryptoCurrencyRepository,
      FiatWalletRepository fiatWalletRepository,
      OperationSource fiatTransactionRepository) {
    return new FiatTransactionMediatorImpl(currencyRepository, cryptoCurrencyRepository, fiatWalletRepository, fiatTransactionRepository);
  }
}
