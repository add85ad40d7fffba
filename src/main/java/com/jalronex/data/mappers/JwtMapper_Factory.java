/*
 * Builds a JwtMapper from the Gson returned by the stored provider, asking the provider again and
 * casting its result on each get(). create() returns a new factory every time.
 */
package com.jalronex.data.mappers;

import com.google.gson.Gson;

import app.di5.Provider2;

public final class JwtMapper_Factory implements Provider2 {
  private final Provider2 gsonProvider;

  @Override
  public JwtMapper get() {
    return newInstance((Gson) gsonProvider.get());
  }

  public JwtMapper_Factory(Provider2 gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static JwtMapper_Factory create(Provider2 gsonProvider) {
    return new JwtMapper_Factory(gsonProvider);
  }

  public static JwtMapper newInstance(Gson gson) {
    return new JwtMapper(gson);
  }
}
