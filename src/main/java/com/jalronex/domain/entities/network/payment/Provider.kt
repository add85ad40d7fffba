/*
 * Payment provider values that Gson reads from and writes to JSON.
 */
package com.jalronex.domain.entities.network.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class Provider {

    @JsonFieldName("CHECKOUT")
    CHECKOUT {
        // toString returns the same text as the serialized name.
        override fun toString() = "CHECKOUT"
    },
}
