/*
 * Returns a new EventsMapper on each get() via newInstance(). create() always yields the single
 * factory stored in InstanceHolder, created on that class's first use.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class EventsMapper_Factory implements Provider2 {
  @Override
  public EventsMapper get() {
    return newInstance();
  }

  public static EventsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventsMapper newInstance() {
    return new EventsMapper();
  }

  public static final class InstanceHolder {
    static final EventsMapper_Factory INSTANCE = new EventsMapper_Factory();

    private InstanceHolder() {}
  }
}
