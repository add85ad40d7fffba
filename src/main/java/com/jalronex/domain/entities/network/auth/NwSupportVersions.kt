/*
 * Gson model for a JSON object whose versions field is a list of strings.
 */
package com.jalronex.domain.entities.network.auth

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwSupportVersions(
    @JsonFieldName("versions")
    val versions: List<String>
)
