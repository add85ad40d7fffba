/*
 * Models a request to create a buy-crypto or sell-crypto flow as a sealed pair of data classes,
 * each tagged with a fixed flow type. A companion factory builds the buy variant from the
 * interactor's argument names, passing walletId through as targetNetwork.
 */
package com.jalronex.domain.entities.data.buycrypto

sealed interface UserAcquisitionFlowCreateRequest {
    data class BuyCryto(
        val sourceAmount: Double,
        val sourceCurrency: String,
        val targetCurrency: String,
        val targetNetwork: String,
    ) : UserAcquisitionFlowCreateRequest {
        /**
         * Declared in the body, so equals, hashCode, copy and toString ignore it; it is always
         * BUY_CRYPTO.
         */
        val flowType: UserAcquisitionFlow.Type = UserAcquisitionFlow.Type.BUY_CRYPTO
    }

    data class SellCryto(
        val sourceAmount: Double,
        val sourceCurrency: String,
        val sourceNetwork: String,
        val targetCurrency: String,
        val ibanUuid: String,
    ) : UserAcquisitionFlowCreateRequest {
        /**
         * Likewise outside the generated members and fixed to SELL_CRYPTO.
         */
        val flowType: UserAcquisitionFlow.Type = UserAcquisitionFlow.Type.SELL_CRYPTO
    }

    companion object {
        /** A new buy-crypto flow under the names the exchange interactor gives its fields. */
        fun BuyCryto(fromAmount: Double, fromCurrency: String, toCurrency: String, walletId: String): UserAcquisitionFlowCreateRequest =
            BuyCryto(sourceAmount = fromAmount, sourceCurrency = fromCurrency, targetCurrency = toCurrency, targetNetwork = walletId)
    }
}
