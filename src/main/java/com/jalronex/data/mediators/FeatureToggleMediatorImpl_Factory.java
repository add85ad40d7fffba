/*
 * Builds FeatureToggleMediatorImpl objects from an AppDispatchers and a FeatureToggleRepository,
 * each taken from a stored Provider2. Each get() resolves both and calls newInstance, the only
 * place the constructor is invoked.
 */
package com.jalronex.data.mediators;

import app.dispatchers.AppDispatchers;

import repositories.FeatureToggleRepository;

import app.di5.Provider2;

public final class FeatureToggleMediatorImpl_Factory implements Provider2 {
  private final Provider2 dispatchersProvider;

  private final Provider2 featureToggleRepositoryProvider;

  public FeatureToggleMediatorImpl_Factory(Provider2 dispatchersProvider,
      Provider2 featureToggleRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public FeatureToggleMediatorImpl get() {
    return newInstance((AppDispatchers) dispatchersProvider.get(), (FeatureToggleRepository) featureToggleRepositoryProvider.get());
  }

  /**
   * Same as the constructor. Both parameters are Provider2, so swapping them compiles and is
   * caught only by the casts in get().
   */
  public static FeatureToggleMediatorImpl_Factory create(
      Provider2 dispatchersProvider,
      Provider2 featureToggleRepositoryProvider) {
    return new FeatureToggleMediatorImpl_Factory(dispatchersProvider, featureToggleRepositoryProvider);
  }

  public static FeatureToggleMediatorImpl newInstance(AppDispatchers dispatchers,
      FeatureToggleRepository featureToggleRepository) {
    return new FeatureToggleMediatorImpl(dispatchers, featureToggleRepository);
  }
}
