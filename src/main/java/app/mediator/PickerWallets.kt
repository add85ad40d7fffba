package app.mediator

import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggleData
import kotlinx.coroutines.flow.Flow
import repositories.FeatureToggleRepository

/** The wallets a wallet picker offers: the crypto wallets and the fiat wallets. */
data class PickerWallets(
    val cryptoWallets: List<WalletData>,
    val fiatWallets: List<FiatWalletData>,
)

/** A feature toggle as it changes, under the name the wallet picker subscribes to it by. */
fun FeatureToggleRepository.subscribeToggle(key: String): Flow<FeatureToggleData> = observeToggle(key)

/** Whether the toggle is on (its value, else its default). */
val FeatureToggleData.isEnabled: Boolean get() = enabled
