package com.jalronex.data.mediators;

import fn.HistoryRepository;

import app.di5.f_2;

public final class HistoryMediatorImpl_Factory implements f_2 {
  private final f_2 historyRepositoryProvider;

  public HistoryMediatorImpl_Factory(f_2 historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public HistoryMediatorImpl get() {
    // Builds a new mediator and re-resolves the repository on each call. A wrong provider type
    // throws ClassCastException.
    return newInstance((HistoryRepository) historyRepositoryProvider.get());
  }

  public static HistoryMediatorImpl_Factory create(
      f_2 historyRepositoryProvider) {
    return new HistoryMediatorImpl_Factory(historyRepositoryProvider);
  }

  public static HistoryMediatorImpl newInstance(HistoryRepository historyRepository) {
    return new HistoryMediatorImpl(historyRepository);
  }
}
