/*
 * Deserializes a polymorphic acquisition-flow object in two steps. It first reads the object's
 * "flowType" field, then decodes the whole object again through the context as the subtype
 * matching that type. UNKNOWN is passed as the fallback flow type, and it maps to the Unknown
 * subtype.
 */
package com.jalronex.data.network.converters.challenges

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jalronex.data.network.converters.base.BaseDeserializer
import com.jalronex.domain.entities.network.profile.NwUserAcquisitionFlow
import com.jalronex.domain.entities.network.profile.NwUserAcquisitionFlow.FlowType
import jsonext.deserializeAs
import jsonext.getObjectOrDefault
import com.google.gson.JsonDeserializationContext

internal class NwUserAcquisitionFlowConverter: BaseDeserializer<NwUserAcquisitionFlow>() {

    public override fun deserialize(json: JsonElement, context: JsonDeserializationContext): NwUserAcquisitionFlow {
        val jsonObject: JsonObject = json.asJsonObject
        val flowType = jsonObject.getObjectOrDefault(context, "flowType", FlowType::class, default = FlowType.UNKNOWN)

        // The when has no else branch, so adding a FlowType constant breaks compilation until a
        // subtype is chosen for it here.
        return when (flowType) {
            FlowType.UNKNOWN -> {
                jsonObject.deserializeAs(context, NwUserAcquisitionFlow.Unknown::class)
            }

            FlowType.QUICK_BUY -> {
                jsonObject.deserializeAs(context, NwUserAcquisitionFlow.BuyCrypto::class)
            }

            FlowType.QUICK_SELL -> {
                jsonObject.deserializeAs(context, NwUserAcquisitionFlow.SellCrypto::class)
            }
        }
    }
}
