/*
 * Produces PasswordChangeMediatorImpl objects from five Provider2 sources. They are password and
 * profile repositories, a password cache, preference storage, and one whose value must be a
 * ClientConfig. Each get() call resolves the five in that order, casts them and builds a new
 * mediator through newInstance. The factory keeps only its final provider fields between calls.
 */
package com.jalronex.data.mediators;

import app.contracts.PasswordCache;

import app.auth.ClientConfig;

import repositories.PasswordRepo;
import repositories.ProfileRepository;

import app.storage.PreferenceStorage;

import app.di5.Provider2;

public final class PasswordChangeMediatorImpl_Factory implements Provider2 {
  private final Provider2 passwordRepositoryProvider;

  private final Provider2 profileRepositoryProvider;

  private final Provider2 passwordCacheProvider;

  private final Provider2 preferenceStorageProvider;

  /**
   * get() casts this provider's value to ClientConfig, and newInstance receives it as the token
   * parameter, so the provider must yield a ClientConfig.
   */
  private final Provider2 tokenProvider;

  public PasswordChangeMediatorImpl_Factory(Provider2 passwordRepositoryProvider,
      Provider2 profileRepositoryProvider,
      Provider2 passwordCacheProvider,
      Provider2 preferenceStorageProvider,
      Provider2 tokenProvider) {
    this.passwordRepositoryProvider = passwordRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.passwordCacheProvider = passwordCacheProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public PasswordChangeMediatorImpl get() {
    // If any provider throws or yields the wrong type, the providers after it in this list are not
    // read.
    return newInstance((PasswordRepo) passwordRepositoryProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (PasswordCache) passwordCacheProvider.get(), (PreferenceStorage) preferenceStorageProvider.get(), (ClientConfig) tokenProvider.get());
  }

  /**
   * The five Provider2 parameters must follow constructor order, because the compiler does not catch a
   * swap.
   */
  public static PasswordChangeMediatorImpl_Factory create(
      Provider2 passwordRepositoryProvider,
      Provider2 profileRepositoryProvider,
      Provider2 passwordCacheProvider,
      Provider2 preferenceStorageProvider,
      Provider2 tokenProvider) {
    return new PasswordChangeMediatorImpl_Factory(passwordRepositoryProvider, profileRepositoryProvider, passwordCacheProvider, preferenceStorageProvider, tokenProvider);
  }

  /**
   * The parameter named token is typed ClientConfig, and all five arguments go to the constructor
   * unchanged and in the same order.
   */
  public static PasswordChangeMediatorImpl newInstance(PasswordRepo passwordRepository,
      ProfileRepository profileRepository, PasswordCache passwordCache,
      PreferenceStorage preferenceStorage, ClientConfig token) {
    return new PasswordChangeMediatorImpl(passwordRepository, profileRepository, passwordCache, preferenceStorage, token);
  }
}
