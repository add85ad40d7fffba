/*
 * TransactionOnHoldMediatorImpl needs the most dependencies of these factories, nine of them: a
 * TransactionRepository, a TransferRepository, a WalletRepository, a CurrencyRepository, a
 * CryptoCurrencyRepository, a ProfileRepository, a PreferenceStorage, a FeatureToggleRepository
 * and AppDispatchers. Each arrives as a Provider2 that the constructor or create only stores. get
 * resolves all nine in that order and passes them through newInstance to the
 * TransactionOnHoldMediatorImpl constructor, so the order must stay the same in both parameter
 * lists and both call sites.
 */
package com.jalronex.data.mediators;

import app.di5.Provider2;

import app.dispatchers.AppDispatchers;

import app.rates2.TransactionRepository;
import app.rates2.CryptoCurrencyRepository;
import app.rates2.CurrencyRepository;
import repositories.FeatureToggleRepository;
import repositories.ProfileRepository;
import app.rates2.TransferRepository;
import app.rates2.WalletRepository;

import app.storage.PreferenceStorage;

public final class TransactionOnHoldMediatorImpl_Factory implements Provider2<TransactionOnHoldMediatorImpl> {
  /**
   * This is typed TransactionRepository, as in TransactionMediatorImpl_Factory, and is the first
   * constructor argument.
   */
  private final Provider2<TransactionRepository> transactionRepositoryProvider;

  /**
   * Only this factory and TransferMediatorImpl_Factory take a TransferRepository.
   */
  private final Provider2<TransferRepository> transferRepositoryProvider;

  private final Provider2<WalletRepository> walletRepositoryProvider;

  private final Provider2<CurrencyRepository> currencyRepositoryProvider;

  private final Provider2<CryptoCurrencyRepository> cryptoCurrencyRepositoryProvider;

  private final Provider2<ProfileRepository> profileRepositoryProvider;

  /**
   * PreferenceStorage and FeatureToggleRepository also appear in MelriZoMediatorImpl_Factory, in
   * the same relative order.
   */
  private final Provider2<PreferenceStorage> preferenceStorageProvider;

  private final Provider2<FeatureToggleRepository> featureToggleRepositoryProvider;

  /**
   * Dispatchers come last here, as in MelriZoMediatorImpl_Factory. The rate, staking and wallet
   * factories put them first, so copying a parameter list between these factories means reordering
   * it.
   */
  private final Provider2<AppDispatchers> dispatchersProvider;

  public TransactionOnHoldMediatorImpl_Factory(
      Provider2<TransactionRepository> transactionRepositoryProvider,
      Provider2<TransferRepository> transferRepositoryProvider,
      Provider2<WalletRepository> walletRepositoryProvider,
      Provider2<CurrencyRepository> currencyRepositoryProvider,
      Provider2<CryptoCurrencyRepository> cryptoCurrencyRepositoryProvider,
      Provider2<ProfileRepository> profileRepositoryProvider,
      Provider2<PreferenceStorage> preferenceStorageProvider,
      Provider2<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider2<AppDispatchers> dispatchersProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.transferRepositoryProvider = transferRepositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.cryptoCurrencyRepositoryProvider = cryptoCurrencyRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call resolves all nine providers left to right, as Java evaluates arguments, and returns
   * a new TransactionOnHoldMediatorImpl. If a provider throws, the later providers are not asked
   * and nothing is built.
   */
  @Override
  public TransactionOnHoldMediatorImpl get() {
    return newInstance(transactionRepositoryProvider.get(), transferRepositoryProvider.get(), walletRepositoryProvider.get(), currencyRepositoryProvider.get(), cryptoCurrencyRepositoryProvider.get(), profileRepositoryProvider.get(), preferenceStorageProvider.get(), featureToggleRepositoryProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the identical nine-provider parameter list.
   */
  public static TransactionOnHoldMediatorImpl_Factory create(
      Provider2<TransactionRepository> transactionRepositoryProvider,
      Provider2<TransferRepository> transferRepositoryProvider,
      Provider2<WalletRepository> walletRepositoryProvider,
      Provider2<CurrencyRepository> currencyRepositoryProvider,
      Provider2<CryptoCurrencyRepository> cryptoCurrencyRepositoryProvider,
      Provider2<ProfileRepository> profileRepositoryProvider,
      Provider2<PreferenceStorage> preferenceStorageProvider,
      Provider2<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider2<AppDispatchers> dispatchersProvider) {
    return new TransactionOnHoldMediatorImpl_Factory(transactionRepositoryProvider, transferRepositoryProvider, walletRepositoryProvider, currencyRepositoryProvider, cryptoCurrencyRepositoryProvider, profileRepositoryProvider, preferenceStorageProvider, featureToggleRepositoryProvider, dispatchersProvider);
  }

  /**
   * Takes already built instances for callers outside the provider wiring. With nine parameters,
   * several of them repository types, check each position against the
   * TransactionOnHoldMediatorImpl constructor when editing.
   */
  public static TransactionOnHoldMediatorImpl newInstance(TransactionRepository transactionRepository,
      TransferRepository transferRepository, WalletRepository walletRepository,
      CurrencyRepository currencyRepository, CryptoCurrencyRepository cryptoCurrencyRepository,
      ProfileRepository profileRepository, PreferenceStorage preferenceStorage,
      FeatureToggleRepository featureToggleRepository, AppDispatchers dispatchers) {
    return new TransactionOnHoldMediatorImpl(transactionRepository, transferRepository, walletRepository, currencyRepository, cryptoCurrencyRepository, profileRepository, preferenceStorage, featureToggleRepository, dispatchers);
  }
}
