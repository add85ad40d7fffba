package app.evnelor

import effects.UiEvent

/**
 * What the deposit start screen is told to do once its checks are done.
 */
interface DepositAction : UiEvent

/** The profile is blocked or not verified: identity verification opens in place of the deposit. */
data object OpenSumsub : DepositAction

/** A VPN was detected: the VPN check result screen opens (its answer retries or closes). */
data object ResultForIban : DepositAction

/** The deposit went through: the success result replaces the deposit flow. */
data object ResultOkEvent : DepositAction
