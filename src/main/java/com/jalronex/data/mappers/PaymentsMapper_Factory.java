/*
 * Supplies a new PaymentsMapper for every get() via newInstance(). create() always returns the
 * same factory, kept in InstanceHolder and created when that holder class first loads.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class PaymentsMapper_Factory implements Provider2 {
  @Override
  public PaymentsMapper get() {
    return newInstance();
  }

  public static PaymentsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentsMapper newInstance() {
    return new PaymentsMapper();
  }

  public static final class InstanceHolder {
    static final PaymentsMapper_Factory INSTANCE = new PaymentsMapper_Factory();

    private InstanceHolder() {}
  }
}
