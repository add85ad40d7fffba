/*
 * Suspending load step for the sell screen. It sets the view model's state to TextFieldState(20)
 * before the interactor fetches wallets. It then returns the available codes and the wallets in
 * the pair shape that StateUpdateHandler kind 0 unpacks.
 */
package app.zaldavex

import Cq.D_2

import Fq.P_2
import Fq.z_2

import com.jalronex.domain.entities.data.wallet.WalletData

import sell.SellCryptoInteractor

import textfield.TextFieldState

/** Loads the available currency codes and the user's wallets. */
class LoadAssetsContinuation(
    val owner: SellCryptoViewModel
) : suspend (D_2) -> Pair<Set<String>, List<WalletData>> {
    override suspend fun invoke(scope: D_2): Pair<Set<String>, List<WalletData>> {
        owner.updateState(TextFieldState(20))
        val codes = z_2.t(P_2(owner.availableCodes, 2)) as Set<String>
        val wallets = (owner.interactor as SellCryptoInteractor).getWallets()
        return Pair(codes, wallets)
    }
}
