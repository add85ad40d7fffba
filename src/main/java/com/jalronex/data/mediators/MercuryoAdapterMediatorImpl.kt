/*
 * Sends a Mercuryo callback to the remote API by reaching through the injected repository to its
 * remote data source. The address, merchant transaction id and signature are wrapped into one
 * MercuryoCallbackData request body.
 */
package com.jalronex.data.mediators

import com.jalronex.domain.entities.data.mercuryo.MercuryoCallbackData
import com.jalronex.domain.mediators.MercuryoAdapterMediator
import app.domain.MercuryoAdapterRepository
import app.rates2.MercuryoAdapterRepositoryImpl

public class MercuryoAdapterMediatorImpl(
  private val mercuryoAdapterRepository: MercuryoAdapterRepository,
) : MercuryoAdapterMediator {
  /**
   * The cast below requires the injected repository to be MercuryoAdapterRepositoryImpl; any other
   * implementation throws ClassCastException before any request is sent.
   */
  override suspend fun sendCallback(
    address: String,
    merchantTransactionId: String,
    signature: String,
  ) {
    // The callback goes straight to the remote data source's API
    val remoteDataSource = (mercuryoAdapterRepository as MercuryoAdapterRepositoryImpl).remoteDataSource
    remoteDataSource.api.postMercuryoCallback(
      MercuryoCallbackData(
        merchantTransactionId = merchantTransactionId,
        address = address,
        signature = signature,
      )
    )
  }
}
