/*
 * Builds the Gson-serialized request body for a quick buy or quick sell flow from a
 * UserAcquisitionFlowCreateRequest. The companion factory is the single place that maps each
 * request subtype to its flowType string and decides which of the nullable network and IBAN fields
 * are filled.
 */
package com.jalronex.domain.entities.network.profile

import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlowCreateRequest
import com.google.gson.annotations.SerializedName

data class NwPostUserAcquisitionBody(
    @SerializedName("flowType")
    val flowType: String,
    @SerializedName("sourceAmount")
    val sourceAmount: Double,
    @SerializedName("sourceCurrency")
    val sourceCurrency: String,
    @SerializedName("sourceNetwork")
    val sourceNetwork: String?,
    @SerializedName("targetNetwork")
    val targetNetwork: String?,
    @SerializedName("targetCurrency")
    val targetCurrency: String,
    @SerializedName("ibanUuid")
    val ibanUuid: String? = null,
) {
    companion object {
        /**
         * Picks the flow by request subtype; each branch copies sourceAmount, sourceCurrency and
         * targetCurrency unchanged and differs only in flowType and the optional fields.
         */
        fun of(data: UserAcquisitionFlowCreateRequest): NwPostUserAcquisitionBody {
            return when(data) {
                is UserAcquisitionFlowCreateRequest.BuyCryto -> {
                    // A buy sends QUICK_BUY with only targetNetwork set, while sourceNetwork and
                    // ibanUuid are always null here.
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
                    // A sell sends QUICK_SELL and mirrors the buy case: sourceNetwork and ibanUuid
                    // come from the request, and targetNetwork is always null.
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
