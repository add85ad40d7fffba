/*
 * Handles the payment-options screen's UI events. Each event type maps to analytics logging plus
 * one of three things: an action send, a state update, or a request launched through
 * handleRequest. State begins as LoadingState. A DataEvent starts at most one load at a time,
 * tracked in pendingJob, while every option click starts a checkout-session request and passes a
 * LambdaDispatcher and a PaymentErrorHandler to launchWithErrorHandler. The companion's
 * checkExpiry compares a saved card's expiry with the current local month to pick the message and
 * flag to show.
 */
package app.payment2

import app.actions.LambdaDispatcher
import billing.BillingEffect
import app.dispatchers.AppDispatchers
import app.events6.AnalyticsTracker
import app.keyboard.StringResource
import app.viewmodel5.BaseDecomposeViewModel
import app.viewmodel5.BaseDecomposeViewModel.Companion.handleRequest
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.application.R
import com.jalronex.domain.entities.data.payments.PaymentOption
import java.text.NumberFormat
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.Job
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime

internal class PaymentOptionsViewModel(
    dispatchers: AppDispatchers, interactor: BillingEffect, private val buyAnalytics: AnalyticsTracker
) : BaseDecomposeViewModel(
        dispatchers,
        interactor,
        LoadingState
    ) {
    /**
     * Holds the job of the latest payment-options load and stays null until the first DataEvent.
     * It is only checked, never cancelled, so a DataEvent arriving while a load is active starts
     * nothing new.
     */
    private var pendingJob: Job? = null

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is PaymentUiEvent.ConfirmEvent -> ConfirmAction.sendAction()

            is DataEvent -> {
                buyAnalytics.logFirebaseEvent("buy_payment_method_view")
                val job = this.pendingJob
                // Only start loading when no previous load is still running
                if (job == null || !job.isActive) {
                    val request = handleRequest(
                        this,
                        event,
                        { scope -> loadPaymentOptions(scope, event) }
                    )
                    request.enabled = false
                    // Keeping the job lets the next DataEvent see whether this load is still
                    // active.
                    this.pendingJob = request.launch()
                }
            }

            is OptionClickEvent -> {
                // Bank-transfer taps log nothing. The checkout-session request below runs for any
                // option, whatever its method kind.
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
                // The suppression covers casting LambdaDispatcher to a generic (Any?) -> Unit
                // callback.
                @Suppress("UNCHECKED_CAST")
                handleRequest(
                    this,
                    event,
                    { createCheckoutSession(event) }
                ).launchWithErrorHandler(
                    LambdaDispatcher(3, this) as (Any?) -> Unit,
                    PaymentErrorHandler(this, event, 0)
                )
            }

            is LimitSheetClosed -> {
                // Assumes the current state is ReadyState, and the cast throws ClassCastException
                // otherwise. Only bottomSheet is cleared, and the other fields are copied
                // unchanged.
                updateState { (it as ReadyState).copy(bottomSheet = null) }
            }

            is PaymentUiEvent.NotificationSettingsViewModel -> {
                ErrorCause.sendAction()
            }

        }
    }

    companion object {
        @OptIn(ExperimentalTime::class)
        fun checkExpiry(
            viewModel: PaymentOptionsViewModel,
            card: PaymentOption.Card,
            currency: Double
        ): Pair<StringResource, Boolean> {
            // Uses the device's current time zone, so the month boundary follows local time. The
            // card counts as expired only after its expiry month: with the same year and card
            // month 5, current month 5 is not expired, while month 6 is.
            val now = Clock.System.now().toLocalDateTime(
                TimeZone.currentSystemDefault()
            )
            val month = now.month
            val monthNumber = month.number
            val year = now.year
            val expired =
                year > card.expiryYear || (year == card.expiryYear && monthNumber > card.expiryMonth)
            // An expired card yields the add-card message with no arguments and true. Otherwise it
            // yields the fee message with the formatted amount and false.
            return if (expired)
                Pair(
                    StringResource(
                        R.string.please_add_card_with_sufficient_amount_for_the_purchase,
                        *arrayOf<Any>()
                    ), true
                )
            else
                Pair(
                    StringResource(
                        R.string.processing_fees_calculated_on_sum,
                        *arrayOf<Any>(currency.toAmountFormat())
                    ), false
                )
        }

        /**
         * Uses the default-locale NumberFormat, so grouping and decimal separators follow the
         * device locale, and at most three fraction digits are kept. For example, 1234.5678
         * becomes 1,234.568 in an English locale.
         */
        fun Double.toAmountFormat(): String {
            return NumberFormat.getInstance().format(this)
        }
    }
}
