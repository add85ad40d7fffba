package app.ui.reducers

import app.welrazo.WalletAction
import app.welrazo.WalletEvent

/** Publishes the rebuilt rows (header, banner, fields, footer) as the screen state. */
object DataIdle : WalletEvent

/** The screen is shown again: reports the deposit info screen view. */
object RefreshRequested : WalletEvent

/** Back was pressed on the screen: reports the back tap. */
object BackClickedEvent : WalletEvent

/** Copies the wallet's IBAN and confirms it with a toast. */
object CopyIbanEvent : WalletEvent

/** Opens the IBAN info sheet. */
object ShowInfoDialog : WalletAction
