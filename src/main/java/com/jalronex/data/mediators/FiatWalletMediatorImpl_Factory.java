/*
 * Builds FiatWalletMediatorImpl objects from five Provider2 sources: dispatchers, profile,
 * currency, fiat wallet and feature toggle repositories. Every get() call resolves all five in
 * that order, casts each value and forwards the results through newInstance to the constructor.
 * The factory holds no other state, so it can serve any number of get() calls.
 */
package com.jalronex.data.mediators;

import app.dispatchers.AppDispatchers;

import app.rates2.CurrencyRepository;
import repositories.FeatureToggleRepository;
import app.rates2.FiatWalletRepositoryImpl;
import repositories.ProfileRepository;

import app.di5.Provider2;

public final class FiatWalletMediatorImpl_Factory implements Provider2 {
  private final Provider2 dispatchersProvider;

  private final Provider2 profileRepositoryProvider;

  private final Provider2 currencyRepositoryProvider;

  /**
   * get() casts this value to FiatWalletRepositoryImpl, so the provider must yield an instance of
   * that type; any other value raises ClassCastException there.
   */
  private final Provider2 fiatWalletRepositoryProvider;

  private final Provider2 featureToggleRepositoryProvider;

  public FiatWalletMediatorImpl_Factory(Provider2 dispatchersProvider,
      Provider2 profileRepositoryProvider,
      Provider2 currencyRepositoryProvider,
      Provider2 fiatWalletRepositoryProvider,
      Provider2 featureToggleRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.currencyRepositoryProvider = currencyRepositoryProvider;
    this.fiatWalletRepositoryProvider = fiatWalletRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public FiatWalletMediatorImpl get() {
    // Arguments resolve left to right, so a failing provider stops the ones after it from being
    // read. For example, a bad fiat wallet value means the feature toggle provider is never
    // called.
    return newInstance((AppDispatchers) dispatchersProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (CurrencyRepository) currencyRepositoryProvider.get(), (FiatWalletRepositoryImpl) fiatWalletRepositoryProvider.get(), (FeatureToggleRepository) featureToggleRepositoryProvider.get());
  }

  /**
   * Parameter order must match the constructor; all parameters are Provider2, so a swap still compiles.
   */
  public static FiatWalletMediatorImpl_Factory create(
      Provider2 dispatchersProvider,
      Provider2 profileRepositoryProvider,
      Provider2 currencyRepositoryProvider,
      Provider2 fiatWalletRepositoryProvider,
      Provider2 featureToggleRepositoryProvider) {
    return new FiatWalletMediatorImpl_Factory(dispatchersProvider, profileRepositoryProvider, currencyRepositoryProvider, fiatWalletRepositoryProvider, featureToggleRepositoryProvider);
  }

  /**
   * Receives resolved objects and passes them to the constructor unchanged and in the same order.
   */
  public static FiatWalletMediatorImpl newInstance(AppDispatchers dispatchers,
      ProfileRepository profileRepository, CurrencyRepository currencyRepository,
      FiatWalletRepositoryImpl fiatWalletRepository,
      FeatureToggleRepository featureToggleRepository) {
    return new FiatWalletMediatorImpl(dispatchers, profileRepository, currencyRepository, fiatWalletRepository, featureToggleRepository);
  }
}
