/*
 * Provider2 that returns a newly constructed CounterpartyDataMapper on every get(). create()
 * always gives back the same factory, held in InstanceHolder and initialized by the JVM on first
 * access.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class CounterpartyDataMapper_Factory implements Provider2 {
  @Override
  public CounterpartyDataMapper get() {
    return newInstance();
  }

  public static CounterpartyDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CounterpartyDataMapper newInstance() {
    return new CounterpartyDataMapper();
  }

  public static final class InstanceHolder {
    static final CounterpartyDataMapper_Factory INSTANCE = new CounterpartyDataMapper_Factory();

    private InstanceHolder() {}
  }
}
