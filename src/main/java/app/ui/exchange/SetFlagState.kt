/*
 * Reducer that ignores the previous state and returns a WalletSortingState holding the flag.
 */
package app.ui.exchange

import app.state.BaseState

internal class SetFlagState(
    private val flag: Boolean
) : Function1<BaseState, BaseState> {

    override fun invoke(state: BaseState): BaseState =
        WalletSortingState(flag)
}
