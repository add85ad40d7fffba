/*
 * Builds a fresh TransferMapper on every get() through newInstance(). create() returns one shared
 * factory held in InstanceHolder, which is initialized when that holder class first loads.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class TransferMapper_Factory implements Provider2 {
  @Override
  public TransferMapper get() {
    return newInstance();
  }

  public static TransferMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransferMapper newInstance() {
    return new TransferMapper();
  }

  public static final class InstanceHolder {
    static final TransferMapper_Factory INSTANCE = new TransferMapper_Factory();

    private InstanceHolder() {}
  }
}
