/*
 * Holds one flow-scoped request: its action, the amount paid, source and target currencies, and
 * the target network.
 */
package com.jalronex.domain.entities.data.buycrypto

data class CreateOrderActionRequest(
    val flowId: String,
    val actionType: ActionType,
    val sourceAmount: Double,
    val sourceCurrency: String,
    val targetCurrency: String,
    val targetNetwork: String,
) {

    enum class ActionType {
        CREATE_ORDER,
    }
}
