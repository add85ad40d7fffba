/*
 * Wallet kinds whose JSON names differ from their Kotlin constants.
 */
package com.jalronex.domain.entities.network.transfer

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class NwWalletType {
    /**
     * Gson writes and reads this constant as VASP.
     */
    @JsonFieldName("VASP")
    CUSTODIAL,
    /**
     * Gson writes and reads this constant as UNHOSTED.
     */
    @JsonFieldName("UNHOSTED")
    NON_CUSTODIAL
}
