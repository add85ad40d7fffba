/*
 * Shows one result screen chosen from two fragment arguments: a serialized ResultMode under "mode"
 * and an int result code. render picks one composable per mode type and hands it button callbacks
 * built as FragmentAction, ActionRunnable or ResultDispatcher objects, each carrying the fragment,
 * an id and sometimes the result code. The host must implement OnActionListener, and onAttach
 * checks this. getScreenInfo maps the same mode to an analytics ScreenInfo for the StateFragment
 * base. onResume sends the trade-placed analytics events once, guarded by sentFlag, which survives
 * recreation through the saved state; the withdraw logs go through a FiatWalletEventSender on
 * every resume.
 */
package app.exchange2

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import app.analytics2.FiatWalletEventSender
import app.analytics2.FiatWalletEventSenderFactory
import app.auth.password.PasswordRules
import app.component.AppComponentHolder
import app.currency.ui2.AccountBlockedEmailScreen
import app.currency.ui2.AccountBlockedScreen
import app.currency.ui2.ActionAvailableScreen
import app.currency.ui2.ActionBlockedScreen
import app.currency.ui2.ActionHintScreen
import app.currency.ui2.ActionNoticeScreen
import app.currency.ui2.ActionPendingScreen
import app.currency.ui2.ActionRequiredScreen
import app.currency.ui2.ActionSucceededScreen
import app.currency.ui2.ActionSuggestedScreen
import app.currency.ui2.AgreementDialog
import app.currency.ui2.AttentionAlertScreen
import app.currency.ui2.AttentionInfoScreen
import app.currency.ui2.AttentionNoticeScreen
import app.currency.ui2.AttentionReminderScreen
import app.currency.ui2.AttentionWarningScreen
import app.currency.ui2.CancelConfirmDialog
import app.currency.ui2.ChoiceConfirmScreen
import app.currency.ui2.ChoiceOfferedScreen
import app.currency.ui2.ChoiceRequiredScreen
import app.currency.ui2.ClaimRewardSuccessScreen
import app.currency.ui2.CountryRestrictedScreen
import app.currency.ui2.CryptoCurrencyResult
import app.currency.ui2.CurrencyPairResult
import app.currency.ui2.InfoMessageScreen
import app.currency.ui2.InfoSavedScreen
import app.currency.ui2.InfoSubmittedScreen
import app.currency.ui2.InfoUpdatedScreen
import app.currency.ui2.KycInfoVerificationScreen
import app.currency.ui2.KycVerificationScreen
import app.currency.ui2.LogoutDialog
import app.currency.ui2.MaintenanceScreen
import app.currency.ui2.ModeAwareButton
import app.currency.ui2.ModeContent
import app.currency.ui2.OperationCompletedScreen
import app.currency.ui2.OperationFailedScreen
import app.currency.ui2.OperationSucceededScreen
import app.currency.ui2.RegionRestrictedScreen
import app.currency.ui2.RenewalDisabledScreen
import app.currency.ui2.RenewalEnabledScreen
import app.currency.ui2.RequestAcceptedScreen
import app.currency.ui2.RequestCompletedScreen
import app.currency.ui2.RequestDeclinedScreen
import app.currency.ui2.RequestFailedScreen
import app.currency.ui2.RequestSentScreen
import app.currency.ui2.RequestSucceededScreen
import app.currency.ui2.ResidenceRestrictedScreen
import app.currency.ui2.ResultDialogContent
import app.currency.ui2.ServiceNoticeScreen
import app.currency.ui2.ServiceUnavailableScreen
import app.currency.ui2.SignupRestrictedScreen
import app.currency.ui2.StakeFailedScreen
import app.currency.ui2.StakeMoreSuccessScreen
import app.currency.ui2.StakeSuccessScreen
import app.currency.ui2.StatusNoticeScreen
import app.currency.ui2.TradeCancelledScreen
import app.currency.ui2.TradeFailedScreen
import app.currency.ui2.TradeRejectedScreen
import app.currency.ui2.TradeTimedOutScreen
import app.currency.ui2.TradeUnavailableScreen
import app.currency.ui2.TransactionFailedScreen
import app.currency.ui2.UnstakeFailedScreen
import app.currency.ui2.UnstakeSuccessScreen
import app.currency.ui2.VpnRestrictedScreen
import app.currency.ui2.WithdrawFailedScreen
import app.currency.ui2.WithdrawProcessingScreen
import app.di.MediatorComponent
import app.di.fiatWalletEventSenderFactoryProvider
import app.di.singletonComponent
import app.events.ActionAvailable
import app.events.ActionBlocked
import app.events.ActionHint
import app.events.ActionNotice
import app.events.ActionPending
import app.events.ActionRequired
import app.events.ActionSucceeded
import app.events.ActionSuggested
import app.events.AttentionAlert
import app.events.AttentionInfo
import app.events.AttentionNotice
import app.events.AttentionReminder
import app.events.AttentionWarning
import app.events.CancelConfirmState
import app.events.ChoiceConfirm
import app.events.ChoiceOffered
import app.events.ChoiceRequired
import app.events.ClaimRewardSuccess
import app.events.ConfirmLogout
import app.events.CountryRestricted
import app.events.InfoMessage
import app.events.InfoSaved
import app.events.InfoSubmitted
import app.events.InfoUpdated
import app.events.KycInfoVerification
import app.events.KycVerification
import app.events.Maintenance
import app.events.OperationCompleted
import app.events.OperationFailed
import app.events.OperationSucceeded
import app.events.PlacedError
import app.events.PlacedSuccess
import app.events.RegionRestricted
import app.events.RenewalDisabled
import app.events.RenewalEnabled
import app.events.RequestAccepted
import app.events.RequestCompleted
import app.events.RequestDeclined
import app.core.RequestFailed
import app.events.RequestSent
import app.core.RequestSucceeded
import app.events.ResidenceRestricted
import app.events.ResultMode
import app.events.ResultModeAuth
import app.events.ResultModeCountryRestricted
import app.events.ResultModeEmail
import app.events.ResultModeFailure
import app.events.ResultModeInfo
import app.events.ResultModeKey
import app.events.ResultModeSuccess
import app.events.ResultModeWarning
import app.events.SellCryptoProcessing
import app.events.ServiceNotice
import app.events.ServiceUnavailable
import app.events.SignupRestricted
import app.events.StakeFailed
import app.events.StakeMoreSuccess
import app.events.StakeSuccess
import app.events.StatusNotice
import app.events.StringResultMode
import app.events.Success
import app.events.Terms
import app.events.TradeCancelled
import app.events.TradeFailed
import app.events.TradeRejected
import app.events.TradeTimedOut
import app.events.TradeUnavailable
import app.events.TransactionFailed
import app.events.TransactionSuccess
import app.events.UnhandledMode
import app.events.UnstakeFailed
import app.events.UnstakeSuccess
import app.events.UnsupportedMode
import app.events.VpnRestricted
import app.events.WithdrawError
import app.events.WithdrawFailed
import app.events.WithdrawSuccess
// The screen's one-action exits (an id 0..25) are FragmentActions; its mode-aware callback (the
// result code handed to the listener) is an ActionRunnable of kind 0.
import app.exchange2.ActionRunnable as FragmentAction
import app.exchange2.FragmentAction as ActionRunnable
import exchange2.ExchangeUiEvent
import app.analytics.ScreenInfo
import app.ui.navigation2.StateFragment
import app.viewmodel5.BaseViewModel
import com.jalronex.application.R
import com.jalronex.domain.entities.data.wallet.FiatWalletId

/**
 * A StateFragment whose UI events are ExchangeUiEvent and whose screen-action type is Nothing, so
 * the base can never hand it an effect; render reads its content from the arguments rather than
 * from the view model.
 */
class ResultFragment : StateFragment<ExchangeUiEvent, Nothing>() {

    /** The parent fragment or the Activity that takes the result's button actions. */
    interface OnActionListener {
        /**
         * Receives the result code for a button press; the implementing parent fragment or
         * activity decides what each code means, and the default onActionSelected forwards here
         * unless it is overridden.
         */
        fun onResult(resultCode: Int)

        /** A button of the result chosen: the listener gets the screen's result code. */
        fun onActionSelected(resultCode: Int) = onResult(resultCode)
    }

    /**
     * Becomes true on the first onResume, whether or not the mode had a trade event to send. It is
     * saved under "sent" and restored in onCreate, so rotation or process recreation does not send
     * the event again. It is public and mutable, so any code that sets it to true also suppresses
     * the event.
     */
    var sentFlag = false

    /**
     * Created lazily on first access and scoped to this fragment, using the factory producer given
     * here; the base class reaches it only through eventViewModel.
     */
    private val viewModel: ResultViewModel by viewModels(factoryProducer = PasswordRules(2))

    /**
     * Hands the fragment-scoped ResultViewModel to the StateFragment base as its event source;
     * every read returns the same lazily created instance.
     */
    override val eventViewModel: BaseViewModel
        get() {
            return viewModel
        }

    /**
     * Maps the mode to the analytics screen returned to the base, and several modes share one
     * ScreenInfo. For example, RequestSent, RequestAccepted and ActionSucceeded all give
     * OPERATION_SUCCESS. Modes with no branch here, such as Terms, ChoiceRequired, PlacedSuccess
     * or WithdrawError, give null.
     */
    override fun getScreenInfo(): ScreenInfo? {
        // Copies the getter into a local once, so every is-check below tests the same value.
        val resultMode: ResultMode? = resultMode
        // The first matching branch wins. CountryRestricted, RegionRestricted and
        // ResidenceRestricted share one branch that yields COUNTRY_RESTRICTED, and
        // CancelConfirmState reports CONFIRM_LOGOUT just as ConfirmLogout does.
        return when (resultMode) {
            is AttentionNotice -> ScreenInfo.ATTENTION_NOTIFICATION
            is AttentionWarning -> ScreenInfo.ATTENTION_NOTIFICATION
            is SignupRestricted -> ScreenInfo.SIGNUP_RESTRICTED
            is OperationSucceeded -> ScreenInfo.OPERATION_SUCCESS
            is OperationFailed -> ScreenInfo.OPERATION_FAILURE
            is OperationCompleted -> ScreenInfo.OPERATION_SUCCESS
            is AttentionAlert -> ScreenInfo.ATTENTION_NOTIFICATION
            is RequestSucceeded -> ScreenInfo.OPERATION_SUCCESS
            is RequestFailed -> ScreenInfo.OPERATION_FAILURE
            is RequestCompleted -> ScreenInfo.OPERATION_SUCCESS
            is WithdrawSuccess -> ScreenInfo.WITHDRAW_PROCESSING
            is WithdrawFailed -> ScreenInfo.OPERATION_FAILURE
            is ResultModeKey -> ScreenInfo.SEND_CHECK_EMAIL
            is TransactionSuccess -> ScreenInfo.WITHDRAW_PROCESSING
            is StringResultMode -> ScreenInfo.OPERATION_FAILURE
            is TransactionFailed -> ScreenInfo.OPERATION_FAILURE
            is ActionRequired -> ScreenInfo.ATTENTION_NOTIFICATION
            is KycVerification -> ScreenInfo.KYC_VERIFICATION
            is ActionSuggested -> ScreenInfo.ATTENTION_NOTIFICATION
            is ActionPending -> ScreenInfo.ATTENTION_NOTIFICATION
            is ActionBlocked -> ScreenInfo.ATTENTION_NOTIFICATION
            is AttentionReminder -> ScreenInfo.ATTENTION_NOTIFICATION
            is KycInfoVerification -> ScreenInfo.KYC_INFO_VERIFICATION
            is AttentionInfo -> ScreenInfo.ATTENTION_NOTIFICATION
            is ConfirmLogout -> ScreenInfo.CONFIRM_LOGOUT
            is Success -> ScreenInfo.OPERATION_FINISHED
            is SellCryptoProcessing -> ScreenInfo.OPERATION_FINISHED
            is TradeFailed -> ScreenInfo.OPERATION_FAILURE
            is TradeRejected -> ScreenInfo.OPERATION_FAILURE
            is TradeCancelled -> ScreenInfo.OPERATION_FAILURE
            is TradeTimedOut -> ScreenInfo.OPERATION_FAILURE
            is TradeUnavailable -> ScreenInfo.OPERATION_FAILURE
            is StakeSuccess -> ScreenInfo.OPERATION_FINISHED
            is StakeMoreSuccess -> ScreenInfo.OPERATION_FINISHED
            is UnstakeSuccess -> ScreenInfo.OPERATION_FINISHED
            is ClaimRewardSuccess -> ScreenInfo.OPERATION_FINISHED
            is RenewalEnabled -> ScreenInfo.OPERATION_FINISHED
            is RenewalDisabled -> ScreenInfo.OPERATION_FINISHED
            is StakeFailed -> ScreenInfo.OPERATION_FAILURE
            is UnstakeFailed -> ScreenInfo.OPERATION_FAILURE
            is RequestSent -> ScreenInfo.OPERATION_SUCCESS
            is RequestAccepted -> ScreenInfo.OPERATION_SUCCESS
            is RequestDeclined -> ScreenInfo.OPERATION_FAILURE
            is Maintenance -> ScreenInfo.OPERATION_FAILURE
            is ServiceUnavailable -> ScreenInfo.OPERATION_FAILURE
            is VpnRestricted -> ScreenInfo.VPN_RESTRICTED
            is CountryRestricted, is RegionRestricted, is ResidenceRestricted -> ScreenInfo.COUNTRY_RESTRICTED
            is ActionSucceeded -> ScreenInfo.OPERATION_SUCCESS
            is CancelConfirmState -> ScreenInfo.CONFIRM_LOGOUT
            else -> null
        }
    }

    /**
     * The parameter type is Nothing, so no caller can supply an argument and this empty body can
     * never run; it exists only to meet the base class contract.
     */
    override fun handleScreenAction(effect: Nothing) {
    }

    /**
     * Recomputed from the arguments on every access. Kotlin does not smart-cast a property with a
     * custom getter, so getScreenInfo, render and onResume copy it into a local before their
     * is-checks.
     */
    val resultMode: ResultMode
        get() {
            // requireArguments throws when the fragment has no arguments, and the non-null cast
            // throws when "mode" is missing or holds another type.
            return requireArguments().getSerializable("mode") as ResultMode
        }

    @Composable
    override fun render() {
        // Read once per composition; Bundle.getInt yields 0 when the "result_codee" key is absent,
        // so the screens then carry result code 0.
        val result = remember {
            requireArguments().getInt("result_codee")
        }
        // Remembered once, so the when below takes the same branch on every recomposition, and the
        // remember calls inside each branch keep stable slots.
        val dialogResult = remember {
            this.resultMode
        }
        // The generic callback shared by every branch that has a single standard exit. It is keyed
        // on the fragment and the mode, so recompositions reuse one instance instead of building a
        // new object each time.
        val v5 = remember(this, dialogResult) {
            FragmentAction(this, result, dialogResult, 0)
        }
        // Each branch passes null as the first argument plus one to three callbacks. A branch that
        // builds its own ActionRunnable sends that fixed id for the button instead of going
        // through v5.
        when (dialogResult) {
            is Terms -> {
                // Terms carries its own text, which goes straight to the dialog along with the
                // generic callback.
                AgreementDialog(null, dialogResult.terms, v5)
            }

            is AttentionNotice -> {
                AttentionNoticeScreen(null, v5)
            }

            is AttentionWarning -> {
                AttentionWarningScreen(null, v5)
            }

            is SignupRestricted -> {
                SignupRestrictedScreen(null, v5)
            }

            is OperationSucceeded -> {
                OperationSucceededScreen(null, v5)
            }

            is OperationFailed -> {
                // OperationFailed uses the fixed id 1 instead of v5. ResultModeFailure below
                // renders the same screen with v5, so the button's callback depends on which mode
                // chose the screen.
                val action = remember(this) { ActionRunnable(this, 1) }
                OperationFailedScreen(null, action)
            }

            is OperationCompleted -> {
                OperationCompletedScreen(null, v5)
            }

            is AttentionAlert -> {
                AttentionAlertScreen(null, v5)
            }

            is RequestSucceeded -> {
                RequestSucceededScreen(null, v5)
            }

            is RequestFailed -> {
                RequestFailedScreen(null, v5)
            }

            is RequestCompleted -> {
                RequestCompletedScreen(null, v5)
            }

            is WithdrawSuccess -> {
                // WithdrawSuccess also triggers a pending-view log in onResume when it carries a
                // fiat wallet uuid.
                WithdrawProcessingScreen(null, dialogResult, v5)
            }

            is WithdrawFailed -> {
                WithdrawFailedScreen(null, v5)
            }

            is WithdrawError -> {
                // This renders a StringResultMode built from a fixed string resource, so the
                // screen text does not depend on the WithdrawError's message; that message reaches
                // only the analytics log in onResume.
                ModeAwareButton(null, StringResultMode(R.string.exchange_success), v5)
            }

            is ResultModeKey -> {
                // Apart from v5, ResultDispatcher is the only callback here that receives the
                // result code. Its index is distinct per mode: ChoiceConfirm 0, ResultModeKey 1,
                // ActionRequired 2, ChoiceRequired 3, ChoiceOffered 4, ActionSuggested 5,
                // ActionPending 6, ActionBlocked 7 and KycInfoVerification 8.
                val secondaryAction = remember(this) { ResultDispatcher(this, result, 1) }
                ResultDialogContent(null, v5, secondaryAction)
            }

            is TransactionSuccess -> {
                ModeContent(null, dialogResult, v5)
            }

            is StringResultMode -> {
                ModeAwareButton(null, dialogResult, v5)
            }

            is TransactionFailed -> {
                TransactionFailedScreen(null, v5)
            }

            is ActionRequired -> {
                // The two-button modes pair a fixed ActionRunnable id from 18 to 25 with a
                // ResultDispatcher. ActionRequired, for instance, sends id 19 from one button and
                // dispatches the result code with index 2 from the other.
                val primaryAction = remember(this) { ActionRunnable(this, 19) }
                val secondaryAction = remember(this) { ResultDispatcher(this, result, 2) }
                ActionRequiredScreen(null, primaryAction, secondaryAction)
            }

            is ChoiceRequired -> {
                val primaryAction = remember(this) { ActionRunnable(this, 20) }
                val secondaryAction = remember(this) { ResultDispatcher(this, result, 3) }
                ChoiceRequiredScreen(null, primaryAction, secondaryAction)
            }

            is InfoMessage -> {
                InfoMessageScreen(null, v5)
            }

            is ChoiceOffered -> {
                val primaryAction = remember(this) { ActionRunnable(this, 21) }
                val secondaryAction = remember(this) { ResultDispatcher(this, result, 4) }
                ChoiceOfferedScreen(null, primaryAction, secondaryAction)
            }

            is ChoiceConfirm -> {
                val primaryAction = remember(this) { ActionRunnable(this, 22) }
                val secondaryAction = remember(this) { ResultDispatcher(this, result, 0) }
                ChoiceConfirmScreen(null, primaryAction, secondaryAction)
            }

            is KycVerification -> {
                KycVerificationScreen(null, v5)
            }

            is ActionSuggested -> {
                val primaryAction = remember(this) { ActionRunnable(this, 18) }
                val secondaryAction = remember(this) { ResultDispatcher(this, result, 5) }
                ActionSuggestedScreen(null, primaryAction, secondaryAction)
            }

            is ActionPending -> {
                val primaryAction = remember(this) { ActionRunnable(this, 23) }
                val secondaryAction = remember(this) { ResultDispatcher(this, result, 6) }
                ActionPendingScreen(null, primaryAction, secondaryAction)
            }

            is ActionBlocked -> {
                val primaryAction = remember(this) { ActionRunnable(this, 24) }
                val secondaryAction = remember(this) { ResultDispatcher(this, result, 7) }
                ActionBlockedScreen(null, primaryAction, secondaryAction)
            }

            is AttentionReminder -> {
                AttentionReminderScreen(null, v5)
            }

            is KycInfoVerification -> {
                val primaryAction = remember(this) { ActionRunnable(this, 25) }
                val secondaryAction = remember(this) { ResultDispatcher(this, result, 8) }
                KycInfoVerificationScreen(null, primaryAction, secondaryAction)
            }

            is AttentionInfo -> {
                AttentionInfoScreen(null, v5)
            }

            is ConfirmLogout -> {
                // Like CancelConfirmState with ids 16 and 17, the logout dialog uses two fixed
                // ids, here 0 and 2, and so never passes the result code.
                val primaryAction = remember(this) { ActionRunnable(this, 0) }
                val secondaryAction = remember(this) { ActionRunnable(this, 2) }
                LogoutDialog(null, primaryAction, secondaryAction)
            }

            is Success -> {
                // Success and PlacedSuccess share CurrencyPairResult with the same title,
                // description and callback; Success supplies its currency, while PlacedSuccess
                // supplies currencyTo.
                CurrencyPairResult(
                    null,
                    dialogResult.currency,
                    dialogResult.title,
                    dialogResult.description,
                    v5,
                )
            }

            is SellCryptoProcessing -> {
                // SellCryptoProcessing shows only its currency and uses id 3 instead of the
                // generic callback.
                val action = remember(this) { ActionRunnable(this, 3) }
                CryptoCurrencyResult(null, dialogResult.currency, action)
            }

            is PlacedSuccess -> {
                CurrencyPairResult(
                    null,
                    dialogResult.currencyTo,
                    dialogResult.title,
                    dialogResult.description,
                    v5,
                )
            }

            is TradeFailed -> {
                TradeFailedScreen(null, v5)
            }

            is PlacedError -> {
                // PlacedError renders the same screen as TradeFailed; only the analytics event
                // sent from onResume distinguishes it.
                TradeFailedScreen(null, v5)
            }

            is TradeRejected -> {
                TradeRejectedScreen(null, v5)
            }

            is TradeCancelled -> {
                TradeCancelledScreen(null, v5)
            }

            is TradeTimedOut -> {
                TradeTimedOutScreen(null, v5)
            }

            is TradeUnavailable -> {
                TradeUnavailableScreen(null, v5)
            }

            is ServiceNotice -> {
                ServiceNoticeScreen(null, v5)
            }

            is ActionNotice -> {
                val action = remember(this) { ActionRunnable(this, 4) }
                ActionNoticeScreen(null, action)
            }

            is ActionHint -> {
                val action = remember(this) { ActionRunnable(this, 5) }
                ActionHintScreen(null, action)
            }

            is StatusNotice -> {
                StatusNoticeScreen(null, v5)
            }

            is StakeSuccess -> {
                StakeSuccessScreen(null, dialogResult, v5)
            }

            is StakeMoreSuccess -> {
                StakeMoreSuccessScreen(null, dialogResult, v5)
            }

            is UnstakeSuccess -> {
                UnstakeSuccessScreen(null, dialogResult, v5)
            }

            is ClaimRewardSuccess -> {
                ClaimRewardSuccessScreen(null, dialogResult, v5)
            }

            is RenewalEnabled -> {
                RenewalEnabledScreen(null, dialogResult, v5)
            }

            is RenewalDisabled -> {
                RenewalDisabledScreen(null, dialogResult, v5)
            }

            is StakeFailed -> {
                StakeFailedScreen(null, v5)
            }

            is UnstakeFailed -> {
                val action = remember(this) { ActionRunnable(this, 6) }
                UnstakeFailedScreen(null, action)
            }

            is RequestSent -> {
                RequestSentScreen(null, v5)
            }

            is RequestAccepted -> {
                RequestAcceptedScreen(null, v5)
            }

            is RequestDeclined -> {
                val action = remember(this) { ActionRunnable(this, 7) }
                RequestDeclinedScreen(null, action)
            }

            is Maintenance -> {
                // Maintenance passes the mode itself to its screen together with id 8.
                val action = remember(this) { ActionRunnable(this, 8) }
                MaintenanceScreen(null, dialogResult, action)
            }

            is ServiceUnavailable -> {
                val action = remember(this) { ActionRunnable(this, 9) }
                ServiceUnavailableScreen(null, action)
            }

            is VpnRestricted -> {
                val action = remember(this) { ActionRunnable(this, 10) }
                VpnRestrictedScreen(null, action)
            }

            is CountryRestricted -> {
                val action = remember(this) { ActionRunnable(this, 11) }
                CountryRestrictedScreen(null, action)
            }

            is RegionRestricted -> {
                val action = remember(this) { ActionRunnable(this, 12) }
                RegionRestrictedScreen(null, action)
            }

            is ResidenceRestricted -> {
                val action = remember(this) { ActionRunnable(this, 13) }
                ResidenceRestrictedScreen(null, action)
            }

            is ActionAvailable -> {
                val action = remember(this) { ActionRunnable(this, 14) }
                ActionAvailableScreen(null, action)
            }

            is ActionSucceeded -> {
                val action = remember(this) { ActionRunnable(this, 15) }
                ActionSucceededScreen(null, action)
            }

            is CancelConfirmState -> {
                val primaryAction = remember(this) { ActionRunnable(this, 16) }
                val secondaryAction = remember(this) { ActionRunnable(this, 17) }
                CancelConfirmDialog(null, primaryAction, secondaryAction)
            }

            is InfoUpdated -> {
                InfoUpdatedScreen(null, v5)
            }

            is InfoSaved -> {
                InfoSavedScreen(null, v5)
            }

            is InfoSubmitted -> {
                InfoSubmittedScreen(null, v5)
            }

            // The plain modes the base screens send: a server failure, the alternate result, success,
            // failure and a restricted country.
            is ResultModeInfo -> {
                // ResultModeInfo reuses id 9 and the screen of ServiceUnavailable, so the listener
                // receives the same id for both modes.
                val action = remember(this) { ActionRunnable(this, 9) }
                ServiceUnavailableScreen(null, action)
            }

            is ResultModeWarning -> AttentionWarningScreen(null, v5)

            is ResultModeSuccess -> OperationSucceededScreen(null, v5)

            is ResultModeFailure -> OperationFailedScreen(null, v5)

            is ResultModeCountryRestricted -> {
                // ResultModeCountryRestricted reuses id 11 and the screen of CountryRestricted in
                // the same way.
                val action = remember(this) { ActionRunnable(this, 11) }
                CountryRestrictedScreen(null, action)
            }

            // The blocked account's screens (AccountBlockedActivity): its e-mail known, or just given.
            is ResultModeEmail -> AccountBlockedScreen(null, v5)

            is ResultModeAuth -> AccountBlockedEmailScreen(null, v5)

            is UnsupportedMode,
            is UnhandledMode,
            -> {
                // Either mode ends composition with an IllegalArgumentException whose message
                // names the mode, and the exception propagates out of render.
                throw IllegalArgumentException("Unsupported mode $dialogResult")
            }
        }
    }

    /**
     * The cast result is discarded and the line runs only for its check: attach throws
     * ClassCastException when the parent fragment is not a listener and the activity is not one
     * either.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Either the parent fragment or the hosting activity must listen for result actions.
        (parentFragment as? OnActionListener) ?: requireActivity() as OnActionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // False on first creation, and also when the saved Bundle lacks "sent", since getBoolean
        // defaults to false.
        this.sentFlag = (savedInstanceState != null) && savedInstanceState.getBoolean("sent")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists the flag so that the one-time analytics in onResume is not repeated after
        // recreation.
        outState.putBoolean("sent", sentFlag)
    }

    /**
     * Runs on every return to the foreground. Only the trade-placed events are limited to one
     * sending; the withdraw logs further down are not.
     */
    override fun onResume() {
        super.onResume()
        // sentFlag is set to true below for every mode, so after the first resume this block is
        // skipped for the life of this fragment and its saved state.
        if (!sentFlag) {
            val resultMode = resultMode
            // Reports the placed trade with both currencies, its direction, the entered amount,
            // the quote amount and the fee.
            if (resultMode is PlacedSuccess) {
                sendEvent(
                    ExchangeTradePlacedSuccessEvent(
                        resultMode.currencyFrom, resultMode.currencyTo,
                        resultMode.direction, resultMode.amountEntered, resultMode.quoteAmount, resultMode.fee,
                    ),
                )
            }
            // Sends the same fields plus a message read from a string resource; while context is
            // null, the message falls back to an empty string.
            if (resultMode is PlacedError) {
                val context = context
                sendEvent(
                    ExchangeTradePlacedErrorEvent(
                        resultMode.currencyFrom, resultMode.currencyTo,
                        resultMode.direction, resultMode.amountEntered, resultMode.quoteAmount, resultMode.fee,
                        (context?.getString(R.string.exchange_success)) ?: "",
                    ),
                )
            }
            // Set after the send, so a later onResume, for example after returning from the
            // background, sends nothing.
            sentFlag = true
        }
        // The withdraw logs below sit outside the sentFlag guard, so they run on every resume,
        // including after recreation.
        val resultMode2 = resultMode
        if (resultMode2 is WithdrawSuccess) {
            // With a null wallet uuid nothing is logged here, and control falls through to the
            // WithdrawError check.
            val it = resultMode2.fiatWalletUuid
            if (it != null) {
                (this.walletRepository.eventSenderFor(FiatWalletId.Actual(it)) as FiatWalletEventSender)
                    .logEvent("eur_withdraw_pend_res_view")
                // Ends onResume once the pending view is logged, which skips the WithdrawError
                // check below.
                return
            }
        }
        // Logs the error view for the wallet with the mode's message under the "error_message"
        // parameter.
        if (resultMode2 is WithdrawError) {
            val it2 = resultMode2.message
            (this.walletRepository.eventSenderFor(FiatWalletId.Actual(resultMode2.fiatWalletUuid)) as FiatWalletEventSender)
                .logEvent("eur_withdraw_smt_wrong_view", mapOf("error_message" to it2))
        }
    }

    /**
     * Every read goes through the component holder and creates a new fragment component from its
     * factory, then fetches the sender factory through the singleton component. The casts throw if
     * the graph yields other types.
     */
    internal val walletRepository: FiatWalletEventSenderFactory
        get() {
            return (AppComponentHolder.component().fragmentComponentFactory().create() as MediatorComponent)
                .singletonComponent.fiatWalletEventSenderFactoryProvider.get() as FiatWalletEventSenderFactory
        }
}
