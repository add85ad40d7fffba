/*
 * Document kinds: Gson maps JSON ID_DOCUMENT to ID and PROOF_OF_ADDRESS to POA.
 */
package com.jalronex.domain.enums.aml

import com.google.gson.annotations.SerializedName

enum class SumsubDocType {
    @SerializedName("ID_DOCUMENT") ID,
    @SerializedName("PROOF_OF_ADDRESS") POA,
}
