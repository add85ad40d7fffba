/*
 * Builds StoriesMediatorImpl from a single StoriesRepositoryApi reached through a Provider2. The
 * provider is stored at construction and resolved only when get runs, once per call, and each call
 * produces a new StoriesMediatorImpl.
 */
package com.jalronex.data.mediators;

import app.di5.Provider2;

import repositories.StoriesRepositoryApi;

public final class StoriesMediatorImpl_Factory implements Provider2<StoriesMediatorImpl> {
  private final Provider2<StoriesRepositoryApi> storiesRepositoryProvider;

  public StoriesMediatorImpl_Factory(Provider2<StoriesRepositoryApi> storiesRepositoryProvider) {
    this.storiesRepositoryProvider = storiesRepositoryProvider;
  }

  @Override
  public StoriesMediatorImpl get() {
    return newInstance(storiesRepositoryProvider.get());
  }

  public static StoriesMediatorImpl_Factory create(
      Provider2<StoriesRepositoryApi> storiesRepositoryProvider) {
    return new StoriesMediatorImpl_Factory(storiesRepositoryProvider);
  }

  /**
   * Direct path for callers that already hold a StoriesRepositoryApi.
   */
  public static StoriesMediatorImpl newInstance(StoriesRepositoryApi storiesRepository) {
    return new StoriesMediatorImpl(storiesRepository);
  }
}
