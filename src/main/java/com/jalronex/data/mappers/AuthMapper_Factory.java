/*
 * Supplies a new AuthMapper on each get() through newInstance(). create() returns one shared
 * factory kept in InstanceHolder, which the JVM initializes on first use.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class AuthMapper_Factory implements Provider2 {
  @Override
  public AuthMapper get() {
    return newInstance();
  }

  public static AuthMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthMapper newInstance() {
    return new AuthMapper();
  }

  public static final class InstanceHolder {
    static final AuthMapper_Factory INSTANCE = new AuthMapper_Factory();

    private InstanceHolder() {}
  }
}
