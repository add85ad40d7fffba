package app.cache

import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The fiat wallets' withdrawal IBANs as last fetched, by wallet uuid (empty before any fetch). */
class FiatWithdrawIbanStateFlow {
    val ibansByWallet = MutableStateFlow<Map<String, List<FiatWithdrawIbanData>>>(emptyMap())

    /** Replaces the wallet's IBANs with [ibans]. */
    fun putIbans(walletUuid: String, ibans: List<FiatWithdrawIbanData>) {
        ibansByWallet.update { it + (walletUuid to ibans) }
    }
}
