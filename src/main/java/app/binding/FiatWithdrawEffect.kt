package app.binding

import effects.UiEvent

/** The withdraw screen's actions (ShowIbansEvent, StartConfirmationEvent ...): screen actions of its base. */
typealias FiatWithdrawEffect = UiEvent

/** The screen opened for a fiat wallet (the fragment's name for InitEvent). */
typealias FiatWalletDataEvent = InitEvent

/** Continue was tapped: the confirmation opens for the validated amount (continueWithdraw). */
data object ContinueClickEvent : app.withdraw.FiatWithdrawEvent

/** The screen is shown again (the fragment's name for ScreenViewEvent, sent on each resume). */
typealias ErrorCause = ScreenViewEvent

/** The IBAN drawer was closed without a pick (the drawer's name for BankAccountDrawerClosedEvent). */
typealias DismissDialogEvent = BankAccountDrawerClosedEvent

/** The wallet header was tapped; the view model does nothing with it. */
data object HeaderClickEvent : app.withdraw.FiatWithdrawEvent

/** Back was tapped (the fragment's name for BackClickEvent). */
typealias BackAction = BackClickEvent

/** A VPN was detected: the fragment opens the result screen in warning mode for it. */
typealias ResultActionListener = VpnDetectedNavigation
