package app.state5

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Runs as viewModel.flagPulseJob; CreateWalletRoutine cancels any running one before starting
 * another.
 */
class FlagPulseRoutine(private val viewModel: WalletDetailsViewModel) {
    // Raises the flag for five seconds, refreshing the address item on each change.
    suspend operator fun invoke() {
        viewModel.isCardFlow = true
        viewModel.updateAddressItem()
        delay(5.seconds)
        viewModel.isCardFlow = false
        viewModel.updateAddressItem()
    }
}
