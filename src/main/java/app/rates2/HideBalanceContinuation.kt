package app.rates2

import app.secureprefs.PreferenceReader

class HideBalanceContinuation(val owner: WalletRepository) {

    suspend fun invoke() {
        // Any value other than true, including a missing key, yields false.
        val hideBalance = (owner.preferenceStorage as PreferenceReader).getValue("hide_balance") == true
        owner.walletCache.hiddenBalance.value = hideBalance
    }
}
