/*
 * Asks the restricted-operation API whether an operation type, currency and subtype are blocked,
 * and treats a missing isRestricted value as not restricted.
 */
package app.repository

import api.RestrictedOperationApi
import com.jalronex.domain.enums.transaction.RestrictedOperationType

class RestrictedOperationRepositoryImpl(
    private val restrictedOperationsApi: RestrictedOperationApi
){

        suspend fun isRestricted(
            operationType: RestrictedOperationType, currency: String, operationSubtype: String
        ) = restrictedOperationsApi.getRestrictedOperationCheck(operationType, currency, operationSubtype).isRestricted ?: false

}
