/*
 * Provider2 that constructs a fresh ExchangeMapper on every get(). create() returns the same
 * factory each time, kept in InstanceHolder and initialized by the JVM on first access.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class ExchangeMapper_Factory implements Provider2 {
  @Override
  public ExchangeMapper get() {
    return newInstance();
  }

  public static ExchangeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExchangeMapper newInstance() {
    return new ExchangeMapper();
  }

  public static final class InstanceHolder {
    static final ExchangeMapper_Factory INSTANCE = new ExchangeMapper_Factory();

    private InstanceHolder() {}
  }
}
