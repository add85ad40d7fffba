package app.support

import app.wallet.overview.WalletOverviewEvent

/** The taps of the wallets screen's trade-only banner (showElbeTraBanner); both open the trade-only screen. */
object WalletsEvent {
    /** The banner itself. */
    data object ElbeTraBannerClicked : WalletOverviewEvent

    /** Its "learn more" link. */
    data object LearnMoreClicked : WalletOverviewEvent
}
