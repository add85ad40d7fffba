package deposit

/** Checks whether deposits of the wallet's currency are restricted; the QR code is drawn only if not. */
object CheckRestrictionsEvent : ImageEvent

/** The copy button of the address. */
object CopyClickedEvent : DepositQrEvent

/** The close button of the deposit screen. */
object CloseClickedEvent : DepositQrEvent

/** Leaves the deposit screen. */
object BackEffect : ImageEventSource
