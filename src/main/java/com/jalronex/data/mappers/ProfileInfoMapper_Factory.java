/*
 * Provider2 that returns a new ProfileInfoMapper on every get() call. create() hands back the one
 * factory stored in InstanceHolder, initialized lazily when that class is first touched.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class ProfileInfoMapper_Factory implements Provider2 {
  @Override
  public ProfileInfoMapper get() {
    return newInstance();
  }

  public static ProfileInfoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileInfoMapper newInstance() {
    return new ProfileInfoMapper();
  }

  public static final class InstanceHolder {
    static final ProfileInfoMapper_Factory INSTANCE = new ProfileInfoMapper_Factory();

    private InstanceHolder() {}
  }
}
