package com.jalronex.domain.entities.network.stories

import com.google.gson.annotations.SerializedName

data class NwItem(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("type") val type: Type,
    @field:SerializedName("durationMs") val durationMs: Long,
    @field:SerializedName("content") val content: Content,
) {
    enum class Type {
        /**
         * Wire values are the lowercase annotation names, so renaming a constant leaves the JSON
         * format unchanged.
         */
        @SerializedName("video")
        Video,
        @SerializedName("image")
        Image,
        @SerializedName("html")
        Html
    }

    data class Content(
        @field:SerializedName("url") val url: String,
        @field:SerializedName("previewUrl") val previewUrl: String,
    )
}
