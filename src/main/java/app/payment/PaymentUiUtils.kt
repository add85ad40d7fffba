package app.payment

import android.content.Context
import androidx.compose.ui.unit.LayoutDirection
import app.R
import app.checkout.results.ComponentOption
import app.checkout.results.ContactData2
import app.checkout.results.RememberMeConfiguration
import app.constants.PaymentMethods
import app.error.CheckoutError2
import app.error.DeclineReason
import app.guard.ForwardingGuard
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.error.CheckoutErrorDetails
import com.garvatro.components.interfaces.localisation.ComponentTranslationKey
import com.garvatro.components.interfaces.localisation.Locale
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.Phone

object PaymentUiUtils {

    val cardIcons = mapOf(
        PaymentMethodName.card to app.R.drawable.ic_card,
        PaymentMethodName.googlePay to app.R.drawable.ic_google_pay,
        PaymentMethods.tabby to app.R.drawable.ic_tabby,
        PaymentMethods.tamara to app.R.drawable.ic_tamara,
        PaymentMethods.stcpay to app.R.drawable.ic_stc,
        PaymentMethods.klarna to app.R.drawable.ic_klarna
    )

    fun resolveSettings(
        settings: ComponentOption?,
        forwardingEmailsDisabledGuard: ForwardingGuard,
        tokenEmail: String?,
        tokenPhone: Phone?
    ): RememberMeConfiguration {

        // Existing remember-me data takes precedence over the token's contact details.
        fun resolveContactData(
            tokenEmail: String?,
            tokenPhone: Phone?,
            settings: ComponentOption?,
            guard: ForwardingGuard,
        ): ContactData2? {
            if (guard.forwardingEmailsDisabled) return settings?.rememberMeSettings?.data
            settings?.rememberMeSettings?.data?.let { return it }
            return if (tokenEmail != null || tokenPhone != null) {
                ContactData2(tokenEmail, tokenPhone)
            } else {
                null
            }
        }

        val acceptedCardSchemes = settings?.rememberMeSettings?.cardSchemes
        val acceptedCardTypes = settings?.rememberMeSettings?.cardTypes

        return RememberMeConfiguration(
            data = resolveContactData(
                tokenEmail = tokenEmail,
                tokenPhone = tokenPhone,
                settings = settings,
                guard = forwardingEmailsDisabledGuard
            ),
            showPayButton = (settings?.rememberMeSettings ?: RememberMeConfiguration(
                data = null,
                showPayButton = true,
                cardSchemes = null,
                cardTypes = null
            )).showPayButton,
            cardSchemes = acceptedCardSchemes,
            cardTypes = acceptedCardTypes
        )
    }

    fun getCardIcons() = cardIcons

    fun Locale.toLayoutDirection(): LayoutDirection {
        return when (this) {
            Locale.Ar -> LayoutDirection.Rtl
            else -> LayoutDirection.Ltr
        }
    }

    val lazyDefault: ComponentTranslations by lazy {
        ComponentTranslations()
    }

    fun DeclineReason.getDeclineMessage(
        context: Context,
        declineMessages: Map<ComponentTranslationKey, String>?
    ): String {
        return when (this) {
            DeclineReason.InsufficientFunds -> declineMessages?.let { it[ComponentTranslationKey.PaymentDeclinedNotEnoughFunds] } ?: context.getString(
                R.string.checkout_component_account_not_enough_funds
            )

            DeclineReason.InvalidPaymentSessionData -> declineMessages?.let { it[ComponentTranslationKey.PaymentDeclinedInvalidPaymentSessionData] } ?: context.getString(
                R.string.checkout_component_invalid_payment_session_data
            )

            DeclineReason.InvalidCustomerData -> declineMessages?.let {
                it[ComponentTranslationKey.PaymentDeclinedInvalidCustomerData]
            }
                ?: context.getString(R.string.checkout_component_invalid_customer_data)

            DeclineReason.ProcessingError -> declineMessages?.let { it[ComponentTranslationKey.PaymentDeclinedTryAgain] } ?: context.getString(R.string.checkout_component_failed_to_process_payment)

            DeclineReason.MerchantMisconfiguration -> declineMessages?.let {
                it[ComponentTranslationKey.PaymentDeclinedMerchantMisconfiguration]
            }
                ?: context.getString(R.string.checkout_component_merchant_misconfiguration)


            DeclineReason.Unknown -> declineMessages?.let { it[ComponentTranslationKey.PaymentDeclinedTryAgain] } ?: context.getString(R.string.checkout_component_failed_to_process_payment)

            DeclineReason.UserCancelled -> declineMessages?.let { it[ComponentTranslationKey.PaymentDeclinedCancelled] } ?: context.getString(R.string.checkout_component_payment_cancelled)
            DeclineReason.CardOutdated, DeclineReason.CardExpired -> declineMessages?.let { it[ComponentTranslationKey.PaymentDeclinedExpired] }
                ?: context.getString(R.string.checkout_component_card_expired)
        }
    }

    fun CheckoutError2.joinErrorMessages(): String? {
        return stacktrace
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString("\n") { "• $it" }
    }

    fun String.throwIntegrationError(
        code: CheckoutErrorCode,
        message: String,
        mobileSessionId: String,
        paymentSessionId: String
    ) {
        if (isBlank()) {
            throw CheckoutError.Integration(
                message,
                code,
                CheckoutErrorDetails.Integration(
                    mobileSessionId,
                    paymentSessionId,
                    null
                )
            )
        }
    }
}
