package app.binding

import effects.UiEvent

/** The withdraw screen's actions (ShowIbansEvent, StartConfirmationEvent ...): screen actions of its base. */
typealias FiatWithdrawEffect = UiEvent

/** The screen opened for a fiat wallet (the fragment's name for InitEvent). */
typealias FiatWalletDataEvent = InitEvent

/** Continue was tapped (the fragment's name for ConfirmWithdrawEvent). */
typealias ContinueClickEvent = ConfirmWithdrawEvent

/** Back was tapped (the fragment's name for BackClickEvent). */
typealias BackAction = BackClickEvent

/** A VPN was detected: the fragment opens the result screen in warning mode for it. */
typealias ResultActionListener = VpnDetectedNavigation
