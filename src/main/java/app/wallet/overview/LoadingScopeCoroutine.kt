/*
 * Marks the wallets state as refreshing, runs refreshWalletsCoroutine on the io dispatcher, then
 * clears the flag, also when the refresh throws, and rethrows that error.
 */
package app.wallet.overview

import app.dispatchers.AppDispatchers
import app.state.BaseState
import kotlinx.coroutines.withContext

internal suspend fun loadingScopeCoroutine(viewModel: WalletOverviewViewModel) {
  try {

    viewModel.updateState { WalletMapper2(2)(it) as BaseState }

    val dispatcher = (viewModel.dispatchers as AppDispatchers).io
    withContext(dispatcher) { refreshWalletsCoroutine(viewModel) }

  } catch (error: Throwable) {

    viewModel.updateState { WalletMapper2(3)(it) as BaseState }

    throw error
  }

  viewModel.updateState { WalletMapper2(3)(it) as BaseState }
}
