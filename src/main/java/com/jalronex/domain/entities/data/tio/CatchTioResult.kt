/*
 * Either an Error carrying no data, or a Reward holding a string.
 */
package com.jalronex.domain.entities.data.tio

/**
 * Being sealed, a when over it needs only these two cases to be exhaustive.
 */
sealed interface CatchTioResult {

    data object Error : CatchTioResult

    data class Reward(
        val reward: String,
    ) : CatchTioResult
}
