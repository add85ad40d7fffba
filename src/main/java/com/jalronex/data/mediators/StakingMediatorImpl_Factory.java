/*
 * StakingMediatorImpl is put together here from AppDispatchers, a CryptoCurrencyRepository, a
 * CurrencyRepository, a ConfigStore and a ProfileRepository, each held as a Provider2. The
 * constructor and create only store the providers. get resolves the five in that order and hands
 * them through newInstance to the StakingMediatorImpl constructor.
 */
package com.jalronex.data.mediators;

import app.di5.Provider2;

import app.dispatchers.AppDispatchers;

import repositories.ConfigStore;
import app.rates2.CryptoCurrencyRepository;
import app.rates2.CurrencyRepository;
import repositories.ProfileRepository;

public final class StakingMediatorImpl_Factory implements Provider2<StakingMediatorImpl> {
  private final Provider2<AppDispatchers> dispatchersProvider;

  private final Provider2<CryptoCurrencyRepository> cryptoCurrencyRepositoryProvider;

  /**
   * Typed as the plain CurrencyRepository, which the rate and transaction factories also use; only
   * the field name differs here.
   */
  private final Provider2<CurrencyRepository> fiatCurrencyRepositoryProvider;

  /**
   * Supplies a ConfigStore, not a repository type. It fills the fourth constructor argument of
   * StakingMediatorImpl under the parameter name stakingRepository.
   */
  private final Provider2<ConfigStore> stakingRepositoryProvider;

  private final Provider2<ProfileRepository> profileRepositoryProvider;

  public StakingMediatorImpl_Factory(Provider2<AppDispatchers> dispatchersProvider,
      Provider2<CryptoCurrencyRepository> cryptoCurrencyRepositoryProvider,
      Provider2<CurrencyRepository> fiatCurrencyRepositoryProvider,
      Provider2<ConfigStore> stakingRepositoryProvider,
      Provider2<ProfileRepository> profileRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.cryptoCurrencyRepositoryProvider = cryptoCurrencyRepositoryProvider;
    this.fiatCurrencyRepositoryProvider = fiatCurrencyRepositoryProvider;
    this.stakingRepositoryProvider = stakingRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Every call asks all five providers again and returns a new StakingMediatorImpl.
   */
  @Override
  public StakingMediatorImpl get() {
    return newInstance(dispatchersProvider.get(), cryptoCurrencyRepositoryProvider.get(), fiatCurrencyRepositoryProvider.get(), stakingRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static StakingMediatorImpl_Factory create(Provider2<AppDispatchers> dispatchersProvider,
      Provider2<CryptoCurrencyRepository> cryptoCurrencyRepositoryProvider,
      Provider2<CurrencyRepository> fiatCurrencyRepositoryProvider,
      Provider2<ConfigStore> stakingRepositoryProvider,
      Provider2<ProfileRepository> profileRepositoryProvider) {
    return new StakingMediatorImpl_Factory(dispatchersProvider, cryptoCurrencyRepositoryProvider, fiatCurrencyRepositoryProvider, stakingRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Builds the mediator directly from instances. get goes through here, so the constructor call
   * exists in one place.
   */
  public static StakingMediatorImpl newInstance(AppDispatchers dispatchers,
      CryptoCurrencyRepository cryptoCurrencyRepository,
      CurrencyRepository fiatCurrencyRepository, ConfigStore stakingRepository,
      ProfileRepository profileRepository) {
    return new StakingMediatorImpl(dispatchers, cryptoCurrencyRepository, fiatCurrencyRepository, stakingRepository, profileRepository);
  }
}
