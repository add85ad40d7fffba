/*
 * Returns a freshly built StakingMapper on every get() via newInstance(). create() hands back the
 * single factory in InstanceHolder, initialized lazily on first access.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class StakingMapper_Factory implements Provider2 {
  @Override
  public StakingMapper get() {
    return newInstance();
  }

  public static StakingMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StakingMapper newInstance() {
    return new StakingMapper();
  }

  public static final class InstanceHolder {
    static final StakingMapper_Factory INSTANCE = new StakingMapper_Factory();

    private InstanceHolder() {}
  }
}
