package app.ui.exchange

internal class SetFlagState(
    private val flag: Boolean
) : Function1<WalletSortingState, WalletSortingState> {

    /**
     * Ignores the previous state; the result depends only on flag.
     */
    override fun invoke(state: WalletSortingState): WalletSortingState =
        WalletSortingState(flag)
}
