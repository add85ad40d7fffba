package app.dispatch6

import effects.UiEvent

/** The wallet picker list's screen actions: a chosen wallet, or the sorting choice to show. */
interface WalletPickerResult : UiEvent
