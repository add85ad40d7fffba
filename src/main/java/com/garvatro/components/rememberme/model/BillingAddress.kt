/*
 * Models a billing address serialised through a Moshi-generated adapter, mapping snake_case name
 * keys to properties.
 */
package com.garvatro.components.rememberme.model

import com.garvatro.components.interfaces.model.BillingAddressNetworkEntity
import com.garvatro.components.interfaces.model.PhoneNetworkEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so the generated adapter accepts JSON that omits any of them.
 */
@JsonClass(generateAdapter = true)
internal data class BillingAddress(
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    val phone: PhoneNetworkEntity?,
    val address: BillingAddressNetworkEntity?,
)
