/*
 * Creates a new FiatWalletMapper on each get() via newInstance(). create() returns the one factory
 * instance kept in InstanceHolder, which the JVM initializes the first time it is used.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class FiatWalletMapper_Factory implements Provider2 {
  @Override
  public FiatWalletMapper get() {
    return newInstance();
  }

  public static FiatWalletMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FiatWalletMapper newInstance() {
    return new FiatWalletMapper();
  }

  public static final class InstanceHolder {
    static final FiatWalletMapper_Factory INSTANCE = new FiatWalletMapper_Factory();

    private InstanceHolder() {}
  }
}
