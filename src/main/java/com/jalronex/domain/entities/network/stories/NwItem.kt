/*
 * Gson model of one story item: its id, media type, display duration in milliseconds and content
 * URLs.
 */
package com.jalronex.domain.entities.network.stories

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwItem(
    @field:JsonFieldName("id") val id: String,
    @field:JsonFieldName("type") val type: Type,
    @field:JsonFieldName("durationMs") val durationMs: Long,
    @field:JsonFieldName("content") val content: Content,
) {
    /**
     * The annotations map the lowercase JSON strings to these constants, and Gson yields null for
     * an unlisted type.
     */
    enum class Type {
        @JsonFieldName("video")
        Video,
        @JsonFieldName("image")
        Image,
        @JsonFieldName("html")
        Html
    }

    data class Content(
        @field:JsonFieldName("url") val url: String,
        @field:JsonFieldName("previewUrl") val previewUrl: String,
    )
}
