package com.jalronex.data.mediators;

import en.AppDispatchers;
import en.LocationProvider;

import fn.CountryRepository;
import fn.PhoneRepository;

import app.di5.f_2;

public final class PhoneMediatorImpl_Factory implements f_2 {
  private final f_2 dispatchersProvider;

  private final f_2 phoneRepositoryProvider;

  private final f_2 countryRepositoryProvider;

  private final f_2 locationProvider;

  public PhoneMediatorImpl_Factory(f_2 dispatchersProvider,
      f_2 phoneRepositoryProvider,
      f_2 countryRepositoryProvider,
      f_2 locationProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.locationProvider = locationProvider;
  }

  @Override
  public PhoneMediatorImpl get() {
    // locationProvider must yield a LocationProvider, which becomes the location argument.
    // Providers resolve in argument order, and a type mismatch throws ClassCastException.
    return newInstance((AppDispatchers) dispatchersProvider.get(), (PhoneRepository) phoneRepositoryProvider.get(), (CountryRepository) countryRepositoryProvider.get(), (LocationProvider) locationProvider.get());
  }

  /**
   * Same as calling the constructor. The four f_2 arguments must keep this order, since the
   * compiler cannot tell them apart.
   */
  public static PhoneMediatorImpl_Factory create(f_2 dispatchersProvider,
      f_2 phoneRepositoryProvider,
      f_2 countryRepositoryProvider,
      f_2 locationProvider) {
    return new PhoneMediatorImpl_Factory(dispatchersProvider, phoneRepositoryProvider, countryRepositoryProvider, locationProvider);
  }

  public static PhoneMediatorImpl newInstance(AppDispatchers dispatchers,
      PhoneRepository phoneRepository, CountryRepository countryRepository,
      LocationProvider location) {
    return new PhoneMediatorImpl(dispatchers, phoneRepository, countryRepository, location);
  }
}
