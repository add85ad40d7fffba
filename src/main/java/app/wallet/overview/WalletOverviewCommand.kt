package app.wallet.overview

import effects.UiEvent

/**
 * Where WalletOverviewViewModel sends the screen: a fiat wallet, a crypto wallet, the sorting sheet.
 */
interface WalletOverviewCommand : UiEvent
