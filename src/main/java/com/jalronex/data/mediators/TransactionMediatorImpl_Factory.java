/*
 * Builds TransactionMediatorImpl from a TransactionRepository, a WalletRepository, a
 * CurrencyRepository, a CryptoCurrencyRepository and a ProfileRepository, each held as a
 * Provider2. The constructor and create store the providers untouched. get resolves them in that
 * order and passes the results through newInstance to the TransactionMediatorImpl constructor. It
 * takes no AppDispatchers; the on-hold variant takes these five plus a TransferRepository, a
 * PreferenceStorage, a FeatureToggleRepository and AppDispatchers.
 */
package com.jalronex.data.mediators;

import app.di5.Provider2;

import app.rates2.TransactionRepository;
import app.rates2.CryptoCurrencyRepository;
import app.rates2.CurrencyRepository;
import repositories.ProfileRepository;
import app.rates2.WalletRepository;

public final class TransactionMediatorImpl_Factory implements Provider2<TransactionMediatorImpl> {
  /**
   * This is typed TransactionRepository and goes in as the first constructor argument of
   * TransactionMediatorImpl.
   */
  private final Provider2<TransactionRepository> transactionRepositoryProvider;

  /**
   * The remaining four providers appear in the same relative order as in
   * TransactionOnHoldMediatorImpl_Factory, which inserts a TransferRepository before them.
   */
  private final Provider2<WalletRepository> walletRepositoryProvider;

  private final Provider2<CurrencyRepository> currencyRepositoryProvider;

  private final Provider2<CryptoCurrencyRepository> cryptoCurrencyRepositoryProvider;

  private final Provider2<ProfileRepository> profileRepositoryProvider;

  public TransactionMediatorImpl_Factory(
      Provider2<TransactionRepository> transactionRepositoryProvider,
      Provider2<WalletRepository> walletRepositoryProvider,
      Provider2<CurrencyRepository> currencyRepositoryProvider,
      Provider2<CryptoCurrencyRepository> cryptoCurrencyRepositoryProvider,
      Provider2<ProfileRepository> profileRepositoryProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.cryptoCurrencyRepositoryProvider = cryptoCurrencyRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Each call re-resolves all five providers and builds a new TransactionMediatorImpl. If a
   * provider fails, nothing is built.
   */
  @Override
  public TransactionMediatorImpl get() {
    return newInstance(transactionRepositoryProvider.get(), walletRepositoryProvider.get(), currencyRepositoryProvider.get(), cryptoCurrencyRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static TransactionMediatorImpl_Factory create(
      Provider2<TransactionRepository> transactionRepositoryProvider,
      Provider2<WalletRepository> walletRepositoryProvider,
      Provider2<CurrencyRepository> currencyRepositoryProvider,
      Provider2<CryptoCurrencyRepository> cryptoCurrencyRepositoryProvider,
      Provider2<ProfileRepository> profileRepositoryProvider) {
    return new TransactionMediatorImpl_Factory(transactionRepositoryProvider, walletRepositoryProvider, currencyRepositoryProvider, cryptoCurrencyRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Callable with instances directly; get delegates here so the constructor call lives in one
   * method.
   */
  public static TransactionMediatorImpl newInstance(TransactionRepository transactionRepository,
      WalletRepository walletRepository, CurrencyRepository currencyRepository,
      CryptoCurrencyRepository cryptoCurrencyRepository, ProfileRepository profileRepository) {
    return new TransactionMediatorImpl(transactionRepository, walletRepository, currencyRepository, cryptoCurrencyRepository, profileRepository);
  }
}
