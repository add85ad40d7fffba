/*
 * Turns a status string into the verification status enum by exact, case-sensitive comparison with
 * each constant's name. When nothing matches, it falls back to NOT_INIT instead of throwing as
 * valueOf would.
 */
package com.jalronex.data.network.converters.profile

import com.google.gson.JsonElement
import com.jalronex.data.network.converters.base.BaseDeserializer
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import com.google.gson.JsonDeserializationContext

internal class SumsubVerificationStatusConverter : BaseDeserializer<SumsubVerificationStatus>() {

    public override fun deserialize(json: JsonElement, context: JsonDeserializationContext): SumsubVerificationStatus {
        val statusName = json.asString

        return SumsubVerificationStatus.entries.find { it.name == statusName }
            ?: SumsubVerificationStatus.NOT_INIT
    }
}
