/*
 * Returns a new OtpMapper on every get() through newInstance(). create() always hands back the
 * single factory held in InstanceHolder, initialized on first use.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class OtpMapper_Factory implements Provider2 {
  @Override
  public OtpMapper get() {
    return newInstance();
  }

  public static OtpMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OtpMapper newInstance() {
    return new OtpMapper();
  }

  public static final class InstanceHolder {
    static final OtpMapper_Factory INSTANCE = new OtpMapper_Factory();

    private InstanceHolder() {}
  }
}
