/*
 * Holds the wallet and three texts a confirmation sheet shows; Serializable so it can travel in
 * arguments.
 */
package network.confirm

import com.jalronex.domain.entities.data.wallet.WalletData
import java.io.Serializable

data class Config(
    val walletData: WalletData,
    val descriptionText: String,
    val dontShowCheckBoxText: String,
    val confirmationCheckBoxText: String,
): Serializable
