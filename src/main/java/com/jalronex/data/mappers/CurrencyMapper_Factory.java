/*
 * Provider2 creating a new CurrencyMapper for every get() call. create() hands back the one
 * factory held in InstanceHolder, which the JVM initializes lazily on first reference.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class CurrencyMapper_Factory implements Provider2 {
  @Override
  public CurrencyMapper get() {
    return newInstance();
  }

  public static CurrencyMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrencyMapper newInstance() {
    return new CurrencyMapper();
  }

  public static final class InstanceHolder {
    static final CurrencyMapper_Factory INSTANCE = new CurrencyMapper_Factory();

    private InstanceHolder() {}
  }
}
