/*
 * Creates PhoneMediatorImpl objects from four Provider2 sources: dispatchers, a phone repository,
 * a DispatcherProvider source and a location provider. get() resolves them in that order, casts
 * each one and calls newInstance, so every call yields a new mediator built by the constructor.
 */
package com.jalronex.data.mediators;

import app.dispatchers.AppDispatchers;
import core.LocationProvider;

import marks.DispatcherProvider;
import app.rates2.PhoneRepositoryImpl;

import app.di5.Provider2;

public final class PhoneMediatorImpl_Factory implements Provider2 {
  private final Provider2 dispatchersProvider;

  /**
   * get() casts this value to PhoneRepositoryImpl, so an object of any other type raises
   * ClassCastException.
   */
  private final Provider2 phoneRepositoryProvider;

  /**
   * get() casts this value to DispatcherProvider, and newInstance passes it on as
   * countryRepository, so the provider must yield a DispatcherProvider.
   */
  private final Provider2 countryRepositoryProvider;

  private final Provider2 locationProvider;

  public PhoneMediatorImpl_Factory(Provider2 dispatchersProvider,
      Provider2 phoneRepositoryProvider,
      Provider2 countryRepositoryProvider,
      Provider2 locationProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public PhoneMediatorImpl get() {
    return newInstance((AppDispatchers) dispatchersProvider.get(), (PhoneRepositoryImpl) phoneRepositoryProvider.get(), (DispatcherProvider) countryRepositoryProvider.get(), (LocationProvider) locationProvider.get());
  }

  /**
   * Same as calling the constructor. The four Provider2 arguments must keep this order, since the
   * compiler cannot tell them apart.
   */
  public static PhoneMediatorImpl_Factory create(Provider2 dispatchersProvider,
      Provider2 phoneRepositoryProvider,
      Provider2 countryRepositoryProvider,
      Provider2 locationProvider) {
    return new PhoneMediatorImpl_Factory(dispatchersProvider, phoneRepositoryProvider, countryRepositoryProvider, locationProvider);
  }

  public static PhoneMediatorImpl newInstance(AppDispatchers dispatchers,
      PhoneRepositoryImpl phoneRepository, DispatcherProvider countryRepository,
      LocationProvider location) {
    return new PhoneMediatorImpl(dispatchers, phoneRepository, countryRepository, location);
  }
}
