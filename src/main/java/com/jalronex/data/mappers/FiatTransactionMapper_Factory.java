/*
 * Provider2 that returns a freshly built FiatTransactionMapper on every get() call. create() hands
 * back one shared factory stored in InstanceHolder, initialized lazily by the JVM on first
 * reference.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class FiatTransactionMapper_Factory implements Provider2 {
  @Override
  public FiatTransactionMapper get() {
    return newInstance();
  }

  public static FiatTransactionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FiatTransactionMapper newInstance() {
    return new FiatTransactionMapper();
  }

  public static final class InstanceHolder {
    static final FiatTransactionMapper_Factory INSTANCE = new FiatTransactionMapper_Factory();

    private InstanceHolder() {}
  }
}
