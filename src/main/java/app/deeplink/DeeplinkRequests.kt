package app.deeplink

import app.state.BaseState
import com.jalronex.domain.mediators.AuthMediator

/** The deeplink screen keeps no state of its own. */
data object DeeplinkState : BaseState()

/** A "buy-order-executed" link (kind 15): opens the buy success screen of the link's transaction. */
data object TransactionDeeplinkEvent : DeeplinkEvent

/** A "quick-sell-exchange-done" link (kind 16): opens the sell success screen of an exchange. */
data object WalletTransactionEvent : DeeplinkEvent

/** A "quick-sell-withdrawal-done" link (kind 17): opens the sell success screen of a withdrawal. */
data object PaymentTransactionEvent : DeeplinkEvent

/** A "challenges" link (kind 11): opens the challenges, on the link's challenge if it names one. */
data object ChallengeDeeplinkEvent : DeeplinkEvent

internal fun AuthMediator.isAuthorized(): Boolean = isAuthorized

internal fun AuthMediator.isAuthorizedLocal(): Boolean = isAuthorizedLocal
