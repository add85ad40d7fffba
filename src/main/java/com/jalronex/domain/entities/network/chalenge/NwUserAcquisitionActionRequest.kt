package com.jalronex.domain.entities.network.chalenge

import com.jalronex.domain.entities.data.buycrypto.CreateOrderActionRequest
import com.google.gson.annotations.SerializedName

class NwUserAcquisitionActionRequest(
    @SerializedName("actionType")
    val actionType: ActionType,

    @SerializedName("sourceAmount")
    val sourceAmount: Double,

    @SerializedName("sourceCurrency")
    val sourceCurrency: String,

    @SerializedName("targetCurrency")
    val targetCurrency: String,

    @SerializedName("targetNetwork")
    val targetNetwork: String
) {
    /**
     * Mirrors CreateOrderActionRequest.ActionType on the wire; extend both together.
     */
    enum class ActionType {
        @SerializedName("CREATE_ORDER")
        CREATE_ORDER
    }

    companion object {
        /**
         * Copies fields one-to-one without validating or converting amounts and currencies.
         */
        fun of(data: CreateOrderActionRequest): NwUserAcquisitionActionRequest {
            // This when has no else branch, so a new domain action type stops compilation until it
            // is mapped here.
            return when (data.actionType) {
                CreateOrderActionRequest.ActionType.CREATE_ORDER -> NwUserAcquisitionActionRequest(
                    actionType = ActionType.CREATE_ORDER,
                    sourceAmount = data.sourceAmount,
                    sourceCurrency = data.sourceCurrency,
                    targetCurrency = data.targetCurrency,
                    targetNetwork = data.targetNetwork
                )
            }
        }
    }
}
