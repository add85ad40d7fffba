package app.welrazo

import app.keyboard.TextResolver

/** What the deposit details screen sends its view model: the deposit screen's events. */
typealias DepositInfoEvent = WalletEvent

/** The show-more row: the bank details open or close. */
object ToggleBankDetailsEvent : WalletEvent

/** The banner over the deposit details: the account's IBAN, or why there is none yet. */
data class WaitingForCreatedEvent(val text: TextResolver) : ExpandableItem
