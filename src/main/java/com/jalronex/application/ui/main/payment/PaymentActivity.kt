/*
 * Runs the payment screen: a Compose layout that shows a spinner until the view model's state
 * carries content, then draws that content. On creation it does one of two things. If the launch
 * intent has a non-blank referenceId, it only asks for a payment status check. Otherwise it builds
 * a Google Pay coordinator and a Catalan translation table and sends one init event with the
 * method, wallet, amount and session data read from the intent. The view model answers through
 * handleState with events that open the buy success screen, a 3DS page in a Custom Tab, or the
 * result screen in success or failure mode.
 */
package com.jalronex.application.ui.main.payment

import effects.UiEvent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.fragments.ComposeFragment
import com.garvatro.components.interfaces.localisation.ComponentTranslationKey
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.wallet.wrapper.GooglePayFlowCoordinator
import com.jalronex.application.R
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.buycrypto.success.BuySuccessActivity
import com.jalronex.domain.entities.data.payments.PaySessionData
import app.support.startActivity
import app.payment3.CatalanLocale
import app.payment3.CheckPaymentStatusEvent
import app.payment3.ComponentEvent
import app.payment3.InitPaymentSDKEvent
import app.payment3.Open3dsEvent
import app.payment3.PaymentActivityCallback
import app.payment3.Err as PaymentState
import app.payment3.ZenriRexViewModel as PaymentViewModel
import app.payment3.ShowErrorResult
import app.payment3.ShowSuccessResult
import app.payment3.SuccessEvent
import app.events.ResultModeSuccess
import app.events.ResultModeFailure
import app.ui.theme.ThemeHost
import app.viewmodel5.BaseViewModel
import app.buy.ViewModelFactory
import app.support.appClickable

class PaymentActivity : ComposeFragment() {

    /**
     * Created lazily on first access through the factory, so it is not built before onCreate or
     * render first touches it; the base class reaches the same instance through getViewModel.
     */
    private val viewModel: PaymentViewModel by viewModels { ViewModelFactory(8, this) }
    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Every effect must be a ComponentEvent; the cast throws ClassCastException for any other
     * UiEvent. The two object cases are matched by equality, the two class cases with is.
     */
    override fun handleState(effect: UiEvent) {
        when (val event = effect as ComponentEvent) {
            is SuccessEvent -> {
                // The lambda receives the new Intent as this, which is why putSuccessExtras gets
                // this and not the activity; this screen is not finished, so back returns to it.
                startActivity(BuySuccessActivity::class) {
                    putSuccessExtras(this, event)
                }
            }
            is Open3dsEvent -> {
                // The 3DS page opens in a Custom Tab over this activity, which keeps running.
                // Uri.parse does not check the URL, so a malformed one only fails when the tab
                // tries to load it.
                CustomTabsIntent.Builder().build()
                    .launchUrl(this, Uri.parse(event.url))
            }
            // Unlike the success event, both result branches finish this activity after starting
            // ResultActivity, so back from the result screen skips the payment screen.
            ShowSuccessResult -> {
                val intent = Intent(this, ResultActivity::class.java)
                // ResultActivity reads this "mode" extra to pick between the success and failure
                // layouts; the failure branch below sends ResultModeFailure under the same key.
                intent.putExtra("mode", ResultModeSuccess)
                startActivity(intent)
                finish()
            }
            ShowErrorResult -> {
                val intent = Intent(this, ResultActivity::class.java)
                intent.putExtra("mode", ResultModeFailure)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * The success screen's extras: the wallet, whether a stored card paid, the transaction and its
     * recurring frequency.
     */
    private fun putSuccessExtras(intent: Intent, event: SuccessEvent) {
        // Inside this method intent is the parameter being filled, so this.intent is needed to
        // reach the activity's own launch intent; a missing walletUuid is stored as an empty
        // string, not null.
        val walletUuid = this.intent.getStringExtra("walletUuid")
        intent.putExtra("wallet_uuid", walletUuid ?: "")
        // True only when the launch method string equals the storedCard value; a missing
        // "pay.method" compares as null and gives false.
        intent.putExtra("is_card_saved", this.intent.getStringExtra("pay.method") == PaymentMethodName.storedCard.value)
        intent.putExtra("transaction_uuid", event.transactionUuid)
        // Forwarded from the event as-is, so a null frequency on the event reaches the success
        // screen as null.
        intent.putExtra("recurring_buy_frequency", event.zenriRexFrequency)
    }

    companion object {
        const val CONFIRM_EVENT: Int = 0
    }

    @Composable
    override fun render() {
        // collectAsState subscribes for as long as render stays in composition, and every new
        // emission recomposes the screen with the latest value.
        val state by viewModel.stateFlow.collectAsState()
        // The cast throws ClassCastException if the flow ever emits a state of another type.
        renderContent(state as PaymentState)
    }

    @Composable
    fun renderContent(state: PaymentState) {
        // Status and navigation bar insets are padded here, so the content never sits under the
        // system bars however the window is drawn.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeHost.colorsProvider.current.background)
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The header is fixed at 56dp, and its items are centred vertically within that
            // height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                verticalAlignment = Alignment.CenterVertically

            ) {
                // The back arrow finishes the activity directly and sends no event to the view
                // model.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = stringResource(R.string.back_tv),
                    tint = Color.White,
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .appClickable {
                            finish()
                        }
                )
                // The title takes all width the two 44dp side items leave, so its text centres
                // within that gap.
                Text(
                    text = stringResource(R.string.payment_title),
                    modifier = Modifier.weight(1f),
                    style = ThemeHost.typographyProvider.current.smallLabel,
                    color = ThemeHost.colorsProvider.current.onBackground,
                    textAlign = TextAlign.Center
                )
                // This 44dp spacer mirrors the back icon's size, so the remaining gap, and the
                // centred title in it, sit in the middle of the row.
                Spacer(
                    modifier = Modifier.size(44.dp)
                )

            }
            // The string is uppercased at runtime with the default locale, so the resource itself
            // may be in any case.
            Text(
                text = stringResource(R.string.payment_method_tv).uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 24.dp),
                color = ThemeHost.colorsProvider.current.onBackground,
                style = ThemeHost.typographyProvider.current.heading38
            )

            // Weight 1f gives this box all the height left below the header and label, so content
            // rendered inside fills the rest of the screen.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // A null content shows the spinner. As soon as the state carries content, the next
                // recomposition swaps the spinner for it.
                if (state.content == null) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 120.dp)
                            .size(48.dp),
                        color = ThemeHost.colorsProvider.current.primary
                    )
                } else {
                    // content is read a second time here, and the safe call means a null at that
                    // read draws nothing.
                    state.content?.Render()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate runs first, before any event is sent.
        super.onCreate(savedInstanceState)

        // A non-blank referenceId means only a status check is needed. Null, "" or "  " fall
        // through to the full SDK setup below.
        val referenceId = intent.getStringExtra("referenceId")

        if (!referenceId.isNullOrBlank()) {
            sendEvent(CheckPaymentStatusEvent(referenceId = referenceId))
            // Returning here skips all parsing below, so a launch with a referenceId needs no
            // "pay.method", amount or session extras.
            return
        }

        // The callback is built around this activity, and the coordinator built next takes both;
        // both are made during onCreate and handed over inside the init event.
        val result = PaymentActivityCallback(
            activity = this
        )
        val googlePayFlowCoordinator = GooglePayFlowCoordinator(
            this,
            result
        )
        val payMethod = intent.getStringExtra("pay.method")

        // first throws NoSuchElementException if "pay.method" is missing or matches no entry's
        // value, so every launch without a referenceId must pass a known method string.
        val paymentMethod =
            PaymentMethodName.entries.first { it.value == payMethod }
        // A missing wallet is sent as an empty string, the same default putSuccessExtras uses.
        val walletUuid = intent.getStringExtra("walletUuid") ?: ""

        // A missing "fiatAmount" extra yields -1.0, which passes through unchecked as an amount of
        // -1.0.
        val amount = intent.getDoubleExtra("fiatAmount", -1.0)
        // Double.toBigDecimal builds from the double's string form, so 0.1 becomes exactly 0.1
        // rather than its long binary expansion, and -1.0 becomes -1.0.
        val fiatAmount = amount.toBigDecimal()
        // May be null; it is passed on unchanged.
        val paymentMethodUuid = intent.getStringExtra("paymentMethodUuid")

        // The table has a single locale key, CatalanLocale.CATALAN, and each value is read with
        // getString now, in the configuration's current language. A later language change is not
        // reflected until this activity is created again. Some keys share one resource, so
        // CardSecurityCode and CardSecurityCodePlaceholder show the same text, as do the two "use
        // saved" remember-me keys. The session data cast with as? gives null when the extra is
        // absent or not a PaySessionData.
        sendEvent(
            InitPaymentSDKEvent(
                payMethod = paymentMethod,
                gPayFlowCoordinator = googlePayFlowCoordinator,
                walletUuid = walletUuid,
                fiatAmount = fiatAmount,
                paymentMethodUuid = paymentMethodUuid,
                // Translations used by the Checkout payment components
                translations = mapOf(
                    CatalanLocale.CATALAN to mapOf(
                        ComponentTranslationKey.AddressAddressLine1 to getString(R.string.cko_components_translation_address_address_line_1),
                        ComponentTranslationKey.AddressAddressLine2 to getString(R.string.cko_components_translation_address_address_line_2),
                        ComponentTranslationKey.AddressBillingAdd to getString(R.string.cko_components_translation_address_payment_billing_addr),
                        ComponentTranslationKey.AddressCity to getString(R.string.cko_components_translation_address_payment_city),
                        ComponentTranslationKey.AddressCountry to getString(R.string.cko_components_translation_address_payment_country),
                        ComponentTranslationKey.AddressCountrySelect to getString(R.string.cko_components_translation_address_country_select),
                        ComponentTranslationKey.AddressEditAddress to getString(R.string.cko_components_translation_address_edit_address),
                        ComponentTranslationKey.AddressState to getString(R.string.cko_components_translation_address_state_province),
                        ComponentTranslationKey.AddressZip to getString(R.string.cko_components_translation_address_zip_code),
                        ComponentTranslationKey.Card to getString(R.string.cko_components_translation_card_card_payment),
                        ComponentTranslationKey.CardAddressUseShippingAsBilling to getString(R.string.cko_components_translation_address_use_shipping_as_billing),
                        ComponentTranslationKey.CardHolderName to getString(R.string.cko_components_translation_cardholder_cardholder_name),
                        ComponentTranslationKey.CardNumber to getString(R.string.cko_components_translation_cardholder_card_number),
                        ComponentTranslationKey.CardNumberInvalid to getString(R.string.cko_components_translation_card_number_invalid_msg),
                        ComponentTranslationKey.CardNumberNotSupported to getString(R.string.cko_components_translation_card_number_not_supported_message),
                        ComponentTranslationKey.CardExpiryDate to getString(R.string.cko_components_translation_card_expiry_date),
                        ComponentTranslationKey.CardExpiryDateInvalid to getString(R.string.cko_components_translation_card_expiry_date_invalid_msg),
                        ComponentTranslationKey.CardExpiryDateIncomplete to getString(R.string.cko_components_translation_card_expiry_date_incompleted_msg),
                        ComponentTranslationKey.CardExpiryDatePlaceholderMonth to getString(R.string.cko_components_translation_card_expiry_date_placeholder_mm),
                        ComponentTranslationKey.CardExpiryDatePlaceholderYear to getString(R.string.cko_components_translation_card_expiry_date_placeholder_yy),
                        ComponentTranslationKey.CardSecurityCode to getString(R.string.cko_components_translation_card_security_code_placeholder),
                        ComponentTranslationKey.CardSecurityCodeInvalid to getString(R.string.cko_components_translation_card_security_code_invalid_msg),
                        ComponentTranslationKey.CardSecurityCodePlaceholder to getString(R.string.cko_components_translation_card_security_code_placeholder),
                        ComponentTranslationKey.CardTypeCredit to getString(R.string.cko_components_translation_card_type_credit),
                        ComponentTranslationKey.CardTypeCharge to getString(R.string.cko_components_translation_card_type_charge),
                        ComponentTranslationKey.CardTypeDebit to getString(R.string.cko_components_translation_card_type_debit),
                        ComponentTranslationKey.CardTypeNotSupported to getString(R.string.cko_components_translation_card_type_not_supported),
                        ComponentTranslationKey.CardTypePrepaid to getString(R.string.cko_components_translation_card_type_prepaid),
                        ComponentTranslationKey.CardTypeDeferredDebit to getString(R.string.cko_components_translation_card_type_deferred_debit),
                        ComponentTranslationKey.FormAddAddress to getString(R.string.cko_components_translation_form_add_address),
                        ComponentTranslationKey.FormEmailFormatInvalid to getString(R.string.cko_components_translation_form_email_email_address_error_message),
                        ComponentTranslationKey.FormExceedCharacterLimit to getString(R.string.cko_components_translation_form_exceed_character_limit),
                        ComponentTranslationKey.FormFirstName to getString(R.string.cko_components_translation_form_first_name),
                        ComponentTranslationKey.FormFullName to getString(R.string.cko_components_translation_form_full_name),
                        ComponentTranslationKey.FormInsufficientCharacters to getString(R.string.cko_components_translation_form_insufficient_characters),
                        ComponentTranslationKey.FormGreaterThan to getString(R.string.cko_components_translation_form_greater_than),
                        ComponentTranslationKey.FormLastName to getString(R.string.cko_components_translation_form_last_name),
                        ComponentTranslationKey.FormNoMatchesFound to getString(R.string.cko_components_translation_form_no_matches_found),
                        ComponentTranslationKey.FormOptional to getString(R.string.cko_components_translation_form_optional),
                        ComponentTranslationKey.FormPhoneNumberFormatInvalid to getString(R.string.cko_components_translation_form_phone_number_error_message),
                        ComponentTranslationKey.FormRequired to getString(R.string.cko_components_translation_form_required),
                        ComponentTranslationKey.FormSearch to getString(R.string.cko_components_translation_form_search),
                        ComponentTranslationKey.FormTrySearchingWithAnotherTerm to getString(R.string.cko_components_translation_form_try_searching_another_term),
                        ComponentTranslationKey.PayButtonConfirm to getString(R.string.cko_components_translation_pay_button_confirm),
                        ComponentTranslationKey.PayButtonPay to getString(R.string.cko_components_translation_pay_button_pay),
                        ComponentTranslationKey.PayButtonPaymentComplete to getString(R.string.cko_components_translation_pay_button_payment_complete),
                        ComponentTranslationKey.PayButtonPaymentProcessing to getString(R.string.cko_components_translation_pay_button_payment_processing),
                        ComponentTranslationKey.PaymentContextError to getString(R.string.cko_components_translation_payment_confirmation_payment_context_error),
                        ComponentTranslationKey.PaymentDeclinedInvalidCustomerData to getString(R.string.cko_components_translation_payment_confirmation_payment_invalid_customer_data),
                        ComponentTranslationKey.PaymentDeclinedInvalidPaymentSessionData to getString(R.string.cko_components_translation_payment_confirmation_payment_invalid_payment_session_data),
                        ComponentTranslationKey.PaymentDeclinedMerchantMisconfiguration to getString(R.string.cko_components_translation_payment_confirmation_payment_merchant_misconfiguration),
                        ComponentTranslationKey.PaymentDeclinedNotEnoughFunds to getString(R.string.cko_components_translation_payment_confirmation_payment_not_enough_funds),
                        ComponentTranslationKey.PaymentDeclinedTryAgain to getString(R.string.cko_components_translation_payment_confirmation_payment_try_again),
                        ComponentTranslationKey.PaymentDeclinedExpired to getString(R.string.cko_components_translation_payment_confirmation_payment_expired),
                        ComponentTranslationKey.PaymentDeclinedCancelled to getString(R.string.cko_components_translation_payment_confirmation_payment_cancelled),
                        ComponentTranslationKey.REMEMBER_ME_USE_SAVED_DETAILS to getString(R.string.cko_components_translation_remember_me_use_saved_details),
                        ComponentTranslationKey.REMEMBER_ME_CARD to getString(R.string.cko_components_translation_remember_me_card),
                        ComponentTranslationKey.REMEMBER_ME_LEGAL_TEXT to getString(R.string.cko_components_translation_remember_me_legal_text),
                        ComponentTranslationKey.REMEMBER_ME_LOGOUT to getString(R.string.cko_components_translation_remember_me_logout),
                        ComponentTranslationKey.REMEMBER_ME_SET_DEFAULT to getString(R.string.cko_components_translation_remember_me_set_default),
                        ComponentTranslationKey.REMEMBER_ME_USE_SAVED_METHOD to getString(R.string.cko_components_translation_remember_me_use_saved_details),
                        ComponentTranslationKey.REMEMBER_ME_WITHOUT_SAVED_METHOD to getString(R.string.cko_components_translation_remember_me_without_saved_card),
                        ComponentTranslationKey.TAG_DEFAULT to getString(R.string.cko_components_translation_tag_default),
                        ComponentTranslationKey.TAG_EXPIRED to getString(R.string.cko_components_translation_tag_expired),
                        ComponentTranslationKey.PreferredSchemeCta to getString(R.string.cko_components_translation_preferred_scheme_cta),
                        ComponentTranslationKey.PreferredSchemeDescription to getString(R.string.cko_components_translation_preferred_scheme_description)
                    )
                ),
                sessionData = intent.getSerializableExtra("session_data") as? PaySessionData
            )
        )
    }
}
