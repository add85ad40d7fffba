/*
 * Holds one source type, which Gson serializes as EMAIL.
 */
package com.jalronex.domain.enums.source

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class SourceType {
    @JsonFieldName("EMAIL")
    EMAIL
}
