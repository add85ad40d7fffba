/*
 * Gson request body that describes a user action with a source amount, source and target
 * currencies, and a target network. The companion factory builds it from a data-layer
 * CreateOrderActionRequest, copying those values unchanged and mapping the action enum one to one.
 */
package com.jalronex.domain.entities.network.chalenge

import com.jalronex.domain.entities.data.buycrypto.CreateOrderActionRequest
import com.google.gson.annotations.SerializedName as JsonFieldName

class NwUserAcquisitionActionRequest(
    @JsonFieldName("actionType")
    val actionType: ActionType,

    @JsonFieldName("sourceAmount")
    val sourceAmount: Double,

    @JsonFieldName("sourceCurrency")
    val sourceCurrency: String,

    @JsonFieldName("targetCurrency")
    val targetCurrency: String,

    @JsonFieldName("targetNetwork")
    val targetNetwork: String
) {
    /**
     * Only CREATE_ORDER is defined here, and Gson writes it as that exact string.
     */
    enum class ActionType {
        @JsonFieldName("CREATE_ORDER")
        CREATE_ORDER
    }

    companion object {
        /**
         * Runs no validation, so a sourceAmount of 50.0 is passed on as 50.0 and the currency
         * strings are copied verbatim.
         */
        fun of(data: CreateOrderActionRequest): NwUserAcquisitionActionRequest {
            // Because this when is used as an expression, adding a constant to
            // CreateOrderActionRequest.ActionType will stop compilation until a matching branch is
            // added here.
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
