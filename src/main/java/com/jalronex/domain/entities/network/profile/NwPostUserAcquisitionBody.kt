package com.jalronex.domain.entities.network.profile

import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlowCreateRequest
import serialization.JsonFieldName

/**
 * Request body for creating a user acquisition flow; each field goes out under the name in its
 * JsonFieldName.
 */
data class NwPostUserAcquisitionBody(
    @JsonFieldName("flowType")
    val flowType: String,
    @JsonFieldName("sourceAmount")
    val sourceAmount: Double,
    @JsonFieldName("sourceCurrency")
    val sourceCurrency: String,
    @JsonFieldName("sourceNetwork")
    val sourceNetwork: String?,
    @JsonFieldName("targetNetwork")
    val targetNetwork: String?,
    @JsonFieldName("targetCurrency")
    val targetCurrency: String,
    @JsonFieldName("ibanUuid")
    val ibanUuid: String? = null,
) {
    companion object {
        fun of(data: UserAcquisitionFlowCreateRequest): NwPostUserAcquisitionBody {
            // There is no else branch, so a new request subtype fails to compile until it is
            // mapped here.
            return when(data) {
                is UserAcquisitionFlowCreateRequest.BuyCryto -> {
                    // Buy sends only the target network; source network and IBAN stay null.
                    NwPostUserAcquisitionBody(
                        flowType = "QUICK_BUY",
                        sourceAmount = data.sourceAmount,
                        sourceCurrency = data.sourceCurrency,
                        sourceNetwork = null,
                        targetNetwork = data.targetNetwork,
                        targetCurrency = data.targetCurrency,
                        ibanUuid = null
                    )
                }
                is UserAcquisitionFlowCreateRequest.SellCryto -> {
                    // Sell sends source network and IBAN; target network stays null.
                    NwPostUserAcquisitionBody(
                        flowType = "QUICK_SELL",
                        sourceAmount = data.sourceAmount,
                        sourceCurrency = data.sourceCurrency,
                        sourceNetwork = data.sourceNetwork,
                        targetNetwork = null,
                        targetCurrency = data.targetCurrency,
                        ibanUuid = data.ibanUuid,
                    )
                }
            }
        }
    }
}
