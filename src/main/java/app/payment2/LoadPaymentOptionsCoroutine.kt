/*
 * Loads the payment screen. It shows LoadingState and fetches payment methods and the fee
 * concurrently. It turns them into item lists for bank transfers, for Google Pay together with new
 * bank card, and for saved cards. After a feature toggle is read, PaymentStateUpdate replaces the
 * state with a ReadyState. A failure at any step switches the state to ErrorState and is rethrown
 * to the caller.
 */
package app.payment2

import app.keyboard.ErrorText
import com.jalronex.application.R
import wallet.CryptoWalletResolver
import app.keyboard.StringResource
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggles
import com.jalronex.domain.entities.data.payments.PaymentOption
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

    internal suspend fun PaymentOptionsViewModel.loadPaymentOptions(scope: CoroutineScope, openedFrom: DataEvent) {
        updateState {
            LoadingState
        }

        try {
            // Both requests start in the given scope before either is awaited, so they run at the
            // same time; await rethrows a failure of either one into the catch below.
            val paymentOptions = scope.async { fetchPaymentOptions() }
            val fee = scope.async { fetchConversion(openedFrom) }

            val paymentOptionsUi: List<PaymentOptionItem>
            val availablePaymentOptions = paymentOptions.await()
            val currentFee = fee.await()
            // With a recurring frequency set, bank transfer is not offered and its list stays
            // empty; Google Pay and cards are still built.
            if (openedFrom.zenriRexFrequency != null) {
                paymentOptionsUi = emptyList()
            } else {
                // Only BankTransfer entries of the other list are kept, and their subtitle shows a
                // fixed fee of "0" rather than the loaded percent.
                paymentOptionsUi = availablePaymentOptions.other.mapNotNull {
                    when (it) {
                        is PaymentOption.BankTransfer -> PaymentOptionItem(
                            id = BankTransferMethod.INSTANCE,
                            iconRes = R.drawable.ic_payment_option_transfer,
                            title = ErrorText(it.name.orEmpty()),
                            subtitle = StringResource(R.string.payment_screen_options_subtitle, "0"),
                            error = false,
                            testTag = "payment_option_transfer_button"
                        )

                        else -> null
                    }
                }
            }

            // GooglePay and BankCard entries share one list, in the order the API returned them;
            // the fee percent is formatted with the default locale, so 2.5 shows as "2.5" in
            // English and "2,5" in German.
            val googlePayUi = availablePaymentOptions.other.mapNotNull {
                when (it) {
                    is PaymentOption.GooglePay -> PaymentOptionItem(
                        id = GooglePayMethod.INSTANCE,
                        iconRes = R.drawable.ic_payment_option_google_pay,
                        title = ErrorText(it.name),
                        subtitle = StringResource(R.string.payment_screen_options_subtitle, NumberFormat.getInstance().format(currentFee.percent)),
                        error = false,
                        testTag = "payment_option_google_pay_option"
                    )

                    is PaymentOption.BankCard -> PaymentOptionItem(
                        id = BankCardMethod.INSTANCE,
                        iconRes = R.drawable.ic_payment_option_cards,
                        title = ErrorText(it.name),
                        subtitle = StringResource(R.string.payment_screen_options_subtitle, NumberFormat.getInstance().format(currentFee.percent)),
                        error = false,
                        testTag = "payment_option_bank_card_option"
                    )

                    else -> null
                }
            }

            // checkExpiry's pair supplies the subtitle and the error flag for each saved card; map
            // keeps every card, so none is dropped here.
            val cardsUi = availablePaymentOptions.cards.map { card ->
                val validationResult = PaymentOptionsViewModel.checkExpiry(this, card, currentFee.percent)
                // The card id and payment method uuid travel in SavedCardPaymentMethod, which
                // createCheckoutSession later reads back; a last4 of "4242" gives the title "****
                // 4242".
                PaymentOptionItem(
                    id = SavedCardPaymentMethod(
                        value = card.id,
                        paymentMethodUuid = card.paymentMethodUuid
                    ),
                    iconRes = when (card.scheme) {
                        PaymentOption.Scheme.Mastercard -> R.drawable.ic_payment_option_mastercard
                        PaymentOption.Scheme.Visa -> R.drawable.ic_payment_option_visa
                        PaymentOption.Scheme.Other -> R.drawable.ic_payment_option_cards
                    },
                    title = ErrorText("**** " + card.last4),
                    subtitle = validationResult.first,
                    error = validationResult.second,
                    testTag = null
                )
            }

            // first() suspends until the toggle flow emits, so a toggle that never emits keeps the
            // screen in LoadingState.
            updateState(PaymentStateUpdate(
                openedFrom = openedFrom,
                bankCards = cardsUi,
                bankTransfers = paymentOptionsUi,
                googlePay = googlePayUi,
                isSecuredByCheckout = (interactor as CryptoWalletResolver).featureToggleRepository
                    .observeToggle(FeatureToggles.SECURED_BY_CHECKOUT.key)
                    .map { it.enabled }
                    .first(),
                fee = currentFee
            ))
        } catch (error: Throwable) {
            // The error state is set before the error is passed on to the request's error handling.
            updateState {
                ErrorState
            }
            throw error
        }
    }
