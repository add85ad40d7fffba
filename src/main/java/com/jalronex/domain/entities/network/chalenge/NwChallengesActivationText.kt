/*
 * Gson model of activation text with an optional header, an optional list of rows and an optional
 * footer, so any part may be absent.
 */
package com.jalronex.domain.entities.network.chalenge

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwChallengesActivationText(
    @JsonFieldName("header")
    val header: String?,

    @JsonFieldName("table")
    val table: List<NwActivationTextItem>?,

    @JsonFieldName("footer")
    val footer: String?
) {
    /**
     * A row's icon and text can each be null on its own.
     */
    data class NwActivationTextItem(
        @JsonFieldName("icon")
        val icon: String?,

        @JsonFieldName("text")
        val text: String?
    )
}
