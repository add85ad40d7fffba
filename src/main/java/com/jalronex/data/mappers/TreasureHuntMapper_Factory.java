/*
 * Provider2 that returns a new TreasureHuntMapper on each get() call. create() always hands back
 * the single factory stored in InstanceHolder, initialized lazily by the JVM on first use.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class TreasureHuntMapper_Factory implements Provider2 {
  @Override
  public TreasureHuntMapper get() {
    return newInstance();
  }

  public static TreasureHuntMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TreasureHuntMapper newInstance() {
    return new TreasureHuntMapper();
  }

  public static final class InstanceHolder {
    static final TreasureHuntMapper_Factory INSTANCE = new TreasureHuntMapper_Factory();

    private InstanceHolder() {}
  }
}
