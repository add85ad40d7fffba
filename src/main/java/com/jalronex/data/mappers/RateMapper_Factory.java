/*
 * Creates a new RateMapper on each get() via newInstance(). create() always returns the single
 * factory kept in InstanceHolder, initialized on first access.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class RateMapper_Factory implements Provider2 {
  @Override
  public RateMapper get() {
    return newInstance();
  }

  public static RateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RateMapper newInstance() {
    return new RateMapper();
  }

  public static final class InstanceHolder {
    static final RateMapper_Factory INSTANCE = new RateMapper_Factory();

    private InstanceHolder() {}
  }
}
