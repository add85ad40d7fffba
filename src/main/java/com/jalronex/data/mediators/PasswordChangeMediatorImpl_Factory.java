package com.jalronex.data.mediators;

import Al.PasswordCache;

import en.ClientConfig;

import fn.PasswordRepo;
import fn.ProfileRepository;

import hn.PreferenceStorage;

import app.di5.f_2;

public final class PasswordChangeMediatorImpl_Factory implements f_2 {
  private final f_2 passwordRepositoryProvider;

  private final f_2 profileRepositoryProvider;

  private final f_2 passwordCacheProvider;

  private final f_2 preferenceStorageProvider;

  private final f_2 tokenProvider;

  public PasswordChangeMediatorImpl_Factory(f_2 passwordRepositoryProvider,
      f_2 profileRepositoryProvider,
      f_2 passwordCacheProvider,
      f_2 preferenceStorageProvider,
      f_2 tokenProvider) {
    this.passwordRepositoryProvider = passwordRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.passwordCacheProvider = passwordCacheProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public PasswordChangeMediatorImpl get() {
    // tokenProvider must yield a ClientConfig and passwordRepositoryProvider a PasswordRepo; other
    // types throw ClassCastException. Providers resolve left to right, and each call builds a new
    // mediator.
    return newInstance((PasswordRepo) passwordRepositoryProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (PasswordCache) passwordCacheProvider.get(), (PreferenceStorage) preferenceStorageProvider.get(), (ClientConfig) tokenProvider.get());
  }

  /**
   * The five f_2 parameters must follow constructor order, because the compiler does not catch a
   * swap.
   */
  public static PasswordChangeMediatorImpl_Factory create(
      f_2 passwordRepositoryProvider,
      f_2 profileRepositoryProvider,
      f_2 passwordCacheProvider,
      f_2 preferenceStorageProvider,
      f_2 tokenProvider) {
    return new PasswordChangeMediatorImpl_Factory(passwordRepositoryProvider, profileRepositoryProvider, passwordCacheProvider, preferenceStorageProvider, tokenProvider);
  }

  public static PasswordChangeMediatorImpl newInstance(PasswordRepo passwordRepository,
      ProfileRepository profileRepository, PasswordCache passwordCache,
      PreferenceStorage preferenceStorage, ClientConfig token) {
    return new PasswordChangeMediatorImpl(passwordRepository, profileRepository, passwordCache, preferenceStorage, token);
  }
}
