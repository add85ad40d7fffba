/*
 * Provider2 creating a new TransactionMapper for each get() call. create() always returns the same
 * factory, kept in InstanceHolder and initialized by the JVM the first time it is referenced.
 */
package com.jalronex.data.mappers;

import app.di5.Provider2;

public final class TransactionMapper_Factory implements Provider2 {
  @Override
  public TransactionMapper get() {
    return newInstance();
  }

  public static TransactionMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransactionMapper newInstance() {
    return new TransactionMapper();
  }

  public static final class InstanceHolder {
    static final TransactionMapper_Factory INSTANCE = new TransactionMapper_Factory();

    private InstanceHolder() {}
  }
}
