/*
 * Supplies a HistoryMapper built around the Gson returned by the held provider, fetched again and
 * cast on every get(). create() builds a new factory on each call rather than sharing one.
 */
package com.jalronex.data.mappers;

import com.google.gson.Gson;

import app.di5.Provider2;

public final class HistoryMapper_Factory implements Provider2 {
  private final Provider2 gsonProvider;

  @Override
  public HistoryMapper get() {
    return newInstance((Gson) gsonProvider.get());
  }

  public HistoryMapper_Factory(Provider2 gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static HistoryMapper_Factory create(Provider2 gsonProvider) {
    return new HistoryMapper_Factory(gsonProvider);
  }

  public static HistoryMapper newInstance(Gson gson) {
    return new HistoryMapper(gson);
  }
}
