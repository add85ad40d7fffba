/*
 * Waits five seconds, then dispatches a data event for the same wallet with deposit-on-appear
 * turned off.
 */
package app.state5

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

class DelayedAccessRoutine(private val viewModel: WalletDetailsViewModel, private val accessAction: DataEvent) {
    suspend operator fun invoke() {
        delay(5.seconds)
        viewModel.dispatchEvent(DataEvent(walletUuid = accessAction.walletUuid, openDepositOnAppear = false))
    }
}
