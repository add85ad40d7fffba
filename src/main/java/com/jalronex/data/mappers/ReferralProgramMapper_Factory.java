/*
 * Provider2 that constructs a fresh ReferralProgramMapper for every get(). create() returns the
 * same shared factory each time, held in InstanceHolder and initialized by the JVM on first
 * reference.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class ReferralProgramMapper_Factory implements Provider2 {
  @Override
  public ReferralProgramMapper get() {
    return newInstance();
  }

  public static ReferralProgramMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReferralProgramMapper newInstance() {
    return new ReferralProgramMapper();
  }

  public static final class InstanceHolder {
    static final ReferralProgramMapper_Factory INSTANCE = new ReferralProgramMapper_Factory();

    private InstanceHolder() {}
  }
}
