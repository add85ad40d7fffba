package com.jalronex.domain.enums.aml

import com.google.gson.annotations.SerializedName as b_2

/**
 * Constant names are short forms; the annotated strings spell them out.
 */
enum class SumsubDocType {
    @b_2("ID_DOCUMENT") ID,
    @b_2("PROOF_OF_ADDRESS") POA,
}
