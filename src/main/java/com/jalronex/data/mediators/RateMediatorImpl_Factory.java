/*
 * Builds RateMediatorImpl from AppDispatchers and five repositories: a FiatWalletRepositoryImpl, a
 * WalletRepository, a CurrencyRepository, a CryptoCurrencyRepository and a RateRepository. Each
 * arrives as a Provider2, which the constructor or create stores without calling. get resolves all
 * six providers and passes the values to newInstance, which forwards them by position to the
 * RateMediatorImpl constructor.
 */
package com.jalronex.data.mediators;

import app.di5.Provider2;

import app.dispatchers.AppDispatchers;

import app.rates2.CurrencyRepository;
import app.rates2.CryptoCurrencyRepository;
import app.rates2.FiatWalletRepositoryImpl;
import app.rates2.RateRepository;
import app.rates2.WalletRepository;

public final class RateMediatorImpl_Factory implements Provider2<RateMediatorImpl> {
  /**
   * Dispatchers lead every parameter list in this factory, as they do in the staking and wallet
   * factories.
   */
  private final Provider2<AppDispatchers> dispatchersProvider;

  /**
   * This provider is typed on the concrete FiatWalletRepositoryImpl rather than an interface, so
   * whatever builds this factory must be able to supply that class.
   */
  private final Provider2<FiatWalletRepositoryImpl> fiatWalletRepositoryProvider;

  private final Provider2<WalletRepository> walletRepositoryProvider;

  private final Provider2<CurrencyRepository> currencyRepositoryProvider;

  private final Provider2<CryptoCurrencyRepository> cryptoCurrencyRepositoryProvider;

  private final Provider2<RateRepository> rateRepositoryProvider;

  public RateMediatorImpl_Factory(Provider2<AppDispatchers> dispatchersProvider,
      Provider2<FiatWalletRepositoryImpl> fiatWalletRepositoryProvider,
      Provider2<WalletRepository> walletRepositoryProvider,
      Provider2<CurrencyRepository> currencyRepositoryProvider,
      Provider2<CryptoCurrencyRepository> cryptoCurrencyRepositoryProvider,
      Provider2<RateRepository> rateRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.fiatWalletRepositoryProvider = fiatWalletRepositoryProvider;
    this.walletRepositoryProvider = walletRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.cryptoCurrencyRepositoryProvider = cryptoCurrencyRepositoryProvider;
    this.rateRepositoryProvider = rateRepositoryProvider;
  }

  /**
   * Calls the six providers left to right and builds a new RateMediatorImpl each time. If any
   * provider throws, the constructor never runs.
   */
  @Override
  public RateMediatorImpl get() {
    return newInstance(dispatchersProvider.get(), fiatWalletRepositoryProvider.get(), walletRepositoryProvider.get(), currencyRepositoryProvider.get(), cryptoCurrencyRepositoryProvider.get(), rateRepositoryProvider.get());
  }

  public static RateMediatorImpl_Factory create(Provider2<AppDispatchers> dispatchersProvider,
      Provider2<FiatWalletRepositoryImpl> fiatWalletRepositoryProvider,
      Provider2<WalletRepository> walletRepositoryProvider,
      Provider2<CurrencyRepository> currencyRepositoryProvider,
      Provider2<CryptoCurrencyRepository> cryptoCurrencyRepositoryProvider,
      Provider2<RateRepository> rateRepositoryProvider) {
    return new RateMediatorImpl_Factory(dispatchersProvider, fiatWalletRepositoryProvider, walletRepositoryProvider, currencyRepositoryProvider, cryptoCurrencyRepositoryProvider, rateRepositoryProvider);
  }

  /**
   * Can also be used without providers, for example when the six values are already at hand.
   */
  public static RateMediatorImpl newInstance(AppDispatchers dispatchers,
      FiatWalletRepositoryImpl fiatWalletRepository, WalletRepository walletRepository,
      CurrencyRepository currencyRepository, CryptoCurrencyRepository cryptoCurrencyRepository,
      RateRepository rateRepository) {
    return new RateMediatorImpl(dispatchers, fiatWalletRepository, walletRepository, currencyRepository, cryptoCurrencyRepository, rateRepository);
  }
}
