/*
 * ValidationMediatorImpl is created from a ValidationRepository and a ProfileRepository, each
 * reached through a Provider2. The constructor or create stores the providers untouched. get
 * resolves them in that order and passes both values through newInstance to the
 * ValidationMediatorImpl constructor.
 */
package com.jalronex.data.mediators;

import app.di5.Provider2;

import repositories.ProfileRepository;
import repositories.ValidationRepository;

public final class ValidationMediatorImpl_Factory implements Provider2<ValidationMediatorImpl> {
  private final Provider2<ValidationRepository> validationRepositoryProvider;

  private final Provider2<ProfileRepository> profileRepositoryProvider;

  public ValidationMediatorImpl_Factory(
      Provider2<ValidationRepository> validationRepositoryProvider,
      Provider2<ProfileRepository> profileRepositoryProvider) {
    this.validationRepositoryProvider = validationRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Asks both providers again on every call and returns a new ValidationMediatorImpl each time.
   */
  @Override
  public ValidationMediatorImpl get() {
    return newInstance(validationRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static ValidationMediatorImpl_Factory create(
      Provider2<ValidationRepository> validationRepositoryProvider,
      Provider2<ProfileRepository> profileRepositoryProvider) {
    return new ValidationMediatorImpl_Factory(validationRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Accepts instances directly, with the validation repository first.
   */
  public static ValidationMediatorImpl newInstance(
      ValidationRepository validationRepository, ProfileRepository profileRepository) {
    return new ValidationMediatorImpl(validationRepository, profileRepository);
  }
}
