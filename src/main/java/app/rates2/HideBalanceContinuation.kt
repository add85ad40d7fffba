/*
 * Loads the stored hide_balance flag, counting anything but true as false, into the wallet
 * repository.
 */
package app.rates2

import app.storage.PreferenceStorage

class HideBalanceContinuation(val owner: WalletRepository) {

    suspend fun invoke() {
        val hideBalance = (owner.preferenceStorage as PreferenceStorage).getBoolean("hide_balance") == true
        owner.setHideBalance(hideBalance)
    }
}
