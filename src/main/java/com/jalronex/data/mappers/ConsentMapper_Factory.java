/*
 * Hands out a new ConsentMapper on each get() via newInstance(). create() returns the one factory
 * instance stored in InstanceHolder, created the first time that class loads.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class ConsentMapper_Factory implements Provider2 {
  @Override
  public ConsentMapper get() {
    return newInstance();
  }

  public static ConsentMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConsentMapper newInstance() {
    return new ConsentMapper();
  }

  public static final class InstanceHolder {
    static final ConsentMapper_Factory INSTANCE = new ConsentMapper_Factory();

    private InstanceHolder() {}
  }
}
