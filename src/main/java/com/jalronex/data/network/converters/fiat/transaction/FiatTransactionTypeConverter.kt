/*
 * Maps a JSON string to FiatTransactionType by exact, case-sensitive match on "INCOMING" and
 * "OUTGOING". Any other text, such as "incoming" or "REFUND", becomes UNKNOWN instead of failing.
 */
package com.jalronex.data.network.converters.fiat.transaction

import com.google.gson.JsonElement
import com.jalronex.data.network.converters.base.BaseDeserializer
import com.jalronex.domain.enums.fait.transaction.FiatTransactionType
import com.google.gson.JsonDeserializationContext

internal class FiatTransactionTypeConverter: BaseDeserializer<FiatTransactionType>() {

    public override fun deserialize(json: JsonElement, context: JsonDeserializationContext): FiatTransactionType {
        return when (json.asString) {
            "INCOMING" -> FiatTransactionType.INCOMING
            "OUTGOING" -> FiatTransactionType.OUTGOING
            else -> FiatTransactionType.UNKNOWN
        }
    }
}
