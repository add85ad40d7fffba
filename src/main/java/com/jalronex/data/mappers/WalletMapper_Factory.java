/*
 * Supplies a new WalletMapper for every get() via newInstance(). create() returns the one shared
 * factory kept in InstanceHolder, initialized the first time that class is accessed.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class WalletMapper_Factory implements Provider2 {
  @Override
  public WalletMapper get() {
    return newInstance();
  }

  public static WalletMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WalletMapper newInstance() {
    return new WalletMapper();
  }

  public static final class InstanceHolder {
    static final WalletMapper_Factory INSTANCE = new WalletMapper_Factory();

    private InstanceHolder() {}
  }
}
