/*
 * Maps each result mode to a card through two private layers. ResultNotice turns string resource
 * ids into text, uses result_close when no button is given, and passes a null second label when no
 * second button id is given. The private ResultCard turns positive into the card's gradient and
 * pattern before it calls the design system's ResultCard. Every public function replaces a null
 * modifier with the empty Modifier. The screens built on ResultNotice or the private ResultCard
 * add fillMaxSize; the staking screens pass the modifier on as it is. Callbacks typed () -> Any
 * are wrapped in lambdas, so their results are dropped and the card gets () -> Unit. The JvmName
 * annotation puts these functions on the class DialogScreensKt for Java callers.
 */
@file:JvmName("DialogScreensKt")

package app.currency.ui2

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.design.CardGradient
import app.design.CardPattern
import app.design.ResultCard
import app.design.ResultCardContent
import app.events.ClaimRewardSuccess
import app.events.Maintenance
import app.events.RenewalDisabled
import app.events.RenewalEnabled
import app.events.StakeMoreSuccess
import app.events.StakeSuccess
import app.events.StringResultMode
import app.events.TransactionSuccess
import app.events.UnstakeSuccess
import app.events.WithdrawSuccess
import com.jalronex.application.R
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.terms.Agreement
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

/*
 * The result screens and dialogs that ResultFragment shows, one for each result mode. Each is a
 * ResultCard filling the screen: a positive result on the orange card, a failure, warning or
 * restriction on the pink one. A screen with one action calls it from its button; a screen with
 * two calls onContinue from its main button and onClose from the second.
 */

@Composable
private fun ResultNotice(
    modifier: Modifier?,
    @StringRes title: Int,
    @StringRes text: Int,
    positive: Boolean,
    onAction: () -> Any,
    @StringRes button: Int = R.string.result_close,
    @StringRes secondaryButton: Int? = null,
    onSecondaryAction: () -> Any = {},
) = ResultCard(
    (modifier ?: Modifier).fillMaxSize(),
    stringResource(title),
    stringResource(text),
    stringResource(button),
    positive,
    secondaryButton = secondaryButton?.let { stringResource(it) },
    onSecondaryAction = { onSecondaryAction() },
    onAction = { onAction() },
)

/** A ResultCard in the result's tone: orange bubbles when [positive], else pink steps. */
@Composable
private fun ResultCard(
    modifier: Modifier,
    title: String,
    description: String,
    button: String,
    positive: Boolean,
    secondaryButton: String? = null,
    onSecondaryAction: () -> Unit = {},
    label: String? = null,
    onAction: () -> Unit,
) = ResultCard(
    modifier = modifier,
    title = title,
    description = description,
    button = button,
    gradient = if (positive) CardGradient.ORANGE_AND_ORANGE_3 else CardGradient.PINK_AND_PINK,
    pattern = if (positive) CardPattern.RADIAL_BUBBLES else CardPattern.DIAGONAL_STEPS,
    secondaryButton = secondaryButton,
    onSecondaryAction = onSecondaryAction,
    label = label,
    onAction = onAction,
)

/** The agreement's header and text, with the button that accepts it. */
@Composable
fun AgreementDialog(modifier: Modifier?, terms: Agreement, onAccept: () -> Any) =
    ResultCard((modifier ?: Modifier).fillMaxSize(), terms.policyHeader, terms.content,
        stringResource(R.string.result_accept), true, onAction = { onAccept() })

/** A withdrawal under way: its amount and fee in the wallet's currency. */
@Composable
fun WithdrawProcessingScreen(modifier: Modifier?, mode: WithdrawSuccess, onClose: () -> Any) {
    // The default-locale number format groups digits and keeps at most three fraction digits. For
    // example, an amount of 0.12345 with a code named BTC shows as "0.123 BTC" in an English
    // locale.
    val amount = NumberFormat.getNumberInstance().format(mode.amount) + " " + mode.currency.code.name
    // Positive tone, so the orange card. The formatted amount and mode.formattedFee fill the
    // text's two placeholders, in that order.
    ResultCard((modifier ?: Modifier).fillMaxSize(), stringResource(R.string.result_withdraw_processing_title),
        stringResource(R.string.result_withdraw_processing_text, amount, mode.formattedFee),
        stringResource(R.string.result_close), true, onAction = { onClose() })
}

/** A failure told by the mode's own message. */
@Composable
fun ModeAwareButton(modifier: Modifier?, mode: StringResultMode, onClose: () -> Any) =
    ResultCard((modifier ?: Modifier).fillMaxSize(), stringResource(R.string.result_string_mode_title),
        stringResource(mode.messageId), stringResource(R.string.result_close), false, onAction = { onClose() })

/** Asks the user to check their email: the main button opens the email app, the second closes. */
@Composable
fun ResultDialogContent(modifier: Modifier?, onClose: () -> Any, onOpenEmail: () -> Any) =
    ResultNotice(modifier, R.string.result_check_email_title, R.string.result_check_email_text, true, onOpenEmail,
        R.string.result_open_email, R.string.result_done, onClose)

/** A transaction that was sent. */
@Composable
fun ModeContent(modifier: Modifier?, mode: TransactionSuccess, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_transaction_sent_title, R.string.result_transaction_sent_text, true, onClose,
        R.string.result_done)

/** Asks before logging out: the main button logs out, the second stays. */
@Composable
fun LogoutDialog(modifier: Modifier?, onLogout: () -> Any, onCancel: () -> Any) =
    ResultNotice(modifier, R.string.result_logout_title, R.string.result_logout_text, false, onLogout,
        R.string.result_log_out, R.string.cancel, onCancel)

/** Asks before leaving the flow: the main button leaves, the second stays. */
@Composable
fun CancelConfirmDialog(modifier: Modifier?, onStay: () -> Any, onLeave: () -> Any) =
    ResultNotice(modifier, R.string.result_cancel_confirm_title, R.string.result_cancel_confirm_text, false, onLeave,
        R.string.result_leave, R.string.result_stay, onStay)

/** A result told in its own title and description, labelled with the currency it concerns. */
@Composable
fun CurrencyPairResult(modifier: Modifier?, currency: Currency, title: String, description: String, onClose: () -> Any) =
    ResultCard((modifier ?: Modifier).fillMaxSize(), title, description, stringResource(R.string.result_done), true,
        label = currency.code.name, onAction = { onClose() })

/** A sale of [currency] under way. */
@Composable
fun CryptoCurrencyResult(modifier: Modifier?, currency: Currency.Crypto, onClose: () -> Any) =
    ResultCard((modifier ?: Modifier).fillMaxSize(), stringResource(R.string.result_sell_processing_title),
        stringResource(R.string.result_sell_processing_text, currency.name), stringResource(R.string.result_done), true,
        label = currency.code.name, onAction = { onClose() })

/** The app's version can't serve the request: the button opens the download page. */
@Composable
fun RequestDeclinedScreen(modifier: Modifier?, onDownload: () -> Any) =
    ResultNotice(modifier, R.string.result_request_declined_title, R.string.result_request_declined_text, false, onDownload,
        R.string.result_download_app)

/** Maintenance, with the time it should end (in the mode's language) when the mode knows it. */
@Composable
fun MaintenanceScreen(modifier: Modifier?, mode: Maintenance, onClose: () -> Any) {
    // The base text is read once so that both branches below can use it.
    val text = stringResource(R.string.result_maintenance_text)
    // When toMillis is null, until stays null and no end time is shown.
    val until = mode.toMillis?.let {
        // The locale is built from the mode's language code, with a medium date and a short time.
        // DateFormat renders the time in the device's default time zone.
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale(mode.language.code)).format(Date(it))
    }
    // With an end time, the text is the base text, a space, and the
    // result_maintenance_until_FORMAT string filled with that time.
    ResultCard((modifier ?: Modifier).fillMaxSize(), stringResource(R.string.result_maintenance_title),
        if (until == null) text else text + " " + stringResource(R.string.result_maintenance_until_FORMAT, until),
        stringResource(R.string.result_close), false, onAction = { onClose() })
}

/** The staking results are the staking cards (StakingButtonsKt). */
@Composable
fun StakeSuccessScreen(modifier: Modifier?, mode: StakeSuccess, onClose: () -> Any) =
    StakingTypeCard(modifier ?: Modifier, mode) { onClose() }

/**
 * StakeMoreSuccess is drawn by StakeModeCard, and the trailing lambda drops the result of onClose.
 * The names of the mode and the card differ, so follow the call.
 */
@Composable
fun StakeMoreSuccessScreen(modifier: Modifier?, mode: StakeMoreSuccess, onClose: () -> Any) =
    StakeModeCard(modifier ?: Modifier, mode) { onClose() }

/**
 * UnstakeSuccess is drawn by RewardModeCard.
 */
@Composable
fun UnstakeSuccessScreen(modifier: Modifier?, mode: UnstakeSuccess, onClose: () -> Any) =
    RewardModeCard(modifier ?: Modifier, mode) { onClose() }

/**
 * ClaimRewardSuccess is drawn by StakingModeCard.
 */
@Composable
fun ClaimRewardSuccessScreen(modifier: Modifier?, mode: ClaimRewardSuccess, onClose: () -> Any) =
    StakingModeCard(modifier ?: Modifier, mode) { onClose() }

/**
 * RenewalEnabled is drawn by UnstakeModeCard.
 */
@Composable
fun RenewalEnabledScreen(modifier: Modifier?, mode: RenewalEnabled, onClose: () -> Any) =
    UnstakeModeCard(modifier ?: Modifier, mode) { onClose() }

/**
 * RenewalDisabled is drawn by EarnModeCard.
 */
@Composable
fun RenewalDisabledScreen(modifier: Modifier?, mode: RenewalDisabled, onClose: () -> Any) =
    EarnModeCard(modifier ?: Modifier, mode) { onClose() }

/**
 * LowercaseActionButton gets no mode, so this failure view carries no amount or currency.
 */
@Composable
fun StakeFailedScreen(modifier: Modifier?, onClose: () -> Any) =
    LowercaseActionButton(modifier ?: Modifier) { onClose() }

/**
 * ActionButton gets only the modifier and the close action, with no mode.
 */
@Composable
fun UnstakeFailedScreen(modifier: Modifier?, onClose: () -> Any) =
    ActionButton(modifier ?: Modifier) { onClose() }

/** A staking card's content (over the card's background): the currency, title, description, button. */
@Composable
fun StakingResultContent(crypto: Currency.Crypto, title: String, description: String, onButtonClicked: () -> Unit) =
    ResultCardContent(title, description, stringResource(R.string.result_done), label = crypto.code.name,
        onAction = onButtonClicked)

/**
 * Pink card with one button labelled result_close that calls onClose.
 */
@Composable
fun AttentionNoticeScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_attention_notice_title, R.string.result_attention_notice_text, false, onClose)

/**
 * Same layout as AttentionNoticeScreen, with warning texts.
 */
@Composable
fun AttentionWarningScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_attention_warning_title, R.string.result_attention_warning_text, false, onClose)

/**
 * Pink, one close button. It gives no way forward, only onClose.
 */
@Composable
fun SignupRestrictedScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_signup_restricted_title, R.string.result_signup_restricted_text, false, onClose)

/**
 * Orange card, one close button.
 */
@Composable
fun OperationSucceededScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_operation_succeeded_title, R.string.result_operation_succeeded_text, true, onClose)

/**
 * Pink counterpart of OperationSucceededScreen.
 */
@Composable
fun OperationFailedScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_operation_failed_title, R.string.result_operation_failed_text, false, onClose)

/**
 * Orange card, like OperationSucceededScreen but with completed texts.
 */
@Composable
fun OperationCompletedScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_operation_completed_title, R.string.result_operation_completed_text, true, onClose)

/**
 * Pink, one close button.
 */
@Composable
fun AttentionAlertScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_attention_alert_title, R.string.result_attention_alert_text, false, onClose)

/**
 * Orange, one close button.
 */
@Composable
fun RequestSucceededScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_request_succeeded_title, R.string.result_request_succeeded_text, true, onClose)

/**
 * Pink counterpart of RequestSucceededScreen.
 */
@Composable
fun RequestFailedScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_request_failed_title, R.string.result_request_failed_text, false, onClose)

/**
 * Orange, one close button.
 */
@Composable
fun RequestCompletedScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_request_completed_title, R.string.result_request_completed_text, true, onClose)

/**
 * Pink, one close button. It shows no amount, unlike WithdrawProcessingScreen.
 */
@Composable
fun WithdrawFailedScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_withdraw_failed_title, R.string.result_withdraw_failed_text, false, onClose)

/**
 * Pink. This is the failure counterpart of ModeContent, which shows a sent transaction with
 * result_done.
 */
@Composable
fun TransactionFailedScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_transaction_failed_title, R.string.result_transaction_failed_text, false, onClose)

/**
 * Orange, one close button.
 */
@Composable
fun InfoMessageScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_info_message_title, R.string.result_info_message_text, true, onClose)

/**
 * Orange tone even though it concerns a verification step.
 */
@Composable
fun KycVerificationScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_kyc_verification_title, R.string.result_kyc_verification_text, true, onClose)

/**
 * Pink, one close button.
 */
@Composable
fun AttentionReminderScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_attention_reminder_title, R.string.result_attention_reminder_text, false, onClose)

/**
 * Orange, where the other attention screens are pink.
 */
@Composable
fun AttentionInfoScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_attention_info_title, R.string.result_attention_info_text, true, onClose)

/**
 * The trade screens from here to TradeUnavailableScreen are all pink with one close button.
 */
@Composable
fun TradeFailedScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_trade_failed_title, R.string.result_trade_failed_text, false, onClose)

/**
 * Pink, one close button.
 */
@Composable
fun TradeRejectedScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_trade_rejected_title, R.string.result_trade_rejected_text, false, onClose)

/**
 * Pink, one close button.
 */
@Composable
fun TradeCancelledScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_trade_cancelled_title, R.string.result_trade_cancelled_text, false, onClose)

/**
 * Pink, one close button.
 */
@Composable
fun TradeTimedOutScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_trade_timed_out_title, R.string.result_trade_timed_out_text, false, onClose)

/**
 * Pink, one close button.
 */
@Composable
fun TradeUnavailableScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_trade_unavailable_title, R.string.result_trade_unavailable_text, false, onClose)

/**
 * Pink, one close button.
 */
@Composable
fun ServiceNoticeScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_service_notice_title, R.string.result_service_notice_text, false, onClose)

/**
 * Pink, one close button.
 */
@Composable
fun ActionNoticeScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_action_notice_title, R.string.result_action_notice_text, false, onClose)

/**
 * Orange, one close button.
 */
@Composable
fun ActionHintScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_action_hint_title, R.string.result_action_hint_text, true, onClose)

/**
 * Orange, one close button.
 */
@Composable
fun StatusNoticeScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_status_notice_title, R.string.result_status_notice_text, true, onClose)

/**
 * Orange, one close button.
 */
@Composable
fun RequestSentScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_request_sent_title, R.string.result_request_sent_text, true, onClose)

/**
 * Orange, one close button.
 */
@Composable
fun RequestAcceptedScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_request_accepted_title, R.string.result_request_accepted_text, true, onClose)

/**
 * Pink, one close button.
 */
@Composable
fun ServiceUnavailableScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_service_unavailable_title, R.string.result_service_unavailable_text, false, onClose)

/**
 * The restriction screens from here to ResidenceRestrictedScreen are pink, with only a close
 * action.
 */
@Composable
fun VpnRestrictedScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_vpn_restricted_title, R.string.result_vpn_restricted_text, false, onClose)

/**
 * Pink, close only.
 */
@Composable
fun CountryRestrictedScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_country_restricted_title, R.string.result_country_restricted_text, false, onClose)

/**
 * Pink, close only.
 */
@Composable
fun RegionRestrictedScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_region_restricted_title, R.string.result_region_restricted_text, false, onClose)

/**
 * Pink, close only.
 */
@Composable
fun ResidenceRestrictedScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_residence_restricted_title, R.string.result_residence_restricted_text, false, onClose)

/**
 * Orange, one close button.
 */
@Composable
fun ActionAvailableScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_action_available_title, R.string.result_action_available_text, true, onClose)

/**
 * Orange, one close button.
 */
@Composable
fun ActionSucceededScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_action_succeeded_title, R.string.result_action_succeeded_text, true, onClose)

/**
 * The three info screens from here on are orange with one close button.
 */
@Composable
fun InfoUpdatedScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_info_updated_title, R.string.result_info_updated_text, true, onClose)

/**
 * Orange, one close button.
 */
@Composable
fun InfoSavedScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_info_saved_title, R.string.result_info_saved_text, true, onClose)

/**
 * Orange, one close button.
 */
@Composable
fun InfoSubmittedScreen(modifier: Modifier?, onClose: () -> Any) =
    ResultNotice(modifier, R.string.result_info_submitted_title, R.string.result_info_submitted_text, true, onClose)

/**
 * The signature takes onClose before onContinue, but onContinue is the one that becomes the main
 * button (result_verify_now). onClose becomes the second button (result_not_now). Positional
 * callers must keep this order.
 */
@Composable
fun ActionRequiredScreen(modifier: Modifier?, onClose: () -> Any, onContinue: () -> Any) =
    ResultNotice(modifier, R.string.result_action_required_title, R.string.result_action_required_text, false, onContinue, R.string.result_verify_now, R.string.result_not_now, onClose)

/**
 * Orange. The main button, result_continue, calls onContinue; cancel calls onClose.
 */
@Composable
fun ChoiceRequiredScreen(modifier: Modifier?, onClose: () -> Any, onContinue: () -> Any) =
    ResultNotice(modifier, R.string.result_choice_required_title, R.string.result_choice_required_text, true, onContinue, R.string.result_continue, R.string.cancel, onClose)

/**
 * Same buttons and tone as ChoiceRequiredScreen, with offered texts.
 */
@Composable
fun ChoiceOfferedScreen(modifier: Modifier?, onClose: () -> Any, onContinue: () -> Any) =
    ResultNotice(modifier, R.string.result_choice_offered_title, R.string.result_choice_offered_text, true, onContinue, R.string.result_continue, R.string.cancel, onClose)

/**
 * Orange. The main button is labelled result_confirm instead of result_continue.
 */
@Composable
fun ChoiceConfirmScreen(modifier: Modifier?, onClose: () -> Any, onContinue: () -> Any) =
    ResultNotice(modifier, R.string.result_choice_confirm_title, R.string.result_choice_confirm_text, true, onContinue, R.string.result_confirm, R.string.cancel, onClose)

/**
 * Pink. try_again calls onContinue and result_not_now calls onClose.
 */
@Composable
fun ActionSuggestedScreen(modifier: Modifier?, onClose: () -> Any, onContinue: () -> Any) =
    ResultNotice(modifier, R.string.result_action_suggested_title, R.string.result_action_suggested_text, false, onContinue, R.string.try_again, R.string.result_not_now, onClose)

/**
 * Same buttons and tone as ActionSuggestedScreen, with pending texts.
 */
@Composable
fun ActionPendingScreen(modifier: Modifier?, onClose: () -> Any, onContinue: () -> Any) =
    ResultNotice(modifier, R.string.result_action_pending_title, R.string.result_action_pending_text, false, onContinue, R.string.try_again, R.string.result_not_now, onClose)

/**
 * Pink, though its buttons match the orange choice screens: continue calls onContinue, cancel
 * calls onClose.
 */
@Composable
fun ActionBlockedScreen(modifier: Modifier?, onClose: () -> Any, onContinue: () -> Any) =
    ResultNotice(modifier, R.string.result_action_blocked_title, R.string.result_action_blocked_text, false, onContinue, R.string.result_continue, R.string.cancel, onClose)

/**
 * Pink. result_continue calls onContinue and result_not_now calls onClose.
 */
@Composable
fun KycInfoVerificationScreen(modifier: Modifier?, onClose: () -> Any, onContinue: () -> Any) =
    ResultNotice(modifier, R.string.result_kyc_info_verification_title, R.string.result_kyc_info_verification_text, false, onContinue, R.string.result_continue, R.string.result_not_now, onClose)

/**
 * The only button logs out, so this screen cannot simply be closed. Its text comes from
 * BlockedScreen_PasswordErrors_YourAccountHasBeenBlocked rather than a result_ string.
 */
@Composable
fun AccountBlockedScreen(modifier: Modifier?, onLogout: () -> Any) =
    ResultNotice(modifier, R.string.result_account_blocked_title, R.string.BlockedScreen_PasswordErrors_YourAccountHasBeenBlocked, false, onLogout, R.string.result_log_out)

/**
 * Same title and log-out button as AccountBlockedScreen, with the email text in place of the
 * blocked-account text.
 */
@Composable
fun AccountBlockedEmailScreen(modifier: Modifier?, onLogout: () -> Any) =
    ResultNotice(modifier, R.string.result_account_blocked_title, R.string.result_account_blocked_email_text, false, onLogout, R.string.result_log_out)
