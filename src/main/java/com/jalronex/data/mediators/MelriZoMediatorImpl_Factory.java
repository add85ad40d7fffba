/*
 * Builds MelriZoMediatorImpl from five dependencies, each held as a Provider2: a persistent
 * preference storage, a preference storage, a treasure-hunt repository, a feature-toggle
 * repository and AppDispatchers. The constructor and create only store the providers, and nothing
 * is fetched from them at that point. get asks each provider once and hands the results to
 * newInstance, which calls the MelriZoMediatorImpl constructor in the same order.
 */
package com.jalronex.data.mediators;

import app.di5.Provider2;

import app.dispatchers.AppDispatchers;

import repositories.FeatureToggleRepository;
import repositories.TreasureHuntRepository;

import app.storage.PersistentPreferenceStorage;
import app.storage.PreferenceStorage;

/**
 * Supplies MelriZoMediatorImpl. Dispatchers come last in every parameter list here, unlike the
 * factories that put them first.
 */
public final class MelriZoMediatorImpl_Factory implements Provider2<MelriZoMediatorImpl> {
  /**
   * The field order, the constructor's parameter order, the argument order in get and
   * newInstance's parameter order all match. A new dependency must go in at the same position in
   * each of them.
   */
  private final Provider2<PersistentPreferenceStorage> persistentPreferenceStorageProvider;

  private final Provider2<PreferenceStorage> preferenceStorageProvider;

  private final Provider2<TreasureHuntRepository> treasureHuntRepositoryProvider;

  private final Provider2<FeatureToggleRepository> featureToggleRepositoryProvider;

  /**
   * TransactionOnHoldMediatorImpl_Factory also keeps AppDispatchers at the end of its lists.
   */
  private final Provider2<AppDispatchers> dispatchersProvider;

  public MelriZoMediatorImpl_Factory(
      Provider2<PersistentPreferenceStorage> persistentPreferenceStorageProvider,
      Provider2<PreferenceStorage> preferenceStorageProvider,
      Provider2<TreasureHuntRepository> treasureHuntRepositoryProvider,
      Provider2<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider2<AppDispatchers> dispatchersProvider) {
    this.persistentPreferenceStorageProvider = persistentPreferenceStorageProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.treasureHuntRepositoryProvider = treasureHuntRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Each call fetches values from all five providers, left to right as Java evaluates arguments,
   * and builds a new MelriZoMediatorImpl. Whether the dependencies themselves are shared depends
   * on what each provider returns.
   */
  @Override
  public MelriZoMediatorImpl get() {
    return newInstance(persistentPreferenceStorageProvider.get(), preferenceStorageProvider.get(), treasureHuntRepositoryProvider.get(), featureToggleRepositoryProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static twin of the constructor, taking the same providers in the same order.
   */
  public static MelriZoMediatorImpl_Factory create(
      Provider2<PersistentPreferenceStorage> persistentPreferenceStorageProvider,
      Provider2<PreferenceStorage> preferenceStorageProvider,
      Provider2<TreasureHuntRepository> treasureHuntRepositoryProvider,
      Provider2<FeatureToggleRepository> featureToggleRepositoryProvider,
      Provider2<AppDispatchers> dispatchersProvider) {
    return new MelriZoMediatorImpl_Factory(persistentPreferenceStorageProvider, preferenceStorageProvider, treasureHuntRepositoryProvider, featureToggleRepositoryProvider, dispatchersProvider);
  }

  /**
   * Lets callers skip the providers and pass instances directly. The order must follow
   * MelriZoMediatorImpl's constructor.
   */
  public static MelriZoMediatorImpl newInstance(
      PersistentPreferenceStorage persistentPreferenceStorage,
      PreferenceStorage preferenceStorage, TreasureHuntRepository treasureHuntRepository,
      FeatureToggleRepository featureToggleRepository, AppDispatchers dispatchers) {
    return new MelriZoMediatorImpl(persistentPreferenceStorage, preferenceStorage, treasureHuntRepository, featureToggleRepository, dispatchers);
  }
}
