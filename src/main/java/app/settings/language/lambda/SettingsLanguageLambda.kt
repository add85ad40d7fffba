package app.settings.language.lambda

import app.consent2.ClaimRewardContinuation
import app.consent2.ConsentPresenter
import app.consent2.SubscribeEvent
import app.consent2.UnsubscribeEvent
import com.jalronex.domain.entities.data.consent.consent.ConsentData
import app.binding.FiatWithdrawState
import app.currency2.CurrencyFormatter
import app.keyboard.StringResource
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.FiatWalletData

/**
 * The project's cases of the merged app.settings.language.SettingsLanguageLambda that closure files
 * construct (5 and 6: the notification settings' subscribe/unsubscribe results; 7: the fiat withdraw
 * form's header); its last cases are
 * the card SDK's stored-card selection and stay out with it. The ids are the merged class's.
 */
class SettingsLanguageLambda(
    val branch: Int,
    val receiver: Any?,
    val argument: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? =
        when (branch) {
            5 -> {
                val viewModel = receiver as ConsentPresenter
                val event = argument as SubscribeEvent
                val uuid = p1 as String
                val consents = viewModel.consents
                // A held consent of this type and channel is replaced, so re-subscribing does not
                // add another.
                consents.removeIf { it.consentType == event.consentType && it.channelType == event.channelType }
                consents.add(ConsentData(uuid, event.consentType, event.channelType))
                // Dispatched only after the list changes, so the rows are rebuilt from the updated
                // consents.
                viewModel.dispatchEvent(ClaimRewardContinuation)
                Unit
            }
            6 -> {
                val viewModel = receiver as ConsentPresenter
                val event = argument as UnsubscribeEvent
                // Unsubscribing yields no data, so p1 is only checked to be Unit.
                p1 as Unit
                viewModel.consents.removeIf { it.uuid == event.uuid }
                viewModel.dispatchEvent(ClaimRewardContinuation)
                Unit
            }
            7 -> {
                // The fiat withdraw form's header for its wallet: the title, the currency, its balance, and
                // the amount field's currency and available amount (the built state's names).
                val currency = receiver as Currency.Fiat
                val wallet = argument as FiatWalletData
                val state = p1 as FiatWithdrawState
                val balance = CurrencyFormatter.formatFiatWithCode(fiat = currency, amount = wallet.balance)
                state.copy(
                    title = StringResource(2131887114, currency.name),
                    header = StringResource(2131887103, currency.code.value),
                    headerBalance = balance,
                    amountCurrency = currency,
                    availableAmount = balance,
                )
            }
            else -> throw IllegalArgumentException("No project case $branch")
        }
}
