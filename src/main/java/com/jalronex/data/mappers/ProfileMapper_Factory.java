package com.jalronex.data.mappers;

import app.di5.Provider2;

/**
 * The holder keeps the single factory create() returns. Every get() constructs a new
 * ProfileMapper.
 */
public final class ProfileMapper_Factory implements Provider2 {
  @Override
  public ProfileMapper get() {
    return newInstance();
  }

  public static ProfileMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileMapper newInstance() {
    return new ProfileMapper();
  }

  public static final class InstanceHolder {
    static final ProfileMapper_Factory INSTANCE = new ProfileMapper_Factory();

    private InstanceHolder() {}
  }
}
