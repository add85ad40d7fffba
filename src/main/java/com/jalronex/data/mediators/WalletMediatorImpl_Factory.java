/*
 * Builds WalletMediatorImpl from AppDispatchers, a CryptoCurrencyRepository, a WalletRepository
 * and a FeatureToggleRepository, each held as a Provider2. The constructor and create store the
 * providers. get resolves them in that order and passes the four values through newInstance to the
 * WalletMediatorImpl constructor.
 */
package com.jalronex.data.mediators;

import app.di5.Provider2;

import app.dispatchers.AppDispatchers;

import app.rates2.CryptoCurrencyRepository;
import repositories.FeatureToggleRepository;
import app.rates2.WalletRepository;

public final class WalletMediatorImpl_Factory implements Provider2<WalletMediatorImpl> {
  /**
   * Dispatchers lead the lists here, as in the rate and staking factories.
   * MelriZoMediatorImpl_Factory and TransactionOnHoldMediatorImpl_Factory take them last.
   */
  private final Provider2<AppDispatchers> dispatchersProvider;

  private final Provider2<CryptoCurrencyRepository> cryptoCurrencyRepositoryProvider;

  private final Provider2<WalletRepository> walletRepositoryProvider;

  /**
   * FeatureToggleRepository comes last here, but in the two factories that end with AppDispatchers
   * it sits just before the dispatchers.
   */
  private final Provider2<FeatureToggleRepository> featureToggleRepositoryProvider;

  public WalletMediatorImpl_Factory(Provider2<AppDispatchers> dispatchersProvider,
      Provider2<CryptoCurrencyRepository> cryptoCurrencyRepositoryProvider,
      Provider2<WalletRepository> walletRepositoryProvider,
      Provider2<FeatureToggleRepository> featureToggleRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.cryptoCurrencyRepositoryProvider = cryptoCurrencyRepositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  /**
   * Builds a new WalletMediatorImpl per call, asking all four providers afresh each time.
   */
  @Override
  public WalletMediatorImpl get() {
    return newInstance(dispatchersProvider.get(), cryptoCurrencyRepositoryProvider.get(), walletRepositoryProvider.get(), featureToggleRepositoryProvider.get());
  }

  public static WalletMediatorImpl_Factory create(Provider2<AppDispatchers> dispatchersProvider,
      Provider2<CryptoCurrencyRepository> cryptoCurrencyRepositoryProvider,
      Provider2<WalletRepository> walletRepositoryProvider,
      Provider2<FeatureToggleRepository> featureToggleRepositoryProvider) {
    return new WalletMediatorImpl_Factory(dispatchersProvider, cryptoCurrencyRepositoryProvider, walletRepositoryProvider, featureToggleRepositoryProvider);
  }

  /**
   * Direct route for callers that already hold the four dependencies.
   */
  public static WalletMediatorImpl newInstance(AppDispatchers dispatchers,
      CryptoCurrencyRepository cryptoCurrencyRepository, WalletRepository walletRepository,
      FeatureToggleRepository featureToggleRepository) {
    return new WalletMediatorImpl(dispatchers, cryptoCurrencyRepository, walletRepository, featureToggleRepository);
  }
}
