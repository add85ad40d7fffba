/*
 * Supplies a new ServerStatusMapper on each get() through newInstance(). create() always returns
 * the one factory stored in InstanceHolder, which is initialized when that nested class is first
 * used.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class ServerStatusMapper_Factory implements Provider2 {
  @Override
  public ServerStatusMapper get() {
    return newInstance();
  }

  public static ServerStatusMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServerStatusMapper newInstance() {
    return new ServerStatusMapper();
  }

  public static final class InstanceHolder {
    static final ServerStatusMapper_Factory INSTANCE = new ServerStatusMapper_Factory();

    private InstanceHolder() {}
  }
}
