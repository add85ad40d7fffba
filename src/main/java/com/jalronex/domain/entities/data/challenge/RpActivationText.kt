/*
 * Same shape as ChallengeData.ActivationText but with separate types, and every field is nullable.
 */
package com.jalronex.domain.entities.data.challenge

data class RpActivationText(
    val header: String?,
    val table: List<RpItem>?,
    val footer: String?,
) {
    data class RpItem(
        val icon: String?,
        val text: String?,
    )
}
