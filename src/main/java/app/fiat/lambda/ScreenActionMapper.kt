package app.fiat.lambda

import android.content.Intent
import app.email.AccountBlockedState

/**
 * The project cases of app.fiat.ScreenActionMapper (a merged class whose cases 1-6, 8, 23, 28 and
 * else are library internals; it stays out of the build) that the project's screens construct,
 * with the same ids and the same bodies: 10 to 14 put the main screen's start tab into the passed
 * Intent, 25 clears the blocked fiat transfers flag of the account blocked state.
 */
class ScreenActionMapper(private val kind: Int) : (Any?) -> Any? {
    /**
     * Each kind casts the input to its own type, so a mismatched input throws ClassCastException.
     * State kinds return a new copy, and side-effect kinds return Unit.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            10 -> {
                val intent = input as Intent
                // Kinds 10 to 14 change the passed Intent in place rather than returning a copy.
                intent.putExtra("navigation", "navigation_wallet")
                Unit
            }

            11 -> {
                val intent = input as Intent
                intent.putExtra("navigation", "navigation_earn")
                Unit
            }

            12 -> {
                val intent = input as Intent
                intent.putExtra("navigation", "navigation_tio_onboarding")
                Unit
            }

            13 -> {
                val intent = input as Intent
                intent.putExtra("navigation", "navigation_exchange")
                Unit
            }

            14 -> {
                val intent = input as Intent
                intent.putExtra("navigation", "navigation_settings")
                Unit
            }

            25 -> {
                (input as AccountBlockedState).copy(isFiatTransfersBlocked = false)
            }

            else -> throw IllegalArgumentException("ScreenActionMapper kind $kind is not a project case")
        }
    }
}
