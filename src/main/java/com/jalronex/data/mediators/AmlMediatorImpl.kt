/*
 * Answers whether an operation on a crypto currency is restricted by passing the operation type,
 * the currency's network and its code value straight to the injected repository's remote data
 * source.
 */
package com.jalronex.data.mediators

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.transaction.RestrictedOperationType
import com.jalronex.domain.mediators.AmlMediator
import app.domain.AmlRepository
import app.rates2.AmlRepositoryImpl

class AmlMediatorImpl(private val amlRepository: AmlRepository) : AmlMediator {

    override suspend fun isOperationRestricted(
        operationType: RestrictedOperationType,
        currency: Currency.Crypto
    ): Boolean {
        // The injected repository must be an AmlRepositoryImpl, or this cast throws
        // ClassCastException.
        return (amlRepository as AmlRepositoryImpl).remoteDataSource
            .isRestricted(operationType, currency.network, currency.code.value)
    }
}
