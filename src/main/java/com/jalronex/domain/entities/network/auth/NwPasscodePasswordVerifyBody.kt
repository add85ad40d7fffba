/*
 * Password-only request body, declared as a plain class rather than a data class.
 */
package com.jalronex.domain.entities.network.auth

import com.google.gson.annotations.SerializedName as JsonFieldName

class NwPasscodePasswordVerifyBody(
    @JsonFieldName("password") val password: String,
)
