/*
 * Provider2 creating a fresh PasswordMapper on each get() call. create() returns the one shared
 * factory stored in InstanceHolder, which the JVM initializes lazily on first access.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class PasswordMapper_Factory implements Provider2 {
  @Override
  public PasswordMapper get() {
    return newInstance();
  }

  public static PasswordMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PasswordMapper newInstance() {
    return new PasswordMapper();
  }

  public static final class InstanceHolder {
    static final PasswordMapper_Factory INSTANCE = new PasswordMapper_Factory();

    private InstanceHolder() {}
  }
}
