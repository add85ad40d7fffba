/*
 * ProfileMediatorImpl is assembled here from an auth preference storage, a profile repository, a
 * PhoneRepositoryImpl, a profile preference storage and a UuidProvider, each reached through a
 * Provider2. The constructor or create stores the providers. They are resolved only inside get,
 * which passes the five results straight to newInstance and on to the ProfileMediatorImpl
 * constructor in the same order.
 */
package com.jalronex.data.mediators;

import app.di5.Provider2;

import app.provider.UuidProvider;

import app.rates2.PhoneRepositoryImpl;
import repositories.ProfileRepository;

import app.storage.AuthPreferenceStorage;
import app.storage.ProfilePreferenceStorage;

public final class ProfileMediatorImpl_Factory implements Provider2<ProfileMediatorImpl> {
  private final Provider2<AuthPreferenceStorage> authPreferenceStorageProvider;

  private final Provider2<ProfileRepository> profileRepositoryProvider;

  /**
   * This is typed PhoneRepositoryImpl, and it fills the third constructor argument of
   * ProfileMediatorImpl whatever the field is called.
   */
  private final Provider2<PhoneRepositoryImpl> phoneRepositoryProvider;

  private final Provider2<ProfilePreferenceStorage> profilePreferenceStorageProvider;

  /**
   * This is the Provider2 that wraps a UuidProvider. get unwraps it once, and the UuidProvider
   * itself becomes the fifth constructor argument.
   */
  private final Provider2<UuidProvider> uuidProvider;

  public ProfileMediatorImpl_Factory(Provider2<AuthPreferenceStorage> authPreferenceStorageProvider,
      Provider2<ProfileRepository> profileRepositoryProvider,
      Provider2<PhoneRepositoryImpl> phoneRepositoryProvider,
      Provider2<ProfilePreferenceStorage> profilePreferenceStorageProvider,
      Provider2<UuidProvider> uuidProvider) {
    this.authPreferenceStorageProvider = authPreferenceStorageProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.profilePreferenceStorageProvider = profilePreferenceStorageProvider;
    this.uuidProvider = uuidProvider;
  }

  /**
   * A new ProfileMediatorImpl is built on every call, and every provider is asked again each time.
   */
  @Override
  public ProfileMediatorImpl get() {
    return newInstance(authPreferenceStorageProvider.get(), profileRepositoryProvider.get(), phoneRepositoryProvider.get(), profilePreferenceStorageProvider.get(), uuidProvider.get());
  }

  public static ProfileMediatorImpl_Factory create(
      Provider2<AuthPreferenceStorage> authPreferenceStorageProvider,
      Provider2<ProfileRepository> profileRepositoryProvider,
      Provider2<PhoneRepositoryImpl> phoneRepositoryProvider,
      Provider2<ProfilePreferenceStorage> profilePreferenceStorageProvider,
      Provider2<UuidProvider> uuidProvider) {
    return new ProfileMediatorImpl_Factory(authPreferenceStorageProvider, profileRepositoryProvider, phoneRepositoryProvider, profilePreferenceStorageProvider, uuidProvider);
  }

  /**
   * get uses this method, and callers can also call it directly with instances built elsewhere. It
   * adds nothing beyond the constructor call.
   */
  public static ProfileMediatorImpl newInstance(AuthPreferenceStorage authPreferenceStorage,
      ProfileRepository profileRepository, PhoneRepositoryImpl phoneRepository,
      ProfilePreferenceStorage profilePreferenceStorage, UuidProvider uuidProvider) {
    return new ProfileMediatorImpl(authPreferenceStorage, profileRepository, phoneRepository, profilePreferenceStorage, uuidProvider);
  }
}
