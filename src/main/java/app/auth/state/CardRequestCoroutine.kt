/*
 * Wraps one call to the view model's createMimeZaUseCase, holding the card index and token until
 * the instance is invoked.
 */
package app.auth.state

import app.challenge.input.RememberMeChallengeViewModel

class CardRequestCoroutine(
    private val viewModel: RememberMeChallengeViewModel,
    private val cardIndex: Int,
    private val token: String,
) {
    suspend operator fun invoke(): Result<Any?> = viewModel
        .createMimeZaUseCase
        .execute(
            cardIndex,
            token
        )
}
