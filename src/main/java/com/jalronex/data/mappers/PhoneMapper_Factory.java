/*
 * Builds a fresh PhoneMapper on each get() through newInstance(). create() returns a single shared
 * factory held in InstanceHolder, initialized by the JVM on first use.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class PhoneMapper_Factory implements Provider2 {
  @Override
  public PhoneMapper get() {
    return newInstance();
  }

  public static PhoneMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhoneMapper newInstance() {
    return new PhoneMapper();
  }

  public static final class InstanceHolder {
    static final PhoneMapper_Factory INSTANCE = new PhoneMapper_Factory();

    private InstanceHolder() {}
  }
}
