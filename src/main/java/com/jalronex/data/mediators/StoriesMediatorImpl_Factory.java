package com.jalronex.data.mediators;

import app.di5.Provider2;

import repositories.StoriesRepository;

/**
 * Each get() asks storiesRepositoryProvider once and wraps the result in a new
 * StoriesMediatorImpl. A null provider fails only at get().
 */
public final class StoriesMediatorImpl_Factory implements Provider2<StoriesMediatorImpl> {
  private final Provider2<StoriesRepository> storiesRepositoryProvider;

  public StoriesMediatorImpl_Factory(Provider2<StoriesRepository> storiesRepositoryProvider) {
    this.storiesRepositoryProvider = storiesRepositoryProvider;
  }

  @Override
  public StoriesMediatorImpl get() {
    return newInstance(storiesRepositoryProvider.get());
  }

  public static StoriesMediatorImpl_Factory create(
      Provider2<StoriesRepository> storiesRepositoryProvider) {
    return new StoriesMediatorImpl_Factory(storiesRepositoryProvider);
  }

  public static StoriesMediatorImpl newInstance(StoriesRepository storiesRepository) {
    return new StoriesMediatorImpl(storiesRepository);
  }
}
