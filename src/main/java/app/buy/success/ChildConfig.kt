package app.buy.success

import app.zenrirex.Frequency
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The buy success flow's screens, kept across process death: first the initial screen, then the
 * success screen for one transaction. DefaultProviders (24 and 25) builds their serializers.
 */
internal sealed class ChildConfig

internal object ChildConfigInitial : ChildConfig()

@Serializable
@SerialName("com.jalronex.application.ui.main.buycrypto.success.BuySuccessActivity.ChildConfig.Success")
internal data class ChildConfigSuccess(
    val walletUuid: String,
    val transactionUuid: String,
    val isZenriRex: Boolean,
    val zenriRexFrequency: Frequency?,
) : ChildConfig()

internal val SuccessSerializer: KSerializer<ChildConfigSuccess> get() = ChildConfigSuccess.serializer()
