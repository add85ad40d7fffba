/*
 * Produces ConsentMediatorImpl objects from three Provider2 sources held since construction. Each
 * get() resolves all three, casts them and builds a new mediator through newInstance, the only
 * call site of the constructor.
 */
package com.jalronex.data.mediators;

import app.repository.ConsentRepository;
import repositories.FeatureToggleRepository;

import marks.AgreementType;

import app.di5.Provider2;

public final class ConsentMediatorImpl_Factory implements Provider2 {
  private final Provider2 consentRepositoryProvider;

  private final Provider2 featureToggleRepositoryProvider;

  /**
   * get() casts this provider's value to AgreementType, and newInstance passes it on as
   * consentRemoteDataSource, so any other type raises ClassCastException.
   */
  private final Provider2 consentRemoteDataSourceProvider;

  public ConsentMediatorImpl_Factory(Provider2 consentRepositoryProvider,
      Provider2 featureToggleRepositoryProvider,
      Provider2 consentRemoteDataSourceProvider) {
    this.consentRepositoryProvider = consentRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.consentRemoteDataSourceProvider = consentRemoteDataSourceProvider;
  }

  @Override
  public ConsentMediatorImpl get() {
    return newInstance((ConsentRepository) consentRepositoryProvider.get(), (FeatureToggleRepository) featureToggleRepositoryProvider.get(), (AgreementType) consentRemoteDataSourceProvider.get());
  }

  /**
   * Equivalent to the constructor. The three Provider2 arguments must keep this order, because
   * swapping them still compiles and is caught only by the casts in get().
   */
  public static ConsentMediatorImpl_Factory create(
      Provider2 consentRepositoryProvider,
      Provider2 featureToggleRepositoryProvider,
      Provider2 consentRemoteDataSourceProvider) {
    return new ConsentMediatorImpl_Factory(consentRepositoryProvider, featureToggleRepositoryProvider, consentRemoteDataSourceProvider);
  }

  public static ConsentMediatorImpl newInstance(ConsentRepository consentRepository,
      FeatureToggleRepository featureToggleRepository, AgreementType consentRemoteDataSource) {
    return new ConsentMediatorImpl(consentRepository, featureToggleRepository, consentRemoteDataSource);
  }
}
