/*
 * Feeds one asynchronous result into DepositInfoViewModel: branch 1 stores a FiatWalletData and
 * rebuilds the items, any other branch shows an error banner, and both then dispatch DataIdle.
 */
package app.ui.reducers

import com.jalronex.domain.entities.data.wallet.FiatWalletData

class DataCallback(val owner: DepositInfoViewModel, val branch: Int) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when (branch) {
            1 -> {
                val data: FiatWalletData = argument as FiatWalletData
                owner.fiatWalletData = data
                owner.rebuildItems()
                owner.dispatchEvent(DataIdle)
            }
            else -> {
                // The cast throws if a non-Throwable arrives; the error itself is not read.
                argument as Throwable
                owner.showErrorBanner()
                owner.dispatchEvent(DataIdle)
            }
        }
    }
}
