package com.jalronex.domain.entities.network.transfer

import com.google.gson.annotations.SerializedName

/**
 * The wire values VASP and UNHOSTED differ from the constant names.
 */
enum class NwWalletType {
    @SerializedName("VASP")
    CUSTODIAL,
    @SerializedName("UNHOSTED")
    NON_CUSTODIAL
}
