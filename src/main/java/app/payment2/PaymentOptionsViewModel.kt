package app.payment2

import app.actions.LambdaDispatcher
import billing.BillingEffect
import app.dispatchers.AppDispatchers
import app.events6.AnalyticsTracker
import app.form.DefaultLambda
import app.keyboard.StringResource
import app.support2.AmountScreens
import app.support2.LongArrays
import app.support2.QrAndTimeUtils
import app.viewmodel5.BaseDecomposeViewModel
import com.jalronex.application.R
import com.jalronex.domain.entities.data.payments.PaymentOption
import java.text.NumberFormat
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.Job
import kotlinx.datetime.TimeZone

internal class PaymentOptionsViewModel(
    dispatchers: AppDispatchers, interactor: BillingEffect, private val buyAnalytics: AnalyticsTracker
) : BaseDecomposeViewModel<ComposeDelegate, PaymentUiEvent, PaymentScreenState, BillingEffect>(
        dispatchers,
        interactor,
        ComposeDelegate.instance
    ) {
    /**
     * Holds the latest options load so that repeated DataEvents do not start loads in parallel.
     */
    private var pendingJob: Job? = null

    override fun handleEvent(event: PaymentUiEvent) {
        when (event) {
            is PaymentUiEvent.ConfirmEvent -> sendAction(ConfirmAction)

            is DataEvent -> {
                // Logged on every DataEvent, even when the load below is skipped because one is
                // still running.
                buyAnalytics.logFirebaseEvent("buy_payment_method_view")
                val job = this.pendingJob
                // Only start loading when no previous load is still running
                if (job == null || !job.isActive) {
                    val request = handleRequest(
                        event,
                        LoadPaymentOptionsCoroutine(
                            this,
                            event,
                            null
                        )
                    )
                    // This reload runs without the loading indicator.
                    request.enabled = false
                    this.pendingJob = request.launch()
                }
            }

            is OptionClickEvent -> {
                // BankTransferMethod logs nothing. Every option still goes on to create a checkout
                // session below.
                when (event.option.id) {
                    is BankCardMethod -> {
                        buyAnalytics.logFirebaseEvent("buy_payment_method_card_tap")
                    }

                    is BankTransferMethod -> {
                    }

                    is GooglePayMethod -> {
                        buyAnalytics.logFirebaseEvent("buy_payment_method_Googlepay_tap")
                    }

                    is SavedCardPaymentMethod -> {
                        buyAnalytics.logFirebaseEvent("buy_payment_method_card_tap")
                    }
                }
                // Failures are sent to PaymentErrorHandler together with the clicked event.
                handleRequest(
                    event,
                    CreateCheckoutSessionCoroutine(
                        this,
                        event,
                        null
                    )
                ).launchWithErrorHandler(
                    LambdaDispatcher(3, this),
                    PaymentErrorHandler(this, event, 0)
                )
            }

            is UiEvent.CameraConfig.Destination -> {
                updateState(DefaultLambda(12))
            }

            is PaymentUiEvent.NotificationSettingsViewModel -> {
                sendAction(ErrorCause)
            }

        }
    }

    companion object {
        /**
         * Returns the message to show under a card and a flag that is true only when the card has
         * expired.
         */
        @OptIn(ExperimentalTime::class)
        fun checkExpiry(
            viewModel: PaymentOptionsViewModel,
            card: PaymentOption.Card,
            currency: Double
        ): Pair<StringResource, Boolean> {
            // Uses the device time zone, so a card expires at local midnight when the month
            // changes.
            val now = QrAndTimeUtils.toLocalDateTime(
                Clock.System.now(),
                TimeZone.currentSystemDefault()
            ).value
            val month = now.month
            val monthNumber = AmountScreens.monthNumber(LongArrays.toMonthEnum(month))
            val year = now.year
            // A card stays valid through its expiry month. With expiry month 3 of year Y, it
            // counts as expired from month 4 of Y.
            val expired =
                year > card.expiryYear || (year == card.expiryYear && monthNumber > card.expiryMonth)
            // An expired card gets a message with no arguments. A valid card gets the fee message
            // with the formatted amount.
            return if (expired)
                Pair(
                    StringResource(
                        R.string.please_add_card_with_sufficient_amount_for_the_purchase,
                        arrayOf()
                    ), true
                )
            else
                Pair(
                    StringResource(
                        R.string.processing_fees_calculated_on_sum,
                        arrayOf(currency.toAmountFormat())
                    ), false
                )
        }

        fun Double.toAmountFormat(): String {
            // Uses the default locale: 1234.5 is "1,234.5" in US English and "1.234,5" in German.
            return NumberFormat.getInstance().format(this)
        }
    }
}
