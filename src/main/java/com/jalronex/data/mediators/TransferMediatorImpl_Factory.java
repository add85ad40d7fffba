/*
 * Builds TransferMediatorImpl from one TransferRepository held as a Provider2. The constructor and
 * create just store the provider. get resolves it on each call and passes the result through
 * newInstance, producing a new TransferMediatorImpl every time.
 */
package com.jalronex.data.mediators;

import app.di5.Provider2;

import app.rates2.TransferRepository;

public final class TransferMediatorImpl_Factory implements Provider2<TransferMediatorImpl> {
  private final Provider2<TransferRepository> transferRepositoryProvider;

  public TransferMediatorImpl_Factory(Provider2<TransferRepository> transferRepositoryProvider) {
    this.transferRepositoryProvider = transferRepositoryProvider;
  }

  @Override
  public TransferMediatorImpl get() {
    return newInstance(transferRepositoryProvider.get());
  }

  public static TransferMediatorImpl_Factory create(
      Provider2<TransferRepository> transferRepositoryProvider) {
    return new TransferMediatorImpl_Factory(transferRepositoryProvider);
  }

  /**
   * Usable directly with a TransferRepository instance.
   */
  public static TransferMediatorImpl newInstance(TransferRepository transferRepository) {
    return new TransferMediatorImpl(transferRepository);
  }
}
