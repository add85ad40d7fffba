package com.jalronex.data.mediators;

import en.AppDispatchers;

import fn.FeatureToggleRepository;

import app.di5.f_2;

public final class FeatureToggleMediatorImpl_Factory implements f_2 {
  private final f_2 dispatchersProvider;

  private final f_2 featureToggleRepositoryProvider;

  public FeatureToggleMediatorImpl_Factory(f_2 dispatchersProvider,
      f_2 featureToggleRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public FeatureToggleMediatorImpl get() {
    // Dispatchers resolve before the repository. Each call yields a fresh mediator, and a mistyped
    // provider throws ClassCastException.
    return newInstance((AppDispatchers) dispatchersProvider.get(), (FeatureToggleRepository) featureToggleRepositoryProvider.get());
  }

  public static FeatureToggleMediatorImpl_Factory create(
      f_2 dispatchersProvider,
      f_2 featureToggleRepositoryProvider) {
    return new FeatureToggleMediatorImpl_Factory(dispatchersProvider, featureToggleRepositoryProvider);
  }

  /**
   * Constructs directly from ready values, bypassing the providers.
   */
  public static FeatureToggleMediatorImpl newInstance(AppDispatchers dispatchers,
      FeatureToggleRepository featureToggleRepository) {
    return new FeatureToggleMediatorImpl(dispatchers, featureToggleRepository);
  }
}
