/*
 * Builds a fresh CountryMapper on each get() through newInstance(). create() returns a single
 * shared factory kept in InstanceHolder, initialized when that holder is first used.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class CountryMapper_Factory implements Provider2 {
  @Override
  public CountryMapper get() {
    return newInstance();
  }

  public static CountryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CountryMapper newInstance() {
    return new CountryMapper();
  }

  public static final class InstanceHolder {
    static final CountryMapper_Factory INSTANCE = new CountryMapper_Factory();

    private InstanceHolder() {}
  }
}
