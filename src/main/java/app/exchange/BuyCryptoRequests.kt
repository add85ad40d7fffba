package app.exchange

import com.jalronex.domain.entities.data.buycrypto.CreateOrderActionRequest

/**
 * The order action of a buy-crypto flow under the field names the exchange interactor gives it: the
 * flow's uuid, the action, the amount and currencies, and the wallet the crypto goes to (the
 * request's target network field).
 */
internal fun CreateOrderActionRequest(
    uuid: String,
    action: CreateOrderActionRequest.ActionType,
    input_from_amount: Double,
    input_from_currency: String,
    input_to_currency: String,
    input_wallet_id: String,
) = CreateOrderActionRequest(
    flowId = uuid,
    actionType = action,
    sourceAmount = input_from_amount,
    sourceCurrency = input_from_currency,
    targetCurrency = input_to_currency,
    targetNetwork = input_wallet_id,
)
