package app.wallet.ui2

/**
 * A key of the PIN keypad: a digit, the fingerprint key, delete, or the empty slot.
 */
sealed interface PinKey

/** The empty slot that keeps 0 and delete in their columns when there is no fingerprint key. */
object EmptyKey : PinKey
