/*
 * Supplies HistoryMediatorImpl objects, each built from a HistoryRepository taken from the single
 * stored Provider2. get() reads the provider and calls newInstance, which invokes the constructor.
 */
package com.jalronex.data.mediators;

import app.domain.HistoryRepository;

import app.di5.Provider2;

public final class HistoryMediatorImpl_Factory implements Provider2 {
  private final Provider2 historyRepositoryProvider;

  public HistoryMediatorImpl_Factory(Provider2 historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public HistoryMediatorImpl get() {
    // This runs on every call, so each returned mediator is a new object.
    return newInstance((HistoryRepository) historyRepositoryProvider.get());
  }

  public static HistoryMediatorImpl_Factory create(
      Provider2 historyRepositoryProvider) {
    return new HistoryMediatorImpl_Factory(historyRepositoryProvider);
  }

  public static HistoryMediatorImpl newInstance(HistoryRepository historyRepository) {
    return new HistoryMediatorImpl(historyRepository);
  }
}
