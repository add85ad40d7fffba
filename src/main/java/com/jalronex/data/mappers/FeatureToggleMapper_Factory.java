/*
 * Supplies a new FeatureToggleMapper for each get() through newInstance(). create() always returns
 * the single factory held in InstanceHolder, which is initialized when that nested class is first
 * touched.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class FeatureToggleMapper_Factory implements Provider2 {
  @Override
  public FeatureToggleMapper get() {
    return newInstance();
  }

  public static FeatureToggleMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureToggleMapper newInstance() {
    return new FeatureToggleMapper();
  }

  public static final class InstanceHolder {
    static final FeatureToggleMapper_Factory INSTANCE = new FeatureToggleMapper_Factory();

    private InstanceHolder() {}
  }
}
