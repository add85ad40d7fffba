package com.jalronex.domain.entities.network.chalenge

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, including each table entry, so render only what is present.
 */
data class NwChallengesActivationText(
    @SerializedName("header")
    val header: String?,

    @SerializedName("table")
    val table: List<NwActivationTextItem>?,

    @SerializedName("footer")
    val footer: String?
) {
    data class NwActivationTextItem(
        @SerializedName("icon")
        val icon: String?,

        @SerializedName("text")
        val text: String?
    )
}
