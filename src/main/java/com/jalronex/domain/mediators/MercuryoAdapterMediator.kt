/*
 * Declares one suspend call that sends a callback carrying an address, a merchant transaction id
 * and a signature.
 */
package com.jalronex.domain.mediators

interface MercuryoAdapterMediator {

    suspend fun sendCallback(address: String, merchantTransactionId: String, signature: String)
}
