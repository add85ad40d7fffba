/*
 * Wraps an AuthChallengeViewModel so its suspend mapToViewState2 can be called as a function.
 */
package app.auth.state

import app.feature.n9.AuthChallengeViewModel

class ReceiverFunctionRef(private val receiver: AuthChallengeViewModel) {
    suspend operator fun invoke(p1: String, p2: List<*>): Any? {
        return receiver.mapToViewState2(p1, p2)
    }
}
