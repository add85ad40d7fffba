/*
 * Provider2 that builds a fresh ChallengeMapper on every get() call. create() always returns the
 * single factory held in InstanceHolder, initialized lazily when that holder class is first
 * touched.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class ChallengeMapper_Factory implements Provider2 {
  @Override
  public ChallengeMapper get() {
    return newInstance();
  }

  public static ChallengeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChallengeMapper newInstance() {
    return new ChallengeMapper();
  }

  public static final class InstanceHolder {
    static final ChallengeMapper_Factory INSTANCE = new ChallengeMapper_Factory();

    private InstanceHolder() {}
  }
}
