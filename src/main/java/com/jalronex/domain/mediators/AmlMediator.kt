package com.jalronex.domain.mediators

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.transaction.RestrictedOperationType

/**
 * Callers must handle a null result as well as true and false.
 */
interface AmlMediator {

    /**
     * @return true if the operation for specified currency type is restricted, false otherwise
     */
    suspend fun isOperationRestricted(operationType: RestrictedOperationType, currency: Currency.Crypto): Boolean?
}
